/*
 * Shows a reward from a triggered story as a dialog and lets the user claim it with an email
 * address. createPopup copies the image, headline and id out of HttpClient.createStory's Bundle
 * into plain fields. onStart puts them into a RewardLayout and wires up its buttons. Redeem
 * validates the email and runs HttpClient.createClaim on a new thread, then hands the result back
 * to popupHandler on the thread that built the fragment. Every dismissal calls Belbelix's static
 * dismiss listener when the popup was created with hasDismissListener true.
 */
package com.belbelix.avocarrotsdk;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class RewardPopup extends DialogFragment {

	private Bitmap mImage;
	private String mHeadline, mApiKey, mId, mReason;
	private static final String TAG = "Belbelix";
	/**
	 * When true, every dismissal calls Belbelix.mPopupDismissedListener.
	 */
	private boolean mHasDismissListener;
	
	/**
	 * The values live in fields, not in the fragment's arguments Bundle, so they exist only on
	 * this instance; the retained-instance setting in onCreate keeps that instance across
	 * configuration changes.
	 */
	public static RewardPopup createPopup(String apiKey, Bundle responseBundle, String reason, boolean hasDismissListener) {
		RewardPopup fragment = new RewardPopup();
		fragment.mHasDismissListener = hasDismissListener;
		fragment.mApiKey = apiKey;
		fragment.mReason = reason;
		fragment.mImage = (Bitmap) responseBundle.getParcelable("image");
		fragment.mHeadline = responseBundle.getString("headline");
		fragment.mId = responseBundle.getString("id");
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without retention, a recreated fragment would come back with a null image, headline and
		// id.
		setRetainInstance(true);
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) {

		RewardLayout layout = new RewardLayout(getActivity());

		// A transparent window background leaves only RewardLayout's own colors visible.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		return layout;
	}
	
	@Override
	public void onStart() {
	    super.onStart();

	    // Taps outside the dialog no longer close it, but the back key can still cancel it, which
	    // also reaches onDismiss.
	    getDialog().setCanceledOnTouchOutside(false);

	    // onStart runs each time the fragment starts, so the views are refilled and the listeners
	    // set again every time.
	    ImageView myImageView = (ImageView)getView().findViewById(RewardLayout.REWARD_IMG_ID);
	    myImageView.setImageBitmap(mImage);
	    
	    TextView headline = (TextView)getView().findViewById(RewardLayout.TITLE_ID);
	    headline.setText(mHeadline);
	    
	    TextView reason = (TextView)getView().findViewById(RewardLayout.SUBTITLE_ID);
	    reason.setText(mReason);
	    
	    ImageButton closeButton = (ImageButton)getView().findViewById(RewardLayout.CLOSE_BTN_ID);
	    closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismissing here goes through onDismiss below, so the dismiss listener fires for
				// the close button as well.
				getDialog().dismiss();
			}
		});
	    
	    final EditText emailText = (EditText)getView().findViewById(RewardLayout.EMAIL_ID);
	    Button redeemButton = (Button)getView().findViewById(RewardLayout.REDEEM_BTN_ID);
	    redeemButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// matches("") is true only for empty text, which shows a toast. A non-empty text
				// that fails the email pattern matches neither branch, so the tap does nothing.
				if (emailText.getText().toString().matches(""))
					Toast.makeText(getActivity(), "Please enter an email address.", Toast.LENGTH_SHORT).show();
				else if (Patterns.EMAIL_ADDRESS.matcher(emailText.getText().toString()).matches()) {
					// The text is read on the UI thread and captured as final before the worker
					// thread starts.
					final String email = emailText.getText().toString();
					Runnable runnable = new Runnable() {
						@Override
						public void run() {
							// HttpClient reads Belbelix.mDeviceInfo, so Belbelix.init must have
							// run.
							HttpClient client = new HttpClient(mApiKey);
							// mId holds the resourceUri value that createStory stored under "id".
							Object response = client.createClaim(mId, email);
							Message message = new Message();
							message.obj = response;
							// No what code is set, because the handler only checks whether obj is
							// an Exception.
							popupHandler.sendMessage(message);
						}
					};
					// Each valid tap starts its own thread, so repeated taps can send more than
					// one claim.
					Thread thread = new Thread(runnable);
					thread.start();
				}
			}

		});
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// This runs for every dismissal, whether from the close button, a successful claim or the
		// back key.
		if (mHasDismissListener)
			Belbelix.mPopupDismissedListener.onDismiss();
	}
	
	/**
	 * Bound to the thread that builds the fragment. On error the dialog stays open so the user can
	 * retry. If the user closed the popup while the claim ran, the result is only logged.
	 */
	private Handler popupHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			// On error the dialog stays open. The toast is shown only while the fragment is still
			// attached to an activity.
			if (msg.obj instanceof Exception) {
				Log.e(TAG, msg.obj.toString());
				if (getActivity() != null)
					Toast.makeText(getActivity(), "An error occurred. Please try again.", Toast.LENGTH_SHORT).show();
			}
			else {
				Log.i(TAG, "A reward has been claimed!");
				// After a successful claim, getDialog is null if the user already closed the
				// popup, so nothing is dismissed and the claim is only logged.
				if (getDialog() != null)
					getDialog().dismiss();
			}
		}
	};
	
}
