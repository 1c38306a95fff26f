/*
 * Shows a NEWS screen whose list is filled in onCreate with 100 newly constructed PlacementData
 * objects, displayed through PlacementsNewsRowAdapter; nothing is fetched. The home button returns
 * to InfoActivity and finishes this screen, while the menu button and the back key open MenuHome
 * for a result with the slide-up animation.
 */
package com.solvirix.login.Placements;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;

import java.util.ArrayList;

public class Placements_News  extends AppCompatActivity {

	Context finalcontext;


	private ListView timetablelist;
	private PlacementsNewsRowAdapter listaddpter;
	TextView    maintopicname;
	LinearLayout buttonback;
	ImageView buttonhome,buttonmenu;
	TextView buttoncancel;



	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.placements_news);


		// Records this screen as the open one in shared static state.
		ConstantData.WHICHSCREENOPEN="Placements_News";

		finalcontext = this;

		maintopicname=(TextView)findViewById(R.id.maintopicname);
		maintopicname.setText("NEWS");

		buttonback=(LinearLayout)findViewById(R.id.buttonback);
		buttonback.setVisibility(View.INVISIBLE);

		buttonhome=(ImageView)findViewById(R.id.buttonhome);
		buttonmenu=(ImageView)findViewById(R.id.buttonmenu);

		buttoncancel=(TextView)findViewById(R.id.buttoncancel);
		// The back and cancel controls are hidden, so navigation goes only through home, menu or
		// the back key.
		buttoncancel.setVisibility(View.INVISIBLE);

		buttonhome.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(Placements_News.this, InfoActivity.class);
				// CLEAR_TOP brings an existing InfoActivity back to the top, and this screen is
				// finished.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("MENUCANCEL","No");
				startActivity(i);
				finish();
			}
		});

		buttonmenu.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent nextScreen = new Intent(Placements_News.this, MenuHome.class);
				nextScreen.putExtra("BACK","Yes");

				// This class does not override onActivityResult, so the CLOSEACTIVITY result gets
				// only the base class handling.
				startActivityForResult(nextScreen, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

			}
		});

		timetablelist=(ListView) findViewById(R.id.listPlacementsNews);

		ArrayList<PlacementData>  po=new  ArrayList<PlacementData>();
		// Always exactly 100 rows, each built with PlacementData's no-argument constructor.
		for(int i=0;i<100;i++)
			po.add(new PlacementData());



		listaddpter=new PlacementsNewsRowAdapter(finalcontext,po);
		timetablelist.setAdapter(listaddpter);

	}

	/**
	 * Opens MenuHome instead of closing, since super.onBackPressed is never called.
	 */
	public void onBackPressed() {

		Intent nextScreen = new Intent(this, MenuHome.class);
		nextScreen.putExtra("BACK", "Yes");

		startActivityForResult(nextScreen, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}



}
