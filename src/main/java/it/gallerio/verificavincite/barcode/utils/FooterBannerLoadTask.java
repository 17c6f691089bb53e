package it.gallerio.verificavincite.barcode.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the footer banner image off the main thread, then shows it and enables the banner so
 * that its click listener starts to receive taps. A failed download leaves the banner as it is.
 */
public class FooterBannerLoadTask extends AsyncTask<String, Void, Bitmap> {
    private final ImageView imageView;

    public FooterBannerLoadTask(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.d("FooterBannerLoadTask", "Unable to load the banner: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setEnabled(true);
        }
    }
}
