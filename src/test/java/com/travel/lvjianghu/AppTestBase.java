/*
 * Base for Robolectric tests that talk to a StubServer over HTTP. One static server is started by
 * the first test and shared by every later test in the process. Before each test, the app's
 * server_url preference is pointed at that server. waitFor and nextStarted let tests pump the main
 * looper until asynchronous requests deliver their results.
 */
package com.travel.lvjianghu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the real TravelApplication under Robolectric against the stand-in server, started once in
 * this process; every test points the app's "server_url" setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/**
	 * Static so that one server serves every subclass in the run; nothing in this class stops it.
	 */
	protected static StubServer server;

	@Before
	public void pointAppAtServer() throws Exception {
		if (server == null) {
			// Port 0 lets the system choose a free port, so the app is given baseUrl rather than a
			// fixed number.
			server = StubServer.start(0);
		}
		// commit rather than apply, so the setting is written before the test body sends any
		// request.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("server_url", server.baseUrl()).commit();
	}

	/** Runs the main looper (and its clock) until the condition holds, at most 20 s. */
	protected static void waitFor(BooleanSupplier condition) {
		// The deadline uses wall-clock time, not the looper's clock. A test that idles the
		// scheduler forward still fails after 20 real seconds.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in time");
			}
			// Each pass moves the looper's clock by 50 ms, which runs the timers and posted work
			// due in that span. It then sleeps 10 ms so background request threads get time to
			// post their results.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The next activity started from the application, or null. */
	protected static Intent nextStarted() {
		// Each call removes one intent from the queue, so a second call returns the next start or
		// null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup takes the activity through create, start, post-create, resume and visible before
		// returning it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
