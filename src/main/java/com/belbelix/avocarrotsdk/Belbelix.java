package com.belbelix.avocarrotsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Entry point of the SDK. init must run before getInstance, which returns null until then; each
 * init replaces the previous instance.
 */
public class Belbelix {

	/**
	 * Message codes for SessionHandler. Each one picks the listener to call and whether the popup
	 * reports its dismissal.
	 */
	private static final int POPUP = 1, POPUP_WITH_DISMISS_HOOK = 2, DEEP_INTEGRATION = 3, CLAIM = 4;
	private static final String TAG = "Belbelix";
	final String mApiKey;
	private static Belbelix mInstance;
	private HttpClient mClient;
	private SessionHandler mSessionHandler;
	private Activity mRef;
	private String mReason;
	/**
	 * These listeners are static and each call overwrites them, so a response that arrives after a
	 * later call is delivered to the later call's listener.
	 */
	static PopupDismissedListener mPopupDismissedListener;
	static EnhancementListener mEnhancementListener;
	static ClaimListener mClaimListener;
	static DeviceInfo mDeviceInfo;

	private Belbelix(Context context, String apiKey) {
		this.mApiKey = apiKey;
		// Must be set before HttpClient is built, because the HttpClient constructor reads
		// Belbelix.mDeviceInfo.
		mDeviceInfo = new DeviceInfo(context);
		// The handler binds to the Looper of the thread calling init, so init needs a Looper
		// thread, normally the main thread, where listeners and the popup then run.
		this.mSessionHandler = new SessionHandler();
		this.mClient = new HttpClient(apiKey);
	}

	public static Belbelix init(Context context, String apiKey) {
		mInstance = new Belbelix(context, apiKey);
		return mInstance;
	}

	public static Belbelix getInstance() {
		return mInstance;
	}

	/**
	 * Create story API call. Will show a pop-up if a trigger fires.
	 * @param ref A reference to this APIs calling activity.
	 * @param action The name of the action associated with this Create Story operation.
	 * @param obj A StoryObject with custom properties.
	 * @param reason A reason to display to the user when a trigger fires. 
	 */
	public void createStoryWithPopup(Activity ref, final String action, final StoryObject obj, String reason) {
		mRef = ref;
		mReason = reason;

		// The HTTP call blocks, so it runs on its own thread; the result comes back through
		// returnData.
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				Object response = mClient.createStory(action, obj);
				returnData(response, POPUP);
			}
		};
		Thread thread = new Thread(runnable);
		thread.start();
	}

	/**
	 * Create story API call. Will show a pop-up if a trigger fires.
	 * @param ref A reference to this APIs calling activity.
	 * @param action The name of the action associated with this Create Story operation.
	 * @param obj A StoryObject with custom properties.
	 * @param reason A reason to display to the user when a trigger fires. 
	 * @param listener A listener to be called once the pop-up is dismissed.
	 */
	public void createStoryWithPopup(Activity ref, final String action, final StoryObject obj, String reason, PopupDismissedListener listener) {
		mRef = ref;
		mPopupDismissedListener = listener;
		mReason = reason;

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				Object response = mClient.createStory(action, obj);
				returnData(response, POPUP_WITH_DISMISS_HOOK);
			}
		};
		Thread thread = new Thread(runnable);
		thread.start();
	}

	/**
	 * Create story API call. Returns the moment to be handled by the developer.
	 * @param action The name of the action associated with this Create Story operation.
	 * @param obj A StoryObject with custom properties.
	 * @param listener An EnhancementListener to give you the Enhancement object, if any.
	 */
	public void createStory(final String action, final StoryObject obj, EnhancementListener listener) {
		mEnhancementListener = listener; 

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				Object response = mClient.createStory(action, obj);
				returnData(response, DEEP_INTEGRATION);
			}
		};
		Thread thread = new Thread(runnable);
		thread.start();
	}

	/**
	 * Claim a reward.
	 * @param rewardId The unique reward identifier.
	 * @param userEmail The email to notify the user.
	 * @param listener A ClaimListener to be called once claim is processed.
	 */
	public void createClaim(final String rewardId, final String userEmail, ClaimListener listener) {
		mClaimListener = listener;

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				Object response = mClient.createClaim(rewardId, userEmail);
				returnData(response, CLAIM);
			}
		};
		Thread thread = new Thread(runnable);
		thread.start();
	}
	
	/**
	 * Hands the worker result, a Bundle or an Exception, to SessionHandler so listeners run on the
	 * handler's thread.
	 */
	private void returnData(Object obj, int msgWhat) {
		Message message = new Message();
		message.what = msgWhat;
		message.obj = obj;
		mSessionHandler.sendMessage(message);
	}

	private class SessionHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case POPUP:
				// Check if error occurred
				if (msg.obj instanceof Exception)
					Log.e(TAG, ((Exception) msg.obj).getMessage());
				else {
					// For story calls, any result that is not an Exception is the Bundle built by
					// HttpClient.createStory.
					Bundle bundle = (Bundle) msg.obj;
					int statusCode = bundle.getInt("statusCode");
					// Check if trigger fired
					if (statusCode == 1) {
						Log.i(TAG, "A trigger has fired. Enhancing moment!");
						RewardPopup fragment = RewardPopup.createPopup(mApiKey, bundle, mReason, false);
						try {
							// mRef is the activity from the original call; a show failure is
							// logged and no popup appears.
							fragment.show(mRef.getFragmentManager(), "RewardPopup");
						}
						catch (Exception e) {
							Log.e(TAG, "Failed to launch popup: " + e.getMessage());
						}
					}
					else
						Log.i(TAG, "No Enhancement was triggered");
				}
				break;

			// Every branch calls onDismiss exactly once: directly here, or through
			// RewardPopup.onDismiss because the popup is created with its listener flag set to
			// true.
			case POPUP_WITH_DISMISS_HOOK:
				// Check if error occurred
				if (msg.obj instanceof Exception) {
					Log.e(TAG, ((Exception) msg.obj).getMessage());
					mPopupDismissedListener.onDismiss();
				}
				else {
					Bundle bundle = (Bundle) msg.obj;
					int statusCode = bundle.getInt("statusCode");
					// Check if trigger fired
					if (statusCode == 1) {
						Log.i(TAG, "A trigger has fired. Enhancing moment!");
						RewardPopup fragment = RewardPopup.createPopup(mApiKey, bundle, mReason, true);
						try {
							fragment.show(mRef.getFragmentManager(), "RewardPopup");
						}
						catch (Exception e) {
							Log.e(TAG, "Failed to launch popup: " + e.getMessage());
							mPopupDismissedListener.onDismiss();
						}
					}
					else {
						Log.i(TAG, "No Enhancement was triggered");
						mPopupDismissedListener.onDismiss();
					}
				}
				break;

			case DEEP_INTEGRATION:
				// Check if error occurred
				if (msg.obj instanceof Exception) {
					Exception e = (Exception) msg.obj;
					mEnhancementListener.onFail(e.getMessage());
				}
				else {
					Bundle bundle = (Bundle) msg.obj;
					// The Enhancement is passed even when no trigger fired; then isEmpty returns
					// true.
					Enhancement enhancement = new Enhancement(bundle);
					mEnhancementListener.onSuccess(enhancement);
				}
				break;
				
			case CLAIM:
				// Check if error occurred
				if (msg.obj instanceof Exception) {
					Exception e = (Exception) msg.obj;
					mClaimListener.onFail(e.getMessage());
				}
				else {
					// The parsed claim response is not passed to the listener.
					Log.i(TAG, "Reward Successfully Claimed!");
					mClaimListener.onSuccess();
				}
				break;

			default:
				Log.e(TAG, "Invalid message, message will not be processed.");
			}			
		}
	}

	public interface PopupDismissedListener {
		public void onDismiss();
	}
	
	public interface EnhancementListener {
		public void onSuccess(Enhancement response);
		public void onFail(String error);
	}

	public interface ClaimListener {
		public void onSuccess();
		public void onFail(String error);
	}

}
