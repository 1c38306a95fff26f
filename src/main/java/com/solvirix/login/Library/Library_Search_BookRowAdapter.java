/*
 * Binds a list of search results to rows that show each book's title, author and availability.
 * Tapping a row opens Library_Book with that book's details, started from the hosting
 * Library_Search_Book, so the adapter is meant to be created with that activity as its context.
 */
package com.solvirix.login.Library;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfLibrarySearchBook;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;

import java.util.List;

class Library_Search_BookRowAdapter extends BaseAdapter{
	Context context;
	List<ListOfLibrarySearchBook> data;
	/**
	 * Created once in the constructor from the context and reused for every row.
	 */
	private LayoutInflater inflater = null;
	TextView textbooktitle, TextViewauthorname, textavailable;

	public Library_Search_BookRowAdapter(Context context, List<ListOfLibrarySearchBook> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	/**
	 * Clears the list it held before taking the new one, which empties the list object the caller
	 * passed in, then tells the ListView to redraw.
	 */
	public synchronized void refresAdapter(List<ListOfLibrarySearchBook>newData) {
		data.clear();
		data=newData;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}
	
	@Override
	public Object getItem(int position) {
		return data.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when the ListView passes one in and inflates a new row only when it is
	 * null; the three TextView fields are looked up again on each call, so they always point at
	 * the row being bound.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		View view = convertView;

		if(convertView==null) {
			view=inflater.inflate(R.layout.row_library_search,null);
		}

		textbooktitle=(TextView)view.findViewById(R.id.textbooktitle);
		TextViewauthorname=(TextView)view.findViewById(R.id.TextViewauthorname);
		textavailable=(TextView)view.findViewById(R.id.textavailable);

		final ListOfLibrarySearchBook searchbookdata=data.get(position);
		textbooktitle.setText(searchbookdata.getTitle());
		TextViewauthorname.setText(searchbookdata.getAuthor());
		String textvalavailable="";
		// The count is compared as text: "0" gives NOT AVAILABLE, while for example 3 gives
		// "AVAILABLE (3)".
		if(searchbookdata.getAvailable().toString().equalsIgnoreCase("0")) {
			textvalavailable="NOT AVAILABLE";
		}
		else {
			textvalavailable="AVAILABLE ("+searchbookdata.getAvailable()+")";
		}
		textavailable.setText(textvalavailable);
		
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// This cast only works when the adapter was created with a Library_Search_Book as
				// its context.
				Library_Search_Book activity = (Library_Search_Book) context;
				Intent intent=new Intent(activity,Library_Book.class);
				intent.putExtra("BOOKITEMID",searchbookdata.getBookItemId());
				intent.putExtra("BOOKTITLE",searchbookdata.getTitle());
				intent.putExtra("AUTHORNAME",searchbookdata.getAuthor());
				intent.putExtra("ISBNNO",searchbookdata.getISBN());
				intent.putExtra("PUBLICATIONNAME",searchbookdata.getPublication());
				intent.putExtra("EXTCODE",searchbookdata.getCallNumber());
				// Started from the activity with request code SWITCHTAB, so any result comes back
				// to Library_Search_Book.onActivityResult.
				activity.startActivityForResult(intent, ConstantData.SWITCHTAB);
			}
		});
		
		return view;
	}
}
