/*
 * Base class for Robolectric tests that need the backend running. Before each test it resets the
 * draw switch values in AppFlag, notes the threads already alive, loads the backend data and
 * starts the server. Tests call settle to wait until the app's worker threads finish and the main
 * looper runs what they posted. After each test it settles once more, then stops the server.
 */
package com.galvelor.aidapei;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;

import backend.BackendServer;

import com.galvelor.aidapei.util.AppFlag;

import java.util.Properties;
import java.time.Duration;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

/** Starts the replacement backend for each test; tests may change its data while it runs. */
public abstract class BackendTestBase {
	protected Properties data;
	protected BackendServer server;
	private Set<Thread> threadsBefore;

	@Before
	public void startBackend() throws Exception {
		// Cleared so a value left by an earlier test cannot pass for this test's response.
		AppFlag.setSwith(null);
		AppFlag.setConTinue(null);
		AppFlag.setOpenTime(null);
		// Captured before any app code runs, so settle only joins threads that were started during
		// the test.
		threadsBefore = Thread.getAllStackTraces().keySet();
		data = BackendServer.load();
		server = new BackendServer(data);
		server.start();
	}

	@After
	public void stopBackend() throws InterruptedException {
		// Pending requests finish before the server goes away, so none fail part-way.
		settle();
		server.stop();
	}

	/**
	 * Joins the app's worker threads started since the test began and runs what they post, until
	 * none runs and nothing is due. Each round lets 20 ms pass, so a layout pass that holds back
	 * the posts runs.
	 */
	protected void settle() throws InterruptedException {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// At most 100 rounds of 20 ms each, about 2 s of looper time, before the test fails.
		for (int i = 0; i < 100; i++) {
			boolean busy = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				// new Thread(Runnable) gives threads the default name "Thread-<n>", which is how
				// the app's workers are told apart from others.
				if (thread.getName().startsWith("Thread-") && !threadsBefore.contains(thread)) {
					// Each join waits at most 10 s, and finished threads return at once, so a
					// round with only ended threads still counts as busy once.
					thread.join(10000);
					busy = true;
				}
			}
			if (!busy && looper.isIdle()) {
				return;
			}
			// Moves the looper clock forward, so posts held back by a layout pass or a short delay
			// run.
			looper.idleFor(Duration.ofMillis(20));
		}
		fail("the app's threads never settled");
	}

	/** Lets a delayed post run, then settles. */
	protected void settleAfter(long millis) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		settle();
	}

	protected static View row(ListView lv, int position) {
		// A 720x4000 pass makes the ListView create child views, so rows near the top exist;
		// getChildAt counts from the first visible row.
		lv.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
		lv.layout(0, 0, 720, 4000);
		return lv.getChildAt(position);
	}
}
