package com.solvirix.mlogin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.login.UserData.ConstantData;

import java.io.File;

public class PDFReaderWebView extends AppCompatActivity
{
    TextView maintopicname;
    WebView webViewPDF;
    LinearLayout buttonback;
    ImageView buttonhome, buttonmenu;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_reader_web_view);

        Bundle extras = getIntent().getExtras();
        String title_name = extras.getString("TITLE");
        String pdfUrl = extras.getString("FILEPATH");

        Log.d("title name is",title_name);
        Log.d("pdf file path",pdfUrl);

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText(title_name);

        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        buttonmenu = (ImageView)findViewById(R.id.buttonmenu);

        webViewPDF = (WebView)findViewById(R.id.webViewPDF);
        // Lets the WebView load local file content.
        webViewPDF.getSettings().setAllowFileAccess(true);


        buttonback.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // MenuHome opens with BACK set to "Yes" and the CLOSEACTIVITY request code, sliding in
        // from below.
        buttonmenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                    Intent intent = new Intent(PDFReaderWebView.this,MenuHome.class);
                    intent.putExtra("BACK", "Yes");
                    startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        // The file shown is the one named by the FILEPATH extra.
        File pdfFile = new File(pdfUrl);
        Log.d("webview file path",""+pdfFile.toString());

        String pdfUrl1 = "<iframe src='http://docs.google.com/gview?embedded=true&url=file://" + pdfFile + "' width='100%' height='100%' style='border: none;'></iframe>";

        // loadData treats the string as the page's HTML in UTF-8, so the WebView renders the
        // iframe and not the text itself.
        webViewPDF.loadData(pdfUrl1, "text/html", "UTF-8");
    }
}
