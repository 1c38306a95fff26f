/*
 * Binds history rows (title, author, ISBN, transaction and due dates, cover) to list rows and
 * starts a cover lookup the first time a row is drawn. The list passed in is kept by reference, so
 * the activity and the adapter change the same row objects, and RowIndexProcess tells both whether
 * a lookup has begun. Cover URLs arrive through setrow from the activity or through
 * imageloadingtime's own thread. getView then draws a cached file or passes the URL to
 * Stamp_BitmapManager.
 */
package com.solvirix.login.Library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfLibraryHistory;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.Stamp_BitmapManager;
import com.solvirix.mlogin.UserFunctions;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class Library_HistoryRowAdapter extends BaseAdapter {

	Context context;
	/**
	 * The same list object the caller passed in; it is not copied.
	 */
	List<ListOfLibraryHistory> data;
	/**
	 * Held by each instance and created from that adapter's own context.
	 */
	private LayoutInflater inflater=null;

	public Library_HistoryRowAdapter(Context context,List <ListOfLibraryHistory> newData){

		this.context = context;
		this.data = newData;
		inflater=(LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	/**
	 * Clears the old list before switching to newData. When the old list is the activity's list,
	 * that list is emptied too.
	 */
	public synchronized void refresAdapter(List<ListOfLibraryHistory> newData)
	{
		data.clear();
		data =newData;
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
		// Row ids are positions, so they change when rows move.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are found once per inflated row and reused through the tag when Android recycles
		// the row.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_library_history, null);
			holder = new ViewHolder();

			holder.textbooktitle=(TextView)convertView.findViewById(R.id.textbooktitle);
			holder.textauthorname=(TextView)convertView.findViewById(R.id.textauthorname);
			holder.textisbnno=(TextView)convertView.findViewById(R.id.textisbnno);
			holder.TextFromdates=(TextView)convertView.findViewById(R.id.TextFromdates);
			holder.textToDates=(TextView)convertView.findViewById(R.id.textToDates);
			holder.imageLibrary=(ImageView)convertView.findViewById(R.id.imageLibrary);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ListOfLibraryHistory dataobject =data.get(position);
		holder.textauthorname.setText(dataobject.getAuthor());
		holder.textisbnno.setText(dataobject.getISBN());
		holder.TextFromdates.setText(dataobject.getTransactionDate());
		holder.textToDates.setText(dataobject.getDueDate());

		// The first draw of a row with an empty state starts its cover lookup and marks the row
		// "...", so later redraws and callServicesFor do not start another lookup.
		if (dataobject.RowIndexProcess.equalsIgnoreCase("")){
			imageloadingtime(dataobject.getISBN(),position);
			dataobject.RowIndexProcess="...";
			data.set(position,dataobject);
		}

		holder.textbooktitle.setText(dataobject.getTitle());

		// With a URL, the file name comes from the ISBN, e.g. ISBN 9780131103627 gives
		// Library9780131103627.jpg under ConstantData.direct_icon. A missing or empty file falls
		// back to Stamp_BitmapManager with the URL, that name and a 70x70 size.
		if (!dataobject.getImageURLIS().equalsIgnoreCase("")) {
			File myPath = new File(ConstantData.direct_icon, "Library"+dataobject.getISBN()+".jpg");
			if (myPath.exists()) {
				if (myPath.length() > 0) {
					try {
						Log.e("mypath", myPath.toString());
						// The stream opened here is closed after decoding.
						FileInputStream in = new FileInputStream(myPath);
						final Bitmap b;
						try {
							b = BitmapFactory.decodeStream(in);
						} finally {
							in.close();
						}
						holder.imageLibrary.setImageBitmap(b);
						Log.e("local", myPath.toString());
					} catch (Exception e) {
						Log.e("getThumbnail() on internal storage", e.getMessage());
					}
				} else {
					Stamp_BitmapManager.INSTANCE.loadBitmap(dataobject.getImageURLIS(), "Library"+dataobject.getISBN()+".jpg",
							holder.imageLibrary, 70, 70);
				}
			} else {
				Log.e("url", myPath.getAbsolutePath());
				Stamp_BitmapManager.INSTANCE.loadBitmap(dataobject.getImageURLIS(), "Library"+dataobject.getISBN()+".jpg",
						holder.imageLibrary, 70, 70);
			}
		} else {
			// With no URL yet, the default book image is shown, which also replaces any cover left
			// on a recycled view.
			holder.imageLibrary.setImageResource(R.drawable.book);
		}

		return convertView;
	}

	public static class ViewHolder {
		public TextView textbooktitle,textauthorname,textisbnno;
		public TextView TextFromdates,textToDates;
		public ImageView imageLibrary;
	}

	/**
	 * Looks up the thumbnail for one ISBN on a new thread and applies it on the UI thread of the
	 * activity that is the context (Library_History or Library_History_Back).
	 */
	public void imageloadingtime(final String isbnno, final int positions) {
		// The row object is taken now, so the result goes to that row even if positions change
		// before the thread ends.
		final ListOfLibraryHistory target=data.get(positions);
		new Thread(new Runnable() {

			@Override
			public void run() {

				String book_img = "";
				try {
					// getBooks
					UserFunctions userFunction = new UserFunctions();
					String book = userFunction.BookImageByISBNNumberString(isbnno);
					Log.d("BookImage value"+positions, book.toString());
					// Same cleanup as in Library_History.callServicesFor: the prefix, the
					// semicolons and the escaped ampersand text are removed to leave JSON.
					String dataString=book.replace("var _GBSBookInfo = ","");
					dataString=dataString.replace(";","");
					dataString=dataString.replace("\\u0026","&");
					Log.d("Book url obj"+positions,dataString);

					try {
						JSONObject jsonObject = new JSONObject(dataString);
						Iterator<String> iterator = jsonObject.keys();
						while (iterator.hasNext()) {
							String text = iterator.next();
							JSONObject jjobj = jsonObject.getJSONObject(text);

							Iterator<String> iterator2 = jjobj.keys();
							while (iterator2.hasNext()) {
								String obj = iterator2.next();

								if (obj.equalsIgnoreCase("thumbnail_url")) {
									book_img = jjobj.getString(obj);
									Log.d("thumbnail_url"+positions, book_img);
									// Leaves only the field scan; a later bibkey with a thumbnail
									// overwrites book_img.
									break;
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// Nothing is posted when no thumbnail was found, so the row keeps its "..."
					// state.
					if (!book_img.equalsIgnoreCase("")){
						final String bookimagepathisbn=book_img;
						((android.app.Activity)context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								final ListOfLibraryHistory row=target;
								// The state records the position at the start of the lookup, e.g.
								// "...Complete3" for row 3.
								row.RowIndexProcess="...Complete"+positions;
								row.setImageURLIS(bookimagepathisbn);
								// indexOf finds the row's current position. When the row is no
								// longer in the list (-1), the object is still updated but the
								// list is left alone.
								int index=data.indexOf(row);
								if (index>=0) {
									data.set(index,row);
								}
								notifyDataSetChanged();
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * position must lie within the list, or List.set throws.
	 */
	public void setrow(ListOfLibraryHistory order_list_data,int position){
		data.set(position,order_list_data);
		notifyDataSetChanged();
	}
	public void setrowarray(ListOfLibraryHistory order_list_data[],int position){
		// Writes the array into consecutive positions, e.g. position 2 with three rows sets 2, 3
		// and 4.
		for (int v=0;v<order_list_data.length;v++){
			data.set(position+v,order_list_data[v]);
		}
		notifyDataSetChanged();
	}
}
