/*
 * Lets the user type library search text and pick one of six search types, coded "0" to "5", and
 * restores the last saved text and type from ConstantData.loginuser when it opens. Pressing search
 * with non-empty text saves both to user data, returns them as SEARCHTYPE and SEARCHTEXT extras
 * with result code 159, and closes the screen. The radio group listener keeps SearchType in step
 * with the checked button, so the value returned is always the visible choice. A tab change closes
 * the screen with ConstantData.SWITCHTAB, while back and the menu button open MenuHome instead of
 * closing.
 */
package com.solvirix.login.Library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;

public class Library_Search extends AppCompatActivity{
	TextView maintopicname,buttoncancel;
	ImageView buttonhome,buttonmenu;
	LinearLayout buttonback;
	Button btnlibrarysearch;
	EditText editTextsearchcontent;
	RadioGroup search_type_select;
	RadioButton radioall;
	String SearchType, SearchText;
	ITab mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.library_search);

		// Sets the shared marker for the open screen before any view work, so other code reading
		// ConstantData sees this screen as current.
		ConstantData.WHICHSCREENOPEN = "Library_Search";
		ConstantData.addIntoBackend(this, 931, 9);

		maintopicname=(TextView)findViewById(R.id.maintopicname);
		maintopicname.setText("SEARCH");
		buttonhome=(ImageView)findViewById(R.id.buttonhome);
		buttonhome.setVisibility(View.INVISIBLE);

		buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
		buttonback=(LinearLayout)findViewById(R.id.buttonback);

		buttoncancel=(TextView)findViewById(R.id.buttoncancel);
		buttoncancel.setVisibility(View.INVISIBLE);

		buttonback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		buttonmenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Library_Search.this,MenuHome.class);
				intent.putExtra("BACK", "Yes");
				startActivityForResult(intent,ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
			}
		});

		mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), null, 2);
		// Any tab change ends this screen with SWITCHTAB so the caller switches tabs; the index
		// itself is only logged.
		mTabHost.SetOnTabChange(new TabChange() {
			public void onTabChange(int index)
			{

				Log.i("index", "" + index);
				setResult(ConstantData.SWITCHTAB);
				finish();
			}
		});

		btnlibrarysearch = (Button) findViewById(R.id.btnlibrarysearch);

		editTextsearchcontent = (EditText) findViewById(R.id.editTextsearchcontent);
		// "00" means no search text has been saved yet
		if(!ConstantData.loginuser.LIBRARY_SEARCH_EDITTEXT.equalsIgnoreCase("00"))
		{
			editTextsearchcontent.setText(ConstantData.loginuser.LIBRARY_SEARCH_EDITTEXT);
		}

		search_type_select=(RadioGroup)findViewById(R.id.search_type_select);

		radioall=(RadioButton)findViewById(R.id.radioall);
		btnlibrarysearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// getCurrentFocus() can return null when nothing has focus, which makes
					// hideSoftKeyboard throw; the catch lets the search continue anyway.
					hideSoftKeyboard(getCurrentFocus());
				} catch (Exception e) {
					e.printStackTrace();
				}
				// With empty text nothing is saved, no result is set and the screen stays open;
				// SearchText gets a string of two quote characters, which is replaced on the next
				// search with text.
				if (editTextsearchcontent.getText().toString().equalsIgnoreCase("")) {
					SearchText = "\"\"";
					Log.d("search text", "null");
					}
				else {
					// Text and type are stored together and written out before returning, so the
					// next time this screen opens it restores the same search; the type is stored
					// only alongside non-empty text.
					ConstantData.loginuser.LIBRARY_SEARCH_EDITTEXT=editTextsearchcontent.getText().toString();
					ConstantData.loginuser.LIBRARY_SEARCH_RADIOBUTTON=SearchType;
					ConstantData.setUserData(getApplicationContext());
					SearchText=  editTextsearchcontent.getText().toString();
					Log.d("search text", editTextsearchcontent.getText().toString());

					// A bare Intent carries only the extras back to the caller;
					// Library_Search_Book reads them when it sees result code 159.
					Intent intent= new Intent ();
					intent.putExtra("SEARCHTYPE", SearchType);
					intent.putExtra("SEARCHTEXT", SearchText);

					// 159 is the result code the search list screen waits for
					setResult(159,intent);

					Log.d("Search By", "SEARCHTYPE is : "+SearchType+"\n"+ "SEARCHTEXT is : "+ SearchText );

					finish();
				}
			}
		});

		// Default before restoring: if the saved type is "00" or any code outside "0" to "5",
		// "All" stays checked and the type stays "0".
		SearchType = "0";
		radioall.setChecked(true);
		
		// Each branch sets SearchType itself because the change listener is registered only
		// further down, so check() here does not update it. For example, a saved "3" checks the
		// ISBN button and sets the type to "3".
		if(!ConstantData.loginuser.LIBRARY_SEARCH_RADIOBUTTON.equalsIgnoreCase("00")) {
			if(ConstantData.loginuser.LIBRARY_SEARCH_RADIOBUTTON.equalsIgnoreCase("0")) {
				SearchType = "0";
				search_type_select.check(R.id.radioall);
			}else if(ConstantData.loginuser.LIBRARY_SEARCH_RADIOBUTTON.equalsIgnoreCase("1")) {
				SearchType = "1";
				search_type_select.check(R.id.radiobooktitle);
			}else if(ConstantData.loginuser.LIBRARY_SEARCH_RADIOBUTTON.equalsIgnoreCase("2")) {
				SearchType = "2";
				search_type_select.check(R.id.radioauthorname);
			}else if(ConstantData.loginuser.LIBRARY_SEARCH_RADIOBUTTON.equalsIgnoreCase("3")) {
				SearchType = "3";
				search_type_select.check(R.id.radioisbncode);
			}else if(ConstantData.loginuser.LIBRARY_SEARCH_RADIOBUTTON.equalsIgnoreCase("4")) {
				SearchType = "4";
				search_type_select.check(R.id.radioaccountno);
			}else if(ConstantData.loginuser.LIBRARY_SEARCH_RADIOBUTTON.equalsIgnoreCase("5")) {
				SearchType = "5";
				search_type_select.check(R.id.radiocallnumber);
			}
		}

		// Maps the checked button id back to its code, using the same pairs as the restore block
		// above; the two must stay in step or a restored choice and a new choice would send
		// different codes.
		search_type_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {

				switch(i) {
					case R.id.radioall:
						SearchType = "0";
						break;
					case R.id.radiobooktitle:
						SearchType = "1";
						break;
					case R.id.radioauthorname:
						SearchType = "2";
						break;
					case R.id.radioisbncode:
						SearchType = "3";
						break;
					case R.id.radioaccountno:
						SearchType = "4";
						break;
					case R.id.radiocallnumber:
						SearchType = "5";
						break;
				}
			}
		});
	}


	/**
	 * Needs a non-null view to get the window token; the only caller wraps the call in a try.
	 */
	public void hideSoftKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	/**
	 * Does not call super, so Back never closes this screen; like the menu button, it opens
	 * MenuHome with the CLOSEACTIVITY request code and a slide-up animation.
	 */
	public void onBackPressed() {
			Intent intent=new Intent(Library_Search.this,MenuHome.class);
			intent.putExtra("BACK", "Yes");
			startActivityForResult(intent,ConstantData.CLOSEACTIVITY);
			overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
		return;
	}
}
