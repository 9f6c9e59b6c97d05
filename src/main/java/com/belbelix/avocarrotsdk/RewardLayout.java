/*
 * Builds the reward popup's views in code inside a RelativeLayout: a title and subtitle band, the
 * reward image, an email field with a Redeem button beside it, and a close button in the top-right
 * corner. Each child gets a fixed id from the constants. The layout rules use these ids to place
 * the children against each other, and RewardPopup uses them with findViewById to fill in the text
 * and attach click handlers. All sizes, margins and paddings are raw pixel values.
 */
package com.belbelix.avocarrotsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RewardLayout extends RelativeLayout {

	/**
	 * These ids must stay distinct within this layout, because both the RelativeLayout rules and
	 * RewardPopup's lookups resolve children by these numbers.
	 */
	public static final int TITLE_ID = 1, SUBTITLE_ID = 2, REWARD_IMG_ID = 3, EMAIL_ID = 4, REDEEM_BTN_ID = 5, CLOSE_BTN_ID = 6;

	public RewardLayout(Context context) {
		super(context);

		TextView title = new TextView(context);
		TextView subTitle = new TextView(context);
		ImageView rewardImg = new ImageView(context);
		EditText email = new EditText(context);
		Button redeemBtn = new Button(context);
		ImageButton closeBtn = new ImageButton(context);

		// The ids are set before any rule refers to them. RelativeLayout matches rule targets to
		// children by id at layout time, so a child without its id would not be found.
		title.setId(TITLE_ID);
		subTitle.setId(SUBTITLE_ID);
		rewardImg.setId(REWARD_IMG_ID);
		email.setId(EMAIL_ID);
		redeemBtn.setId(REDEEM_BTN_ID);
		closeBtn.setId(CLOSE_BTN_ID);

		RelativeLayout.LayoutParams headlineParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		title.setLayoutParams(headlineParams);
		title.setTextColor(Color.WHITE);
		title.setBackgroundColor(Color.parseColor("#D74F2A"));
		title.setTextSize(15f);
		title.setPadding(8, 5, 0, 0);

		RelativeLayout.LayoutParams subTitleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Stacking the subtitle below the title, with the same background color, makes the two
		// read as one colored header band.
		subTitleParams.addRule(RelativeLayout.BELOW, TITLE_ID);
		subTitle.setLayoutParams(subTitleParams);
		subTitle.setTextColor(Color.WHITE);
		subTitle.setBackgroundColor(Color.parseColor("#D74F2A"));
		subTitle.setTextSize(19f);
		subTitle.setPadding(8, 0, 0, 4);
		
		RelativeLayout.LayoutParams rewardImageParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				350);
		// The image height is fixed at 350 px.
		rewardImageParams.addRule(RelativeLayout.BELOW, SUBTITLE_ID);
		rewardImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The 10 px top and bottom margins separate the image from the header above and from the
		// email row below.
		rewardImageParams.setMargins(0, 10, 0, 10);
		rewardImg.setLayoutParams(rewardImageParams);
		rewardImg.setBackgroundColor(Color.WHITE);
		
		RelativeLayout.LayoutParams emailParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		emailParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// The field sits below the image and left of the redeem button, so it takes the width the
		// button leaves.
		emailParams.addRule(RelativeLayout.BELOW, REWARD_IMG_ID);
		emailParams.addRule(RelativeLayout.LEFT_OF, REDEEM_BTN_ID);
		// The 10 px right margin keeps a gap between the email field and the Redeem button.
		emailParams.setMargins(0, 0, 10, 0);
		email.setLayoutParams(emailParams);
		email.setBackgroundColor(Color.WHITE);
		email.setHint("Enter email to redeem");
		email.setHintTextColor(Color.parseColor("#CECECE"));
		// Combining the text class with the web-email variation asks the keyboard for an email
		// layout. It does not validate the address; RewardPopup does that when Redeem is tapped.
		email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
		email.setPadding(15, 15, 15, 15);
		email.setTextColor(Color.BLACK);
		email.setTextSize(19f);

		RelativeLayout.LayoutParams redeemBtnParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Aligning top and bottom to the email field gives the button the same height.
		redeemBtnParams.addRule(RelativeLayout.ALIGN_BOTTOM, EMAIL_ID);
		redeemBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Together with ALIGN_BOTTOM above, this pins the button to the email field's row at the
		// parent's right edge.
		redeemBtnParams.addRule(RelativeLayout.ALIGN_TOP, EMAIL_ID);
		redeemBtn.setLayoutParams(redeemBtnParams);
		redeemBtn.setBackgroundColor(Color.parseColor("#00A40D"));
		redeemBtn.setPadding(8, 8, 8, 8);
		redeemBtn.setText("Redeem");
		redeemBtn.setTextColor(Color.WHITE);
		redeemBtn.setTextSize(17f);
		
		// The close button is a fixed 50 by 50 px square.
		RelativeLayout.LayoutParams closeBtnParams = new RelativeLayout.LayoutParams(50, 50);
		closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Aligned to the top-right corner, the button sits over the right end of the full-width
		// title.
		closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		closeBtn.setLayoutParams(closeBtnParams);
		closeBtn.setBackgroundColor(Color.parseColor("#D74F2A"));
		closeBtn.setPadding(8, 8, 8,  8);
		// The close icon is set as the background drawable, so it is stretched to fill the 50 px
		// square.
		closeBtn.setBackgroundResource(android.R.drawable.ic_menu_close_clear_cancel);

		// Children added later are drawn on top, so adding the close button last keeps it visible
		// above the title it overlaps.
		addView(title);
		addView(subTitle);
		addView(rewardImg);
		addView(email);
		addView(redeemBtn);
		addView(closeBtn);
	}

}
