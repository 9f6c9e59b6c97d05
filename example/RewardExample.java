/*
 * Runs the rewards SDK end to end in a Robolectric activity against a local RewardServer and
 * prints each outcome. The steps are a plain story, a story with the reward popup that is then
 * filled in and redeemed, and a claim for the first story's reward. Callbacks write into
 * AtomicReferences that the test thread polls through waitFor. The server and the belbelix.server
 * property are set up before Belbelix.init, and init comes before any getInstance call.
 */
package example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbelix.avocarrotsdk.Belbelix;
import com.belbelix.avocarrotsdk.Enhancement;
import com.belbelix.avocarrotsdk.RewardLayout;
import com.belbelix.avocarrotsdk.StoryObject;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.RewardServer;

/**
 * Plays an app that uses the rewards SDK, on Robolectric's device against the stand-in backend:
 * mvn -q test -Dtest=RewardExample
 */
@RunWith(RobolectricTestRunner.class)
public class RewardExample {

	@Test
	public void run() throws Exception {
		// Only the action logged_meal fires a reward, so both stories below get one, and the
		// server numbers rewards from 1.
		RewardServer server = new RewardServer("example-key", "logged_meal");
		System.setProperty("belbelix.server", server.address());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		Belbelix.init(activity, "example-key");

		StoryObject meal = new StoryObject("meal");
		meal.addProperty("food", "chicken breast");
		meal.addProperty("protein", 31);
		AtomicReference<Enhancement> reward = new AtomicReference<Enhancement>();
		AtomicReference<String> done = new AtomicReference<String>();
		Belbelix.getInstance().createStory("logged_meal", meal, new Belbelix.EnhancementListener() {
			public void onSuccess(Enhancement e) {
				reward.set(e);
				done.set("createStory: empty=" + e.isEmpty() + " id=" + e.getRewardId() + " headline=" + e.getHeadline()
						+ " provider=" + e.getRewardProvider() + " image=" + (e.getRewardImage() != null));
			}
			public void onFail(String error) { done.set("createStory failed: " + error); }
		});
		waitFor(() -> done.get() != null);
		// getAndSet(null) clears the slot, so the wait for the claim result sees only the claim
		// callback and not this stale message.
		System.out.println(done.getAndSet(null));

		Belbelix.getInstance().createStoryWithPopup(activity, "logged_meal", meal, "You logged a high-protein meal");
		// Both checks are needed: the fragment can be found by tag before its view exists, and the
		// findViewById calls below would then run on a null view.
		waitFor(() -> popup(activity) != null && popup(activity).getView() != null);
		View view = popup(activity).getView();
		System.out.println("popup: title=" + ((TextView) view.findViewById(RewardLayout.TITLE_ID)).getText()
				+ " subtitle=" + ((TextView) view.findViewById(RewardLayout.SUBTITLE_ID)).getText());
		((EditText) view.findViewById(RewardLayout.EMAIL_ID)).setText("user@example.com");
		view.findViewById(RewardLayout.REDEEM_BTN_ID).performClick();
		waitFor(() -> popup(activity) == null);
		System.out.println("popup closed after Redeem: " + (popup(activity) == null));

		// This claims the first story's reward (/api/v1/rewards/1/), not the one the popup
		// redeemed. The server accepts a claim for any id it issued, and the id passed is null if
		// createStory failed.
		Belbelix.getInstance().createClaim(reward.get() == null ? null : reward.get().getRewardId(), "user@example.com", new Belbelix.ClaimListener() {
			public void onSuccess() { done.set("createClaim: success"); }
			public void onFail(String error) { done.set("createClaim failed: " + error); }
		});
		waitFor(() -> done.get() != null);
		System.out.println(done.get());
		server.stop();
	}

	private static DialogFragment popup(Activity activity) {
		return (DialogFragment) activity.getFragmentManager().findFragmentByTag("RewardPopup");
	}

	/**
	 * The SDK answers on the main looper, which the host runs: idle it until the condition holds.
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Returns after at most 1000 rounds of roughly 10 ms each without failing, so the caller
		// then prints whatever state it finds.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

}
