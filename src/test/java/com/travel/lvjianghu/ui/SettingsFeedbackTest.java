/*
 * Drives the settings, about and feedback screens and several custom views under Robolectric,
 * checking what a user sees against `server`, whose app version some tests raise to 2 and always
 * set back to 1. UpdateManager is one object per process, so forgetUpdate clears its flag before
 * each check and in every finally block; otherwise an update found in one test would show in the
 * next. visibility and text read views by id. submit and submitEnabled find the feedback screen's
 * action-bar item by walking the view tree. layOut measures, lays out and draws a view, so the
 * custom views' sizing and drawing code runs.
 */
package com.travel.lvjianghu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.view.menu.ActionMenuItemView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.travel.lvjianghu.AppTestBase;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.AccountManager;
import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.UpdateManager;
import com.travel.lvjianghu.manager.entityNew.ActivityID;
import com.travel.lvjianghu.menu.SatelliteMenu;
import com.travel.lvjianghu.ui.widget.EnrollInfoView;
import com.travel.lvjianghu.ui.widget.LvActivityCommentListView;
import com.travel.lvjianghu.ui.widget.LvCircleImageView;
import com.travel.lvjianghu.ui.widget.LvRoundImageView;
import com.travel.lvjianghu.ui.widget.LvSlidingSwitcherView;
import com.travel.lvjianghu.ui.widget.LvViewPager;
import com.travel.lvjianghu.ui.widget.LvWebView;
import com.travel.lvjianghu.ui.widget.MarkdownView;
import com.travel.lvjianghu.ui.widget.MyGallery;
import com.travel.lvjianghu.ui.widget.PagerSlidingTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

/** Jobs 15 (settings), 16 (about), 17 (feedback) and 22 (custom views). */
public class SettingsFeedbackTest extends AppTestBase {

	/** The update manager is one per process: what one check finds stays; tests start without. */
	static void forgetUpdate() throws Exception {
		// Writes the private field directly. If the field is renamed, getDeclaredField throws
		// NoSuchFieldException and every test that calls this fails before it asserts anything.
		Field f = UpdateManager.class.getDeclaredField("updateAvailable");
		f.setAccessible(true);
		f.set(UpdateManager.getInstance(), false);
	}

	/**
	 * Clears any stored user first, so pwdLogin starts from no session. It then waits on the Done
	 * callback through AccountProfileTest.await, so callers see the logged-in user when it
	 * returns.
	 */
	static void login() {
		AccountProfileTest.Done in = new AccountProfileTest.Done();
		AccountDbHelper.getInstance().clearUserInfo();
		AccountManager.getInstance().pwdLogin("13800000001", "123456", in);
		AccountProfileTest.await(in);
	}

	/**
	 * Throws NullPointerException if the id is not in the activity's current layout, so a missing
	 * view fails at the lookup rather than at the assertion.
	 */
	static int visibility(Activity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	/**
	 * Casts to TextView, so the id must name a TextView or a subclass. The text is turned into a
	 * String so that assertEquals compares its content rather than CharSequence objects.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void settingsOpensScreensShowsBadgeAndLogsOut() throws Exception {
		// Starts with no known update and no user. The badge must then be INVISIBLE, which keeps
		// its space, while the logout entry is GONE and takes no space.
		forgetUpdate();
		AccountDbHelper.getInstance().clearUserInfo();
		SettingsActivity s = start(SettingsActivity.class, null);
		assertEquals(View.GONE, visibility(s, R.id.logoutView));
		assertEquals(View.INVISIBLE, visibility(s, R.id.badgeView));
		// Each click is judged only by the class name of the activity it starts; the target
		// screens are never opened.
		s.findViewById(R.id.aboutView).performClick();
		assertEquals(AboutActivity.class.getName(), AccountProfileTest.startedClass());
		s.findViewById(R.id.settingsFeedbackView).performClick();
		assertEquals(FeedbackActivity.class.getName(), AccountProfileTest.startedClass());

		// a newer version on the server, found by the app's check
		server.setAppVersion(2, "2.0");
		// The finally block restores version 1 and clears the flag even when an assertion fails,
		// so later tests still see version 1.0 and no update.
		try {
			UpdateManager.getInstance().checkUpdate(s, null);
			// checkUpdate answers later, so the test waits for the flag. It then logs in, saves a
			// favourite and checks the badge and logout entry on a freshly started screen rather
			// than on s.
			waitFor(() -> UpdateManager.getInstance().isUpdateAvailable());
			login();
			// One saved favourite id gives the later logout something to empty, so the favourites
			// check at the end means something.
			ActivityRepository.saveActivityId(new ActivityID("101", true));
			s = start(SettingsActivity.class, null);
			assertEquals(View.VISIBLE, visibility(s, R.id.badgeView));
			assertEquals(View.VISIBLE, visibility(s, R.id.logoutView));
		} finally {
			server.setAppVersion(1, "1.0");
			forgetUpdate();
		}

		// The first logout is cancelled: the dialog must close and the user must still be stored,
		// which shows that only the ok button logs out.
		s.findViewById(R.id.logoutView).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertNotNull(AccountDbHelper.getInstance().getUserInfo());
		s.findViewById(R.id.logoutView).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		// Confirming the logout restarts at WelcomeActivity with FLAG_ACTIVITY_CLEAR_TASK, so no
		// screen of the old session stays on the back stack. The stored user and the favourites
		// must both be gone.
		Intent restart = AccountProfileTest.next();
		assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		assertNull(AccountDbHelper.getInstance().getUserInfo());
		assertTrue(ActivityRepository.getFavoriteIds().isEmpty());
	}

	@Test
	public void aboutShowsVersionAndChecksForUpdateOnContact() throws Exception {
		forgetUpdate();
		// The controller is kept so that the later pause().resume() can run the resume step again
		// on this same AboutActivity.
		ActivityController<AboutActivity> c = Robolectric.buildActivity(AboutActivity.class).setup();
		AboutActivity a = c.get();
		// With no update known, the tip shows the up-to-date text and login_icon, used here as the
		// update marker, stays INVISIBLE.
		assertEquals("1.0", text(a, R.id.app_version));
		assertEquals("已是最新版本", text(a, R.id.update_tip));
		assertEquals(View.INVISIBLE, visibility(a, R.id.login_icon));
		// The toast record is reset so shownToastCount counts only what this click produces. With
		// the version current, the contact click's update check answers with the up-to-date toast.
		ShadowToast.reset();
		a.findViewById(R.id.about_contact).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

		server.setAppVersion(2, "2.0");
		try {
			// With version 2 on the server, the same click shows an alert dialog whose message
			// names 2.0 instead of a toast.
			a.findViewById(R.id.about_contact).performClick();
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
			assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
					.contains("最新版本：2.0"));
			// The tip and icon are checked only after pause().resume(), so the new state is read
			// on resume.
			c.pause().resume();
			assertEquals("有新版本可用", text(a, R.id.update_tip));
			assertEquals(View.VISIBLE, visibility(a, R.id.login_icon));
		} finally {
			server.setAppVersion(1, "1.0");
			forgetUpdate();
		}
	}

	/** The action bar's submit item as the user sees it. */
	static View submit(View root) {
		// Depth-first search in child order. The first ActionMenuItemView found is taken as the
		// submit item, so any action item placed before it would be returned instead; null means
		// the menu has not been built yet.
		if (root instanceof ActionMenuItemView) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = submit(((ViewGroup) root).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static boolean submitEnabled(FeedbackActivity f) {
		// Idles the main looper for 100 ms so queued work, such as menu updates after a text
		// change, runs before the item is looked up. It then waits until the item view exists.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		waitFor(() -> submit(f.getWindow().getDecorView()) != null);
		return submit(f.getWindow().getDecorView()).isEnabled();
	}

	@Test
	public void feedbackPostsUpToFiftyCharacters() {
		FeedbackActivity f = start(FeedbackActivity.class, null);
		assertFalse(submitEnabled(f));
		// Fifty copies of one character plus "!" make 51 characters, one over the limit. The input
		// then shows the over-limit error and submit stays disabled; empty text also keeps it
		// disabled.
		char[] fifty = new char[50];
		Arrays.fill(fifty, '好');
		f.inputLayout.setText(new String(fifty) + "!");
		assertEquals("输入的内容已超出最大限制!", f.inputLayout.getError().toString());
		assertFalse(submitEnabled(f));
		f.inputLayout.setText("");
		assertFalse(submitEnabled(f));

		// The nanoTime suffix makes the text unique, so finding it in the last feedback the server
		// received proves this run posted it.
		String text = "路线很好，希望多办几次" + System.nanoTime();
		f.inputLayout.setText(text);
		waitFor(() -> submitEnabled(f));
		ShadowToast.reset();
		submit(f.getWindow().getDecorView()).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("success", ShadowToast.getTextOfLatestToast());
		assertTrue(server.feedback().get(server.feedback().size() - 1).contains(text));
	}

	/** Lays a view out at a phone's width and draws it. */
	static void layOut(View view) {
		// The view gets exact 720 by 400 layout params inside a parent measured at exactly 720 by
		// 1280, so a view that honours its params ends 720 wide. Drawing onto a real ARGB bitmap
		// also runs its onDraw.
		FrameLayout parent = new FrameLayout(view.getContext());
		parent.addView(view, new FrameLayout.LayoutParams(720, 400));
		parent.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		parent.layout(0, 0, 720, 1280);
		parent.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void customViewsInflateAndLayOut() throws Exception {
		// AboutActivity only supplies a themed context and inflater; the layouts checked belong to
		// other screens.
		Activity a = start(AboutActivity.class, null);
		// the app's layouts that hold them
		Object[][] layouts = {{R.layout.order_list_item, R.id.order_list_item_picture, LvRoundImageView.class},
				{R.layout.fragment_shake, R.id.circle_to_view1, LvCircleImageView.class},
				{R.layout.fragment_main, R.id.pager, LvViewPager.class},
				{R.layout.activity_announcement, R.id.satellite_menu, SatelliteMenu.class}};
		// Each row holds a layout, the id of a custom view inside it and the expected class. The
		// exact getClass match fails if the layout holds a subclass or a different view.
		for (Object[] l : layouts) {
			View root = a.getLayoutInflater().inflate((Integer) l[0], null);
			layOut(root);
			View v = root.findViewById((Integer) l[1]);
			assertEquals(l[2], v.getClass());
			assertTrue(l[2] + " laid out", v.getWidth() > 0 && v.getHeight() > 0);
		}
		// the others, as an XML layout builds them
		Class<?>[] views = {LvSlidingSwitcherView.class, PagerSlidingTab.class, MyGallery.class, LvWebView.class,
				LvActivityCommentListView.class, MarkdownView.class, EnrollInfoView.class};
		// Views are built through the (Context, AttributeSet) constructor, the one layout
		// inflation calls, with an empty attribute set.
		for (Class<?> type : views) {
			AttributeSet attrs = Robolectric.buildAttributeSet().build();
			View v = (View) type.getConstructor(Context.class, AttributeSet.class).newInstance(a, attrs);
			layOut(v);
			// Robolectric's WebView keeps no size; the XML constructor turns its script on
			assertTrue(type + " laid out", v instanceof WebView || v.getWidth() == 720);
		}
		assertTrue(new LvWebView(a, Robolectric.buildAttributeSet().build()).getSettings().getJavaScriptEnabled());
		// the gallery's offset takes the XML left padding
		Field padding = MyGallery.class.getDeclaredField("attrPaddingLeft");
		// The field is read by reflection. paddingLeft given as "30px" must come out as 30.
		padding.setAccessible(true);
		assertEquals(30, padding.getInt(new MyGallery(a,
				Robolectric.buildAttributeSet().addAttribute(android.R.attr.paddingLeft, "30px").build())));
		PagerSlidingTab tabs = new PagerSlidingTab(a, Robolectric.buildAttributeSet().build());
		// The tab strip builds its own children in the constructor, so the fourth tab's title is
		// found without any layout pass.
		assertNotNull(tabs.findViewById(R.id.fourth_tab_title));
		// the form's enroll button follows the XML attribute "required"
		for (String required : new String[] {"true", "false"}) {
			EnrollInfoView form = new EnrollInfoView(a,
					Robolectric.buildAttributeSet().addAttribute(R.attr.required, required).build());
			// With the form marked agreed, required="true" must show button_enroll and
			// required="false" button_enroll_disabled. The drawable is identified by the resource
			// id Robolectric records when it is created.
			form.markAgreed();
			ImageView enroll = form.findViewById(R.id.ae_iv_enroll);
			assertEquals(required.equals("true") ? R.drawable.button_enroll : R.drawable.button_enroll_disabled,
					shadowOf(enroll.getDrawable()).getCreatedFromResId());
		}
	}
}
