/*
 * Shows one row per issued library book, with title, author, ISBN, issue and due dates, and a
 * cover image. The first time a row is drawn while its RowIndexProcess marker is empty, getView
 * starts imageloadingtime on a background thread. That thread asks for book info by ISBN and pulls
 * a thumbnail_url out of the reply. On the UI thread it then stores the URL on the item and calls
 * notifyDataSetChanged, so getView runs again and loads the cover from a cached file or through
 * Stamp_BitmapManager. The context must be a Library_Issued activity, because the callback casts
 * it to post to the UI thread.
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

import com.solvirix.login.GSONData.ListOfLibraryIssuedBook;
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

class Library_IssuedRowAdapter extends BaseAdapter {
    Context context;
    List<ListOfLibraryIssuedBook> data;
    /**
     * Held by each instance and created from that adapter's own context.
     */
    private LayoutInflater inflater = null;
    /**
     * Keeps the caller's list object itself, so refresAdapter's in-place changes are also seen by
     * whoever passed it in.
     */
    public Library_IssuedRowAdapter(Context context, List<ListOfLibraryIssuedBook> data){
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Refills the same list object rather than swapping the reference, then redraws the list.
     */
    public synchronized void refresAdapter(List<ListOfLibraryIssuedBook> data){
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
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
        // The id is just the position, so ids move when rows are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // A recycled row is reused as is; only a fresh row is inflated.
        if (convertView==null){vi = inflater.inflate(R.layout.row_library_issued, null);}

        TextView textbooktitle = vi.findViewById(R.id.textbooktitle);
        TextView textauthorname = vi.findViewById(R.id.textauthorname);
        TextView textisbnno = vi.findViewById(R.id.textisbnno);
        TextView TextFromdates = vi.findViewById(R.id.TextFromdates);
        TextView textToDates = vi.findViewById(R.id.textToDates);
        ImageView imageLibrary = vi.findViewById(R.id.imageLibrary);

        final ListOfLibraryIssuedBook library=data.get(position);

        textbooktitle.setText(library.getTitle());
        textauthorname.setText(library.getAuthor());
        textisbnno.setText((library.getISBN()));
        TextFromdates.setText((library.getTransactionDate()));
        textToDates.setText((library.getDueDate()));

            // An empty marker means no cover lookup has started for this item. Setting it to "..."
            // at once stops later getView calls from starting a second thread for the same row.
            // The callback later sets it to "...Complete" plus the position, for example
            // "...Complete3" for position 3.
            if (library.RowIndexProcess.equalsIgnoreCase("")) {
                imageloadingtime(library.getISBN(), position);
                library.RowIndexProcess = "...";
                data.set(position, library);
            }

        // The image URL stays empty until the lookup callback fills it, so the default book
        // drawable shows until then.
        if (!library.getImageURLIS().equalsIgnoreCase("")){
            // The cache file is named "Library" plus the ISBN plus ".jpg", and the same name is
            // handed to loadBitmap.
            File mypath=new File(ConstantData.direct_icon,"Library"+library.getISBN()+".jpg");
            if (mypath.exists()) {
                // A zero-length file is treated like a missing one and the image is requested
                // again.
                if(mypath.length()>0){
                    try {
                        Log.e("mypath",mypath.toString());
                        Bitmap thumbnail = BitmapFactory.decodeFile(mypath.getAbsolutePath());
                        imageLibrary.setImageBitmap(thumbnail);
                        Log.e("local",mypath.toString());
                    } catch (Exception e) {
                        Log.e("getThumbnail() on internal storage", e.getMessage());
                    }
                }else{
                    Stamp_BitmapManager.INSTANCE.loadBitmap(library.getImageURLIS(),"Library"+library.getISBN()+".jpg", imageLibrary,70,70);
                }
            }else{
                Log.e("url",mypath.getAbsolutePath());
                Stamp_BitmapManager.INSTANCE.loadBitmap(library.getImageURLIS(),"Library"+library.getISBN()+".jpg", imageLibrary,70,70);
            }
        }else{
            imageLibrary.setImageResource(R.drawable.book);
        }

        return vi;
    }

    /**
     * Runs the network request on a new thread for each call, so the UI thread is not blocked. The
     * result is applied only when a thumbnail URL is found.
     */
    public void imageloadingtime(String isbn,final int positions){
        Thread mythread=new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    String temp = new UserFunctions().BookImageByISBNNumberString(isbn);
                    Log.d("BookImage value"+positions, temp.toString());
                    // strip the script wrapper so only the JSON object remains
                    temp = temp.replace("var _GBSBookInfo = ","");
                    // Every semicolon in the text is removed, not only the trailing one.
                    temp = temp.replace(";","");
                    // Turns the six-character escape sequence into a literal ampersand before the
                    // JSON is parsed.
                    temp = temp.replace("\\u0026","&");
                    Log.d("Book url obj"+positions, temp);
                    JSONObject jsonObject= null;
                    String bookimagepathisbn="";
                    try {
                        jsonObject = new JSONObject(temp);
                        // Each top-level value is expected to be an object. The inner loop stops
                        // at the first thumbnail_url, but the outer loop keeps going, so with two
                        // entries that both have one, the second entry's URL is kept. A non-object
                        // value throws, and the URL found so far, if any, is still used.
                        for(Iterator iterator = jsonObject.keys(); iterator.hasNext();) {
                            String key = (String) iterator.next();
                            JSONObject srcObj = jsonObject.getJSONObject(key);
                            for(Iterator iterator1 = srcObj.keys(); iterator1.hasNext();) {
                                String key1 = (String) iterator1.next();
                                if (key1.equalsIgnoreCase("thumbnail_url")){
                                    bookimagepathisbn=srcObj.getString(key1);
                                    Log.d("thumbnail_url"+positions, bookimagepathisbn);
                                    break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // With no URL, the marker stays "..." and the item is never looked up again,
                    // so the default image remains.
                    if (!bookimagepathisbn.equalsIgnoreCase("")){
                        final String stringurl=bookimagepathisbn;
                        ((Library_Issued) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the UI thread, so these changes to the list do not
                                // overlap with getView reading it.
                                ListOfLibraryIssuedBook library=data.get(positions);
                                library.RowIndexProcess="...Complete"+positions;
                                library.setImageURLIS(stringurl);
                                data.set(positions, library);
                                // Redraws the list, and getView now sees a non-empty URL and loads
                                // the image.
                                notifyDataSetChanged();
                            }
                        });
                    }
                }catch(Exception e){
                    // A failed request or a null reply lands here, and the row keeps the default
                    // image.
                    e.printStackTrace();
                }
            }
        });
        mythread.start();
    }


}
