/*
 * Checks the cold start: WelcomeActivity, with the shared server behind it, must start
 * HomeActivity and leave activity 101 stored in ActivityRepository.
 */
package com.travel.lvjianghu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.ui.WelcomeActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

	@Test
	public void splashLoadsActivitiesThenOpensHome() {
		start(WelcomeActivity.class, null);
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null);
		assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
		// Finding 101 shows that the splash had fetched and saved the activities before it moved
		// on.
		assertNotNull(ActivityRepository.findActivity("101"));
	}
}
