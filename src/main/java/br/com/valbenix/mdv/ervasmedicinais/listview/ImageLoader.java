/*
 * Loads images from URLs into ImageViews without blocking the UI thread. Each view first gets the
 * stub drawable, then a pool of five threads downloads and decodes the image, and a Handler on the
 * main looper applies the result. The map from each view to its last requested URL is written by
 * the caller and read on the main thread, so a slow earlier download never replaces a newer
 * request on a reused view.
 */
package br.com.valbenix.mdv.ervasmedicinais.listview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import br.com.valbenix.mdv.ervasmedicinais.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    // Última url pedida para cada view
    Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    /**
     * At most five downloads run at once; later requests wait in the pool's queue.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(5);
    Handler handler;

    public ImageLoader(Context pContexto) {
        // Runnables posted here run on the main thread, where views may be changed.
        handler = new Handler(pContexto.getMainLooper());
    }

    public void DisplayImage(final String pUrl, final ImageView pImageView) {

        imageViews.put(pImageView, pUrl);
        pImageView.setImageResource(R.drawable.stub);

        executorService.submit(new Runnable() {
            public void run() {
                try
                {
                    InputStream entrada = new URL(pUrl).openStream();
                    // decodeStream returns null for data it can't decode, so the stub stays.
                    final Bitmap bitmap = BitmapFactory.decodeStream(entrada);
                    entrada.close();

                    handler.post(new Runnable() {
                        public void run() {
                            // A view pode ter recebido outra url enquanto isso
                            if (bitmap != null && pUrl.equals(imageViews.get(pImageView))) {
                                pImageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });
    }
}
