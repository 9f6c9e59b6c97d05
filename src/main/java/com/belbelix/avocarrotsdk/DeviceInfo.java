/*
 * Hashes the device's Android ID with SHA-1 into a lowercase hex string, which HttpClient sends as
 * user_hash with every story and claim request.
 */
package com.belbelix.avocarrotsdk;

import android.content.Context;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class DeviceInfo {

	private final Context mContext;

	public DeviceInfo(Context ctx) {
		this.mContext = ctx;
	}

	public String getDigestedAndroidId() {
		// The ID is read through the application context, so it does not depend on which Context
		// was passed in.
		final String udid = Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		return digestIdentifier(udid);
	}

	private static String digestIdentifier(String udid) {
		String hexDigest = "";
		MessageDigest crypt;
		try {
			crypt = MessageDigest.getInstance("SHA-1");
			crypt.reset();
			crypt.update(udid.getBytes("UTF-8"));
			byte[] messageDigest = crypt.digest();
			// Adding 0x100 before formatting forces three hex digits, and substring(1) drops the
			// leading 1, so each byte becomes exactly two digits: 0x0a gives 266, then "10a", then
			// "0a". The 20 SHA-1 bytes give 40 characters.
			for (int i = 0; i < messageDigest.length; i++)
				hexDigest += Integer.toString((messageDigest[i] & 0xff) + 0x100, 16).substring(1);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			hexDigest = "";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			hexDigest = "";
		}

		return hexDigest;
	}

}
