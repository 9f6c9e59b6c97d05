/*
 * Tests Belbelix against a fresh RewardServer per test: story results, a wrong key, claims, the
 * popup's redeem and close paths, the dismiss hook and the device hash. setUp starts the server,
 * points belbelix.server at it and fixes ANDROID_ID before Belbelix.init. tearDown stops the
 * server and clears the property so no later test reaches a dead port. The helpers story and claim
 * block in await until a listener fires, and popup finds the dialog by its fragment tag.
 */
package com.belbelix.avocarrotsdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.RewardServer;

@RunWith(RobolectricTestRunner.class)
public class BelbelixTest {

	/**
	 * ANDROID_ID is a fixed value written into secure settings, so userHashIsTheSha1OfAndroidId
	 * can recompute the expected hash from it.
	 */
	private static final String KEY = "test-key", ANDROID_ID = "9774d56d682e549c";
	private RewardServer mServer;
	private Activity mActivity;

	@Before
	public void setUp() throws Exception {
		// Only ate_meal fires a reward, so opened_app stories come back empty.
		mServer = new RewardServer(KEY, "ate_meal");
		System.setProperty("belbelix.server", mServer.address());
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		Belbelix.init(mActivity, KEY);
	}

	@After
	public void tearDown() {
		mServer.stop();
		System.clearProperty("belbelix.server");
	}

	@Test
	public void createStoryReturnsTheFiredReward() {
		Enhancement enhancement = story("ate_meal").get();
		assertFalse(enhancement.isEmpty());
		// The first reward a new server issues has number 1, which gives this resource path. The
		// headline is "A reward for " plus the action.
		assertEquals("/api/v1/rewards/1/", enhancement.getRewardId());
		assertEquals("A reward for ate_meal", enhancement.getHeadline());
		assertEquals("Reward Stand-in", enhancement.getRewardProvider());
		assertNotNull(enhancement.getRewardImage());

		assertTrue(story("opened_app").get().isEmpty());
	}

	@Test
	public void createStoryWithAWrongKeyFails() {
		// The server answers 403 to any request whose query is not exactly api_key=test-key, and
		// the listener's message is expected to contain that status.
		Belbelix.init(mActivity, "wrong-key");
		AtomicReference<String> error = new AtomicReference<String>();
		Belbelix.getInstance().createStory("ate_meal", new StoryObject("meal"), new Belbelix.EnhancementListener() {
			public void onSuccess(Enhancement response) {}
			public void onFail(String message) { error.set(message); }
		});
		await(() -> error.get() != null);
		assertTrue(error.get(), error.get().contains("403"));
	}

	@Test
	public void createClaimSucceedsOnlyForAnIssuedReward() {
		String rewardId = story("ate_meal").get().getRewardId();
		assertEquals("ok", claim(rewardId));
		// An id the server never issued gets 404. Issued ids live only in this test's server
		// instance, so reward 99 is unknown.
		assertTrue(claim("/api/v1/rewards/99/").contains("404"));
	}

	@Test
	public void popupShowsTheRewardAndRedeemsIt() {
		AtomicInteger dismissed = new AtomicInteger();
		Belbelix.getInstance().createStoryWithPopup(mActivity, "ate_meal", new StoryObject("meal"), "For logging a meal", dismissed::incrementAndGet);
		await(() -> popup() != null && popup().getView() != null);
		RewardPopup popup = popup();
		assertEquals("A reward for ate_meal", text(popup, RewardLayout.TITLE_ID));
		assertEquals("For logging a meal", text(popup, RewardLayout.SUBTITLE_ID));

		popup.getView().findViewById(RewardLayout.REDEEM_BTN_ID).performClick();
		// Idling runs the click's posted work so the toast is recorded; with the email field
		// empty, the dialog must stay open.
		shadowOf(getMainLooper()).idle();
		assertEquals("Please enter an email address.", ShadowToast.getTextOfLatestToast());
		assertTrue(popup.getDialog().isShowing());

		EditText email = (EditText) popup.getView().findViewById(RewardLayout.EMAIL_ID);
		// Only the class bits of the input type are compared, so any variation flag set on the
		// field does not affect the check.
		assertEquals(InputType.TYPE_CLASS_TEXT, email.getInputType() & InputType.TYPE_MASK_CLASS);
		email.setText("user@example.com");
		popup.getView().findViewById(RewardLayout.REDEEM_BTN_ID).performClick();
		await(() -> dismissed.get() > 0);
		// The extra idle lets the fragment removal finish after the dismiss hook has run, before
		// the count and the tag lookup are checked.
		shadowOf(getMainLooper()).idle();
		assertEquals(1, dismissed.get());
		assertTrue(popup() == null);
	}

	@Test
	public void closingThePopupWhileTheClaimRunsIsSafe() throws Exception {
		Belbelix.getInstance().createStoryWithPopup(mActivity, "ate_meal", new StoryObject("meal"), "reason");
		await(() -> popup() != null && popup().getView() != null);
		RewardPopup popup = popup();
		// The claim goes to a socket that answers nothing, and fails once the popup is gone.
		ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// Changing the property while the popup is showing sends the claim to the silent socket.
		// Its backlog of 1 takes the connection, but nothing ever reads it or replies.
		System.setProperty("belbelix.server", "http://127.0.0.1:" + silent.getLocalPort());
		((EditText) popup.getView().findViewById(RewardLayout.EMAIL_ID)).setText("user@example.com");
		popup.getView().findViewById(RewardLayout.REDEEM_BTN_ID).performClick();
		// Close is pressed while the claim is still pending, so the popup is gone before the
		// claim's failure arrives.
		popup.getView().findViewById(RewardLayout.CLOSE_BTN_ID).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(popup() == null);
		silent.close();
		// Closing the socket makes the pending claim fail. The test expects that failure to be
		// logged as an error under the tag Belbelix, with the popup already removed.
		await(() -> ShadowLog.getLogsForTag("Belbelix").stream().anyMatch(log -> log.type == Log.ERROR));
	}

	@Test
	public void dismissHookRunsOnceWhenNothingFires() {
		AtomicInteger dismissed = new AtomicInteger();
		// opened_app does not fire, so no popup appears, yet the hook must still run exactly once.
		Belbelix.getInstance().createStoryWithPopup(mActivity, "opened_app", new StoryObject("app"), "reason", dismissed::incrementAndGet);
		await(() -> dismissed.get() > 0);
		shadowOf(getMainLooper()).idle();
		assertEquals(1, dismissed.get());
		assertTrue(popup() == null);
	}

	@Test
	public void userHashIsTheSha1OfAndroidId() throws Exception {
		StringBuilder expected = new StringBuilder();
		// Hex-encodes each SHA-1 byte as two lower-case digits, giving 40 characters in all.
		for (byte b : MessageDigest.getInstance("SHA-1").digest(ANDROID_ID.getBytes("UTF-8")))
			expected.append(String.format("%02x", b));
		assertEquals(expected.toString(), new DeviceInfo(mActivity).getDigestedAndroidId());
	}

	private AtomicReference<Enhancement> story(String action) {
		AtomicReference<Enhancement> result = new AtomicReference<Enhancement>();
		StoryObject obj = new StoryObject("meal");
		obj.addProperty("grams", 30);
		Belbelix.getInstance().createStory(action, obj, new Belbelix.EnhancementListener() {
			public void onSuccess(Enhancement response) { result.set(response); }
			// Callbacks run while await idles the main looper on the test thread, so this error
			// ends the test with the SDK's message.
			public void onFail(String error) { throw new AssertionError(error); }
		});
		await(() -> result.get() != null);
		return result;
	}

	private String claim(String rewardId) {
		AtomicReference<String> result = new AtomicReference<String>();
		Belbelix.getInstance().createClaim(rewardId, "user@example.com", new Belbelix.ClaimListener() {
			public void onSuccess() { result.set("ok"); }
			public void onFail(String error) { result.set(error); }
		});
		await(() -> result.get() != null);
		return result.get();
	}

	private RewardPopup popup() {
		return (RewardPopup) mActivity.getFragmentManager().findFragmentByTag("RewardPopup");
	}

	private static String text(RewardPopup popup, int id) {
		return ((TextView) popup.getView().findViewById(id)).getText().toString();
	}

	/**
	 * The SDK answers on the main looper from its own threads: idle it until the condition holds.
	 */
	private static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			// Fails after ten seconds. The condition is checked before each idle, so a condition
			// that already holds returns without idling at all.
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(getMainLooper()).idle();
			try {
				Thread.sleep(10);
			}
			catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

}
