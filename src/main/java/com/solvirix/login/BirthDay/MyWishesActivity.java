/*
 * Shows a placeholder screen for the birthday tabs, using the shared blank_view layout with a
 * fixed title and the back and cancel controls hidden. The home button jumps to InfoActivity, and
 * both the menu button and the system back key open MenuHome for a result with an upward slide.
 * When MenuHome answers the CLOSEACTIVITY request, this screen closes unless
 * ConstantData.MainMenuSelected is 5.
 */
package com.solvirix.login.BirthDay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;

public class MyWishesActivity extends AppCompatActivity {
	LinearLayout buttonback;
	ImageView buttonmenu, buttonhome;
	TextView maintopicname, buttoncancel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blank_view);
		// Shared static marker of the screen currently open, overwritten by every screen's
		// onCreate.
		ConstantData.WHICHSCREENOPEN="MyWishesActivity";
		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("BLANK ACTIVITY");

		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonback = (LinearLayout) findViewById(R.id.buttonback);
		// INVISIBLE hides the control but keeps its space in the header, unlike GONE.
		buttonback.setVisibility(View.INVISIBLE);
		buttoncancel= (TextView) findViewById(R.id.buttoncancel);
		buttoncancel.setVisibility(View.INVISIBLE);

		buttonhome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MyWishesActivity.this, InfoActivity.class);
				// With CLEAR_TOP, an InfoActivity already in the task has the activities above it
				// finished, and finish() closes this screen as well.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("MENUCANCEL", "No");
				startActivity(i);
				finish();
			}
		});
		buttonmenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MyWishesActivity.this, MenuHome.class);
				i.putExtra("BACK", "Yes");
				startActivityForResult(i, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up,
						R.anim.slide_out_up);
			}
		});



	}
	@Override
	public void onBackPressed() {
		Intent i = new Intent(MyWishesActivity.this, MenuHome.class);
		i.putExtra("BACK", "Yes");
		startActivityForResult(i, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up,
				R.anim.slide_out_up);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the CLOSEACTIVITY request is handled, and resultCode and data are ignored. For
		// example, MainMenuSelected 5 keeps this screen, while 2 finishes it.
		if (requestCode == ConstantData.CLOSEACTIVITY)
			if (ConstantData.MainMenuSelected != 5) {
				finish();
			}
		super.onActivityResult(requestCode, resultCode, data);

	}
}
