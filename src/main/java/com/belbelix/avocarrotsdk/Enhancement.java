package com.belbelix.avocarrotsdk;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Wraps the Bundle from HttpClient.createStory for direct use by the app.
 */
public class Enhancement {

	private int mStatusCode;
	/**
	 * Nothing here changes this, so the type is always "reward".
	 */
	private String mEnhancementType = "reward";
	private Bundle mBundle;

	Enhancement(Bundle bundle) {
		// A missing key reads as 0, so the enhancement counts as empty.
		mStatusCode = bundle.getInt("statusCode");
		mBundle = bundle;
	}

	/**
	 * Check if this Enhancement is empty.
	 * @return True if this Enhancement is empty. False if it isn't.
	 */
	public boolean isEmpty() {
		// When empty, the bundle holds only statusCode and statusMsg, so the getters below return
		// null.
		return mStatusCode == 0;
	}

	/**
	 * Get this Enhancements type.
	 * @return The type of this Enhancement.
	 */
	public String getEnhancementType() {
		return mEnhancementType;
	}

	/**
	 * Get this rewards identifier.
	 * @return The reward identifier.
	 */
	public String getRewardId() {
		return mBundle.getString("id");
	}

	/**
	 * Get this rewards provider.
	 * @return The reward provider.
	 */
	public String getRewardProvider() {
		return mBundle.getString("provider");
	}

	/**
	 * Get this rewards headline.
	 * @return The reward headline.
	 */
	public String getHeadline() {
		return mBundle.getString("headline");
	}

	/**
	 * Get this rewards image.
	 * @return The reward image.
	 */
	public Bitmap getRewardImage() {
		return (Bitmap) mBundle.getParcelable("image");
	}

}
