/*
 * Downloads and decodes one image from a URL, blocking the caller; HttpClient.createStory calls it
 * on a worker thread.
 */
package com.belbelix.avocarrotsdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

class Utilities {

	static Bitmap loadImageFromNetwork(String urlString) throws MalformedURLException, IOException {
		Bitmap image = null;
		URL url = new URL(urlString);
		InputStream stream = (InputStream)url.getContent();
		try {
			// decodeStream returns null for data it cannot decode, and that null is returned
			// as-is.
			image = BitmapFactory.decodeStream(stream);
		} finally {
			// The stream is closed even when decoding throws.
			stream.close();
		}
		return image;
	}

}
