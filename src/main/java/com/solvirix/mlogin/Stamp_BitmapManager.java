/*
 * Loads bitmaps for ImageViews from URLs, showing a placeholder while each download runs. Each
 * downloaded image is saved as a JPEG in ConstantData.direct_icon under the given name and kept in
 * a memory cache keyed by that name. loadBitmap records which URL each view wants, then either
 * uses a cached bitmap at once or queues a download on a five-thread pool. The result comes back
 * through a Handler, which applies it only if the view still wants that URL. The single INSTANCE
 * holds all of this state.
 */
package com.solvirix.mlogin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.solvirix.login.UserData.ConstantData;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum Stamp_BitmapManager {
    INSTANCE;

    /**
     * Maps each view to the URL it asked for most recently. The weak keys let discarded views be
     * collected, and the handler checks this map to drop results that arrive for a view now bound
     * to another URL.
     */
    private Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    /**
     * Soft references let the system reclaim bitmaps under memory pressure. The map is
     * synchronized because pool threads write to it.
     */
    private final Map<String, SoftReference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());

    private Bitmap placeholder;

    public final ExecutorService pool = Executors.newFixedThreadPool(5);

    public void setPlaceholder(Bitmap bmp)
    {
        placeholder = bmp;
    }
    /**
     * Returns null when the name was never cached or when its bitmap has been reclaimed, because
     * the SoftReference then yields null.
     */
    public Bitmap getBitmapFromCache(String url)
    {
        if (cache.containsKey(url))
        {
            return cache.get(url).get();
        }

        return null;
    }
    public void queueJob(final String url, final String name, final ImageView imageView, final int width, final int height)
    {
        // A no-argument Handler binds to the looper of the thread calling queueJob, so views are
        // updated on that thread, which is the UI thread because loadBitmap already touches the
        // view.
        final Handler handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                String tag = imageViews.get(imageView);
                // Example: a view asks for URL A and is then rebound to URL B. When A finishes,
                // the tag is B, so A's bitmap is discarded.
                if (tag != null && tag.equals(url))
                {
                    if (msg.obj != null)
                    {
                        imageView.setImageBitmap((Bitmap) msg.obj);
                    }
                    else
                    {
                        imageView.setImageBitmap(placeholder);
                        Log.d(null, "fail " + url);
                    }
                }
            }
        };
        // The download runs on a pool thread, and only the resulting Message, which is null on
        // failure, crosses back to the handler.
        pool.submit(new Runnable()
        {
            @Override
            public void run()
            {
                final Bitmap bmp = downloadBitmap(url, name, width, height);
                Message message = Message.obtain();
                message.obj = bmp;
                Log.e(null, "Item downloaded: " + url);
                handler.sendMessage(message);
            }
        });
    }
    public void loadBitmap(final String url, final String name, final ImageView imageView, final int width, final int height)
    {
        imageViews.put(imageView, url);
        // The cache is keyed by name, not by URL, so two URLs given the same name share one entry
        // and one file on disk.
        Bitmap bitmap = getBitmapFromCache(name);

        if (bitmap != null)
        {
            Log.e(null, "Item loaded from cache: " + url);
            imageView.setImageBitmap(bitmap);
        }
        else
        {
            imageView.setImageBitmap(placeholder);
            queueJob(url, name, imageView, width, height);
        }

    }
    /**
     * Fetches and decodes the image, writes it to disk as a JPEG at quality 100, caches it, and
     * returns it. It returns null for an undecodable stream, a malformed URL or any I/O failure.
     */
    private Bitmap downloadBitmap(String url, String iconname, int width, int height)
    {
        try
        {
            URL aURL = new URL(url);

            // A null result here, when the stream cannot be decoded, is returned as a failure.
            InputStream in = (InputStream) aURL.getContent();
            Bitmap b1;
            try
            {
                b1 = BitmapFactory.decodeStream(in);
            }
            finally
            {
                in.close();
            }
            if (b1 == null)
            {
                return null;
            }

            Log.e("DDDDDDDDDDDownload image", "Download");

            BitmapFactory.Options dbo = new BitmapFactory.Options();
            dbo.inPreferredConfig = Bitmap.Config.ARGB_8888;

            File file;
            // The file goes into the directory NotificationRedirectActivity creates, and any
            // existing file with the same name is overwritten.
            file = new File(ConstantData.direct_icon, iconname);
            Log.e("load mypath", file.toString());

            FileOutputStream fOut = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fOut);

            try
            {
                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                // The image is compressed into memory first and then written in a single buffered
                // write.
                b1.compress(Bitmap.CompressFormat.JPEG, 100, bytearrayoutputstream);

                bos.write(bytearrayoutputstream.toByteArray());

                bos.flush();
            }
            finally
            {
                bos.close();
            }


            // The bitmap is cached only after the file write succeeds; an IOException while
            // writing skips caching and returns null.
            cache.put(iconname, new SoftReference<Bitmap>(b1));
            return b1;
        } catch (MalformedURLException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
            Log.e("IOException", e.toString());
        }

        return null;
    }




}
