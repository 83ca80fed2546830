/*
 * Streams the body of an HTTP GET at the url into update.apk in the app's files folder,
 * overwriting any earlier copy, and returns that file.
 */
package com.org.kamran.updater;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads over HTTP into the app's own files folder.
 */
public class InternalHttpDownloadStrategy implements DownloadStrategy {

    @Override
    public File download(Context context, String url) throws Exception {
        File file = new File(context.getFilesDir(), "update.apk");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Runs after both streams close, even when the copy throws, and the exception still
            // reaches the caller.
            connection.disconnect();
        }
        return file;
    }
}
