/*
 * Downloads run off the main thread: execute passes the URL, and doInBackground names the file
 * from the URL path and streams the body into Start.mContext's files folder. Start.mContext must
 * therefore be set before execute is called.
 */
package com.fenronia.stuntracingcar3d;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import android.os.AsyncTask;

/**
 * Downloads the file at the given URL into the app's files folder, under the URL's last path
 * segment. A failure is quiet: the game goes on without the file.
 */
public class DownloadFileFromURL extends AsyncTask<String, Void, Void> {
	@Override
	protected Void doInBackground(String... url) {
		try {
			URL source = new URL(url[0]);
			// The name is the text after the last slash, so "/resources/promo.jpg" gives
			// "promo.jpg".
			String name = source.getPath().substring(source.getPath().lastIndexOf('/') + 1);
			// The resources open in order, so if openStream fails no output file is ever created.
			// Try-with-resources closes both streams on success and on failure.
			try (InputStream in = source.openStream();
					OutputStream out = new FileOutputStream(new File(Start.mContext.getFilesDir(), name))) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;)
					out.write(buffer, 0, n);
			}
		} catch (Exception e) {
		}
		// AsyncTask<String, Void, Void> needs a return value, and Void can only be null.
		return null;
	}
}
