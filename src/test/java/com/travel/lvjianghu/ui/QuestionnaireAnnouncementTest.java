/*
 * Covers ordering through the question screen and the announcement screen, using
 * FeaturedDetailTest's static helpers for the splash, login, detail screen and capturing started
 * intents. Each test starts screens in the order a user would and reads started intents with next.
 */
package com.travel.lvjianghu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.travel.lvjianghu.AppTestBase;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.menu.SatelliteMenu;
import com.travel.lvjianghu.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QuestionnaireAnnouncementTest extends AppTestBase {

	@Test
	public void orderAsksLoginThenQuestionRightAnswerEnrols() {
		// Stored user info is cleared so ordering first asks for a login.
		AccountDbHelper.getInstance().clearUserInfo();
		FeaturedDetailTest.splash();
		DetailNewActivity d = FeaturedDetailTest.detail("101");
		d.actionButton.performClick();
		assertEquals(AccountLoginActivity.class.getName(),
				FeaturedDetailTest.next().getComponent().getClassName());

		FeaturedDetailTest.login();
		// After logging in, the same order button opens the question for activity 101 instead of
		// the login screen.
		d.actionButton.performClick();
		Intent ask = FeaturedDetailTest.next();
		assertEquals(QuestionnaireActivity.class.getName(), ask.getComponent().getClassName());
		QuestionnaireActivity q = start(QuestionnaireActivity.class, ask);
		assertEquals("骑行时遇到长下坡应该怎么做？",
				((TextView) q.findViewById(R.id.questionView)).getText().toString());
		ViewGroup answers = q.findViewById(R.id.answersLayout);
		// Activity 101's question has three answers; the first is wrong and the second is right.
		assertEquals(3, answers.getChildCount());
		assertEquals("一路放坡冲下去",
				((TextView) answers.getChildAt(0).findViewById(R.id.answerView)).getText().toString());

		// a wrong answer shows the dialog, whose button closes it
		answers.getChildAt(0).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.dialogConfirm).performClick();
		assertFalse(dialog.isShowing());
		// A wrong answer only shows the dialog; the screen stays open for another try.
		assertFalse(q.isFinishing());

		answers.getChildAt(1).performClick();
		Intent enrol = FeaturedDetailTest.next();
		assertEquals(EnrollActivity.class.getName(), enrol.getComponent().getClassName());
		assertEquals("101", enrol.getStringExtra("id"));
		// The right answer starts enrolment for the same id and closes the question screen.
		assertTrue(q.isFinishing());
	}

	@Test
	public void questionWithFewerThanTwoAnswersClosesTheScreen() {
		FeaturedDetailTest.splash();
		// The copy of 103 keeps its question but has its answer list replaced by a single entry.
		FeaturedDetailTest.storeCopy("103", "998", json -> {
			JsonArray one = new JsonArray();
			one.add("热身拉伸");
			json.getAsJsonObject("qualification").getAsJsonObject("question").add("answers", one);
		});
		Intent intent = new Intent().putExtra("id", "998");
		assertTrue(start(QuestionnaireActivity.class, intent).isFinishing());
		// putExtra replaces the id on the same intent, so the only difference between the two
		// starts is the one-answer list.
		assertFalse(start(QuestionnaireActivity.class, intent.putExtra("id", "103")).isFinishing());
	}

	@Test
	public void announcementLoadFailsWithMessageAndSharesToWeChat() {
		AnnouncementActivity a = start(AnnouncementActivity.class, null);
		// The progress dialog shows as soon as the screen starts.
		assertEquals(a.progressDialog, ShadowDialog.getLatestDialog());
		// the picture's address is outside the test: loading fails and the screen closes
		waitFor(a::isFinishing);
		assertFalse(a.progressDialog.isShowing());
		assertEquals("加载公告失败，请稍后再试！", ShadowToast.getTextOfLatestToast());

		SatelliteMenu menu = a.satelliteMenu;
		waitFor(() -> menu.getChildCount() == 3);
		// Sharing still works after the failed load, each pick ending in a 分享成功 toast.
		for (int item = 1; item <= 2; item++) {
			menu.getChildAt(0).performClick();
			assertEquals(View.VISIBLE, menu.getChildAt(item).getVisibility());
			menu.getChildAt(item).performClick();
			Intent answer = FeaturedDetailTest.next();
			assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
			ShadowToast.reset();
			start(WXEntryActivity.class, answer);
			assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		}
	}
}
