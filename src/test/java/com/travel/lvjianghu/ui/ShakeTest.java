/*
 * Runs the shake screen inside MainActivity from start to end. Fake accelerometer readings go to
 * the fragment's registered listener. A strong reading after a still one draws an activity from
 * the server into the next of five circles, and the countdown in the TextSwitcher falls. Vibration
 * and sound follow the shake_vibrate and shake_sound preferences, and a stored last_day before
 * today resets the draws on resume. The single test must run in this order, because each step
 * relies on the circles, tags and counters the previous step left.
 */
package com.travel.lvjianghu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.travel.lvjianghu.AppTestBase;
import com.travel.lvjianghu.MainActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.ShakeDataManager;
import com.travel.lvjianghu.manager.entity.LvActivity;
import com.travel.lvjianghu.manager.entity.LvActivityData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** Job 20: the shake screen, reached by its own intent. */
public class ShakeTest extends AppTestBase {

	/**
	 * Set in the test before any reading is sent; reading() uses it without a null check.
	 */
	private SensorManager sensors;

	/** One accelerometer reading, the fragment's listener hearing it as registered. */
	private void reading(float z) {
		// Only z is non-zero: 20f acts as a shake and 9.8f, about gravity, as a still phone.
		// Robolectric hands the event to every listener registered with the sensor manager.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {0, 0, z})
				.build());
	}

	/** Robolectric's ViewAnimator keeps its own displayed index, so setText always fills the next view. */
	private static String remaining(TextSwitcher count) {
		return ((TextView) count.getNextView()).getText().toString();
	}

	@Test
	public void shakesDrawTheDaysActivitiesIntoTheCircles() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		// The fragment is found by the tag "shake", so MainActivity must add it under that tag or
		// the cast value is null.
		ShakeFragment fragment = (ShakeFragment) main.getSupportFragmentManager().findFragmentByTag("shake");
		View view = fragment.getView();
		sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
		// Checking that the listener is registered first makes sure the readings below actually
		// reach the fragment.
		assertTrue(shadowOf(sensors).hasListener(fragment));
		Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
		ShadowSoundPool sounds = shadowOf(fragment.soundPool);
		TextView title = view.findViewById(R.id.shake_title_view);
		View indicator = view.findViewById(R.id.shake_indicator);
		View hint = view.findViewById(R.id.shake_hint_layout);
		TextSwitcher count = view.findViewById(R.id.count_switcher);
		View[] circles = {view.findViewById(R.id.circle_to_view1), view.findViewById(R.id.circle_to_view2),
				view.findViewById(R.id.circle_to_view3), view.findViewById(R.id.circle_to_view4),
				view.findViewById(R.id.circle_to_view5)};
		assertEquals("5", remaining(count));
		assertEquals(View.INVISIBLE, circles[0].getVisibility());

		// the stand-in server draws its 4 activities: the day's count
		Set<String> drawn = new HashSet<>();
		// Only the first shake has sound and vibration on. Before the second, both preferences are
		// turned off and the test waits for the vibrator to stop, so later shakes must neither
		// vibrate nor play the shake sound.
		for (int i = 0; i < 4; i++) {
			if (i == 1) {
				// ShakeSettings off: no sound, no vibration
				PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("shake_vibrate", false)
						.putBoolean("shake_sound", false).commit();
				waitFor(() -> !shadowOf(vibrator).isVibrating());
				sounds.clearPlayed();
			}
			View circle = circles[i];
			reading(20f);
			// The indicator shows as soon as the reading arrives, before the draw answers. The
			// test then waits until the circle is tagged and the indicator is hidden again.
			assertEquals(View.VISIBLE, indicator.getVisibility());
			assertEquals(i == 0, shadowOf(vibrator).isVibrating());
			assertEquals(i == 0, sounds.wasResourcePlayed(R.raw.shake));
			waitFor(() -> circle.getTag() != null && indicator.getVisibility() == View.INVISIBLE);
			assertEquals(View.VISIBLE, circle.getVisibility());
			LvActivity newest = (LvActivity) circles[0].getTag();
			assertEquals(newest.getTitle(), title.getText().toString());
			// The newest draw always lands in the first circle and sets the title. Adding its id
			// to the set fails if the same activity is drawn twice.
			assertTrue(drawn.add(newest.getId()));
			// The hint sound plays on the first draw only.
			assertEquals(i == 0, sounds.wasResourcePlayed(R.raw.hint));
			// a still phone before the next shake
			reading(9.8f);
		}
		assertEquals("0", remaining(count));
		assertEquals(View.VISIBLE, hint.getVisibility());
		// Once the day's draws are used up, another shake shows no indicator and leaves the fifth
		// circle untagged.
		reading(20f);
		assertEquals(View.INVISIBLE, indicator.getVisibility());
		assertNull(circles[4].getTag());

		// a circle tap swaps it with the first
		LvActivity first = (LvActivity) circles[0].getTag();
		LvActivity third = (LvActivity) circles[2].getTag();
		// Tapping a circle other than the first swaps its activity with the first, and the title
		// follows the new first.
		circles[2].performClick();
		assertEquals(third, circles[0].getTag());
		assertEquals(first, circles[2].getTag());
		assertEquals(third.getTitle(), title.getText().toString());
		// the first opens its activity
		circles[0].performClick();
		// The first circle opens DetailNewActivity with the activity's id as the "id" extra.
		Intent detail = nextStarted();
		assertEquals(DetailNewActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(third.getId(), detail.getStringExtra("id"));
		// the menu opens the personal screen
		shadowOf(main).clickMenuItem(1);
		assertEquals(PersonalActivity.class.getName(), nextStarted().getComponent().getClassName());

		// a new day: the count starts again and the next shake asks the server again
		String yesterday = DateFormat.format("yyyyMMdd", System.currentTimeMillis() - 86400000L).toString();
		// Storing yesterday's yyyyMMdd as a long in the activity's own preferences makes the next
		// resume treat today as a new day. That clears the circles, hint, title and stored draws,
		// and the count shows 4 again.
		main.getPreferences(Context.MODE_PRIVATE).edit().putLong("last_day", Long.parseLong(yesterday)).commit();
		controller.pause().resume();
		assertEquals("4", remaining(count));
		assertEquals(View.INVISIBLE, circles[0].getVisibility());
		assertEquals(View.INVISIBLE, hint.getVisibility());
		assertEquals("", title.getText().toString());
		assertTrue(ShakeDataManager.getInstance().getShakeActivities().isEmpty());
		// an empty draw takes back the first shake (set as a first shake leaves it): the next asks again
		fragment.shakeCount = 1;
		fragment.wasStill = false;
		indicator.setVisibility(View.VISIBLE);
		LvActivityData empty = new LvActivityData();
		empty.setActivityList(new ArrayList<>());
		new ShakeResultCallback(fragment).onSuccess(empty);
		assertEquals(0, fragment.shakeCount);
		assertTrue(fragment.wasStill);
		assertEquals(View.INVISIBLE, indicator.getVisibility());
		// Clearing the tag lets the wait below see the new draw. The shake asks the server again,
		// stores four activities and counts down to 3.
		circles[0].setTag(null);
		reading(20f);
		waitFor(() -> circles[0].getTag() != null && indicator.getVisibility() == View.INVISIBLE);
		assertEquals("3", remaining(count));
		assertEquals(4, ShakeDataManager.getInstance().getShakeActivities().size());
	}
}
