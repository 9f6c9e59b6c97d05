/*
 * Sends the SDK's two blocking JSON POST requests, one to create a story and one to claim a
 * reward. Each method returns either a result or the Exception that stopped it, as a plain Object,
 * and callers tell them apart with instanceof. Belbelix and RewardPopup call these methods on
 * worker threads. Each call builds its own DefaultHttpClient and shuts it down in a finally block,
 * so no connection state is shared between calls. Only HTTP 201 counts as success; any other
 * status becomes an Exception whose message holds the status line and the response body.
 */
package com.belbelix.avocarrotsdk;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class HttpClient {

	// The backend address is the setting belbelix.server, read when a client is built.
	private final String mServer = System.getProperty("belbelix.server", "https://sdk-backend.example");
	/**
	 * Both URLs end in "?api_key=", so each request only appends the key to them.
	 */
	private final String mStoriesUrl = mServer + "/api/v1/stories/?api_key=", mClaimsUrl = mServer + "/api/v1/claims/?api_key=";
	private static final String TAG = "Belbelix";
	/**
	 * The user hash is computed once per client, at construction.
	 */
	private final String mApiKey, mUserHash;	
	
	public HttpClient(String apiKey) {
		this.mApiKey = apiKey;
		// Needs Belbelix.mDeviceInfo to be set already, which Belbelix's constructor does.
		this.mUserHash = Belbelix.mDeviceInfo.getDigestedAndroidId();
	}
	
	Object createStory(String action, StoryObject obj) {	
		DefaultHttpClient httpclient = new DefaultHttpClient();
		JSONObject postArgsJson = new JSONObject();
		// Every path sets it to a Bundle or an Exception.
		Object o = null;
		Bundle return_bundle = new Bundle();

		try {
			postArgsJson.put("action", action);
			postArgsJson.put("user_hash", mUserHash);
			// A null StoryObject throws here, and like every other failure inside the try, it is
			// caught and returned as the Exception.
			postArgsJson.put("object", obj.getJsonObject());
			StringEntity se = new StringEntity(postArgsJson.toString());
			Log.d(TAG, postArgsJson.toString());
			HttpPost post = new HttpPost(mStoriesUrl + mApiKey);
			post.setHeader("Content-Type", "application/json");
			post.setEntity(se);

			HttpResponse response = httpclient.execute(post);
			StatusLine status = response.getStatusLine();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The whole body is buffered before the status is checked, so a failed response can
			// still put the body into its error message.
			response.getEntity().writeTo(out);
			out.close();

			if (status.getStatusCode() == 201) {
				JSONObject json_obj_response = new JSONObject(out.toString());
				// isNull is true both when "enhancement" is missing and when it is JSON null, and
				// either case gives a statusCode 0 Bundle.
				if (!json_obj_response.isNull("enhancement")) {
					JSONObject json_obj_enhancement = json_obj_response.getJSONObject("enhancement");
					// The image is downloaded on this same thread before the Bundle is filled, so
					// a failed download makes the whole call return an Exception.
					Bitmap reward_img = Utilities.loadImageFromNetwork(json_obj_enhancement.getString("img"));
					// Belbelix shows the popup only for statusCode 1, and Enhancement.isEmpty
					// treats 0 as empty.
					return_bundle.putInt("statusCode", 1);
					return_bundle.putString("statusMsg", "A trigger has fired");
					// The server's resourceUri is stored under "id", and RewardPopup later sends
					// that value as the reward in createClaim.
					return_bundle.putString("id", json_obj_enhancement.getString("resourceUri"));
					return_bundle.putString("headline", json_obj_enhancement.getString("headline"));
					return_bundle.putString("provider", json_obj_enhancement.getString("providerName"));
					return_bundle.putParcelable("image", reward_img);
					o = return_bundle;
				}
				else {
					return_bundle.putInt("statusCode", 0);
					return_bundle.putString("statusMsg", "No Enhancement was triggered");
					o = return_bundle;
				}
			}
			else {
				// This throw is caught just below, so a non-201 status is returned as the
				// Exception and never escapes the method.
				throw new Exception(status.toString() + ": " + out.toString());
			}
		} 

		catch (Exception e) {
			o = e;
		}
		finally {
			// The shutdown runs on success and on failure alike, so the connection is always
			// released.
			httpclient.getConnectionManager().shutdown();
		}

		return o;
	}
	
	/**
	 * On success this returns the parsed response JSON, but the callers shown only check that the
	 * result is not an Exception.
	 */
	Object createClaim(String reward, String email) {
		JSONObject postArgsJson = new JSONObject();
		Object o = null;
		DefaultHttpClient httpclient = new DefaultHttpClient();
		
		try {
			postArgsJson.put("reward", reward);
			postArgsJson.put("email", email);
			postArgsJson.put("user_hash", mUserHash);
			Log.d(TAG, postArgsJson.toString());
			StringEntity se = new StringEntity(postArgsJson.toString());
			HttpPost post = new HttpPost(mClaimsUrl + mApiKey);
			post.setHeader("Content-Type", "application/json");
			post.setEntity(se);
			
			HttpResponse response = httpclient.execute(post);
			StatusLine status = response.getStatusLine();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			response.getEntity().writeTo(out);
			out.close();

			if (status.getStatusCode() == 201) {
				o = new JSONObject(out.toString());
			}
			else {
				throw new Exception(status.toString() + ": " + out.toString());
			}
		}
		catch (Exception e) {
			o = e;
		}
		finally {
			httpclient.getConnectionManager().shutdown();
		}
		
		return o;
	}
	
}
