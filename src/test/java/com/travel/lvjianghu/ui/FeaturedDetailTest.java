/*
 * Drives the home carousel and the activity detail screen through Robolectric, using static
 * helpers that QuestionnaireAnnouncementTest also calls. splash must run first in a test, because
 * it starts the welcome screen that fills the local database and returns the home intent. login,
 * storeCopy and detail then work on that stored data. Started intents are taken one at a time
 * through next, so each test reads them in the order the app fires them. The static
 * FeaturedFragment.activities is cleared before home is built, so pages left by an earlier test
 * are not reused.
 */
package com.travel.lvjianghu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.travel.lvjianghu.AppTestBase;
import com.travel.lvjianghu.HomeActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.AccountManager;
import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.manager.entityNew.ActivityID;
import com.travel.lvjianghu.manager.entityNew.IActivity;
import com.travel.lvjianghu.menu.SatelliteMenu;
import com.travel.lvjianghu.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class FeaturedDetailTest extends AppTestBase {

	/** The next started intent, waiting for it. */
	static Intent next() {
		// The one-element array lets the lambda, which may only capture effectively final locals,
		// hand the intent it found back out.
		Intent[] n = new Intent[1];
		// The assignment sits inside the condition, so the intent that ended the wait is the one
		// returned.
		waitFor(() -> (n[0] = nextStarted()) != null);
		return n[0];
	}

	/** The splash, as the user starts the app: fills the local database, then opens home. */
	static Intent splash() {
		start(WelcomeActivity.class, null);
		Intent home = next();
		// The returned intent is later used to start HomeActivity itself, so home receives exactly
		// what the welcome screen sent.
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		return home;
	}

	/** Logs the seed user in through the app's own pwdLogin, which stores the user. */
	static void login() {
		// Only onSuccess sets the flag, so a failed login never ends this wait.
		boolean[] done = new boolean[1];
		AccountManager.getInstance().pwdLogin("13800000001", "123456", new ResultCallback() {
			public void onSuccess(Object result) { done[0] = true; }
			public void onStatus(SyncStatus status) { }
			public void onFailure() { }
		});
		waitFor(() -> done[0]);
	}

	/** Stores locally a copy of a stored activity under another id, changed by edit. */
	static void storeCopy(String fromId, String newId, Consumer<JsonObject> edit) {
		Gson gson = new Gson();
		// Turning the stored activity into a JSON tree lets any field be rewritten by name before
		// it is turned back into an IActivity.
		JsonObject json = gson.toJsonTree(ActivityRepository.findActivity(fromId)).getAsJsonObject();
		json.addProperty("id", newId);
		json.addProperty("_ID", 0);
		// edit runs after id and _ID are set, so it may still change them; an empty edit gives a
		// plain copy under newId.
		edit.accept(json);
		ActivityRepository.saveActivities(Collections.singletonList(gson.fromJson(json, IActivity.class)));
	}

	static DetailNewActivity detail(String id) {
		// The name extra is "活动" plus the id, which the detail test later reads back as the screen
		// title.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailNewActivity.class)
				.putExtra("id", id).putExtra("name", "活动" + id);
		DetailNewActivity d = start(DetailNewActivity.class, intent);
		// The dialog is either never created or dismissed once loading ends, so both cases count
		// as loaded.
		waitFor(() -> d.progressDialog == null || !d.progressDialog.isShowing());
		return d;
	}

	private static int iconOf(ImageView view) {
		// Icons are compared by the drawable resource id that the shadow recorded, not by the
		// bitmap.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static FeaturedItemFragment page(Fragment featured, ViewPager pager, int position) {
		// Pager pages are found by the tag "android:switcher:<pager id>:<position>"; the lookup
		// gives null for pages not yet created, which is why callers check for null while waiting.
		return (FeaturedItemFragment) featured.getChildFragmentManager()
				.findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static Fragment home() {
		// Cleared so the featured fragment builds its list from the database that splash just
		// filled.
		FeaturedFragment.activities = null;
		HomeActivity home = start(HomeActivity.class, splash());
		return home.getSupportFragmentManager().findFragmentByTag("featured");
	}

	@Test
	public void featuredShowsStoredActivitiesAndOpensOne() {
		Fragment featured = home();
		ViewPager pager = featured.getView().findViewById(R.id.pager);
		waitFor(() -> page(featured, pager, 3) != null && page(featured, pager, 3).getView() != null);
		// Position 1 is the first real activity, because position 0 repeats the last one (see the
		// carousel test).
		View first = page(featured, pager, 1).getView();
		assertEquals("千岛湖环湖骑行", text(first, R.id.page_title));
		assertEquals("两天一夜，百公里环湖骑行，适合有一定骑行经验的朋友", text(first, R.id.enroll_input_field));
		assertEquals("浙江·千岛湖", text(first, R.id.activity_place));
		assertEquals("398", text(first, R.id.activity_price));
		assertFalse(text(first, R.id.activity_time).isEmpty());
		// The third activity's page shows the text 面议 where the other pages show a number.
		assertEquals("面议", text(page(featured, pager, 3).getView(), R.id.activity_price));
		// the cover loads from the server and tints the page background
		waitFor(() -> ((ImageView) first.findViewById(R.id.featured_image)).getDrawable() != null
				&& first.findViewById(R.id.title_layout).getBackground() instanceof BitmapDrawable);

		// Clicking the page's root view opens the detail screen, passing the activity's id and
		// name as extras.
		first.performClick();
		Intent open = next();
		assertEquals(DetailNewActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("101", open.getStringExtra("id"));
		assertEquals("千岛湖环湖骑行", open.getStringExtra("name"));
	}

	@Test
	public void recreatedHomeHoldsOneFeaturedTab() {
		FeaturedFragment.activities = null;
		// A controller is used instead of start so that the activity can be recreated below.
		ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, splash()).setup();
		Fragment featured = c.get().getSupportFragmentManager().findFragmentByTag("featured");
		ViewPager pager = featured.getView().findViewById(R.id.pager);
		waitFor(() -> page(featured, pager, 1) != null && page(featured, pager, 1).getView() != null);
		// After recreation exactly one fragment, tagged featured, must exist; a restored fragment
		// plus a newly added one would make two.
		c.recreate();
		List<Fragment> fragments = c.get().getSupportFragmentManager().getFragments();
		assertEquals(1, fragments.size());
		assertEquals("featured", fragments.get(0).getTag());
		// The restored pager still shows all 6 pages: 4 activities plus the two repeated end
		// pages.
		assertEquals(6, ((ViewPager) fragments.get(0).getView().findViewById(R.id.pager)).getAdapter().getCount());
		// The controller's activity is taken through pause, stop and destroy explicitly.
		c.pause().stop().destroy();
	}

	@Test
	public void carouselLoopsThroughExtraEndPages() {
		Fragment featured = home();
		ViewPager pager = featured.getView().findViewById(R.id.pager);
		// 4 activities give 6 pages: the ends repeat the last and the first activity
		assertEquals(6, pager.getAdapter().getCount());
		waitFor(() -> page(featured, pager, 4) != null && page(featured, pager, 4).getView() != null);
		// Jumping without smooth scroll makes the pager create the neighbour at position 0.
		pager.setCurrentItem(1, false);
		waitFor(() -> page(featured, pager, 0) != null && page(featured, pager, 0).getView() != null);
		assertEquals("黄山日出摄影", text(page(featured, pager, 0).getView(), R.id.page_title));
		pager.setCurrentItem(4, false);
		waitFor(() -> page(featured, pager, 5) != null && page(featured, pager, 5).getView() != null);
		assertEquals("千岛湖环湖骑行", text(page(featured, pager, 5).getView(), R.id.page_title));
		// landing on an extra page jumps to the real page of the same activity
		pager.setCurrentItem(5);
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0);
		assertEquals(4, pager.getCurrentItem());
	}

	@Test
	public void detailShowsPicturesAndInfoPagesAndClosesWhenMissing() {
		splash();
		DetailNewActivity d = detail("101");
		assertEquals("活动101", d.getTitle().toString());
		// The main picture, its thumbnail and the dimmed copy all load before the overlay is
		// tested.
		waitFor(() -> d.pictureView.getDrawable() != null && d.thumbnailView.getDrawable() != null
				&& d.dimView.getDrawable() != null);

		ViewPager info = d.findViewById(R.id.activity_pager);
		TextView title = d.findViewById(R.id.title);
		ViewGroup dots = d.findViewById(R.id.indicator_layout);
		d.toggleButton.performClick();
		assertEquals(View.VISIBLE, d.findViewById(R.id.overlay_panel).getVisibility());
		assertEquals(View.VISIBLE, info.getVisibility());
		// time/place/cost page, then one page per introduction, one dot each
		assertEquals(3, info.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());
		waitFor(() -> info.findViewById(R.id.ai_tv_cost) != null);
		// The same 398 as on the carousel shows here with two decimals and 元 appended.
		assertEquals("398.00元", text(info, R.id.ai_tv_cost));
		assertEquals("浙江·千岛湖", text(info, R.id.ai_tv_place));
		// Going to page 2 must change the title and select only the third dot; page 0 returns the
		// first title.
		info.setCurrentItem(2);
		assertEquals("费用\n说明", title.getText().toString());
		assertTrue(((ViewGroup) dots.getChildAt(2)).getChildAt(0).isSelected());
		assertFalse(((ViewGroup) dots.getChildAt(0)).getChildAt(0).isSelected());
		info.setCurrentItem(0);
		assertEquals("活动简介", title.getText().toString());
		d.toggleButton.performClick();
		assertEquals(View.GONE, d.findViewById(R.id.overlay_panel).getVisibility());

		// a swipe up sends the picture away and shows the next one
		d.pictureView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2000, 0));
		// Down at y 2000 and up at y 0, 10 ms apart, is an upward swipe, which moves currentIndex
		// from 0 to 1.
		d.pictureView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 0, 0));
		waitFor(() -> d.currentIndex == 1);

		// No activity 999 is stored in this test, so the detail screen finishes itself.
		assertTrue(detail("999").isFinishing());
	}

	@Test
	public void favouriteNeedsLoginThenAddsAndRemoves() {
		// Stored user info is cleared so the first heart click finds nobody logged in.
		AccountDbHelper.getInstance().clearUserInfo();
		splash();
		DetailNewActivity d = detail("102");
		d.favoriteButton.performClick();
		// Without a login the heart only opens the login screen.
		assertEquals(AccountLoginActivity.class.getName(), next().getComponent().getClassName());

		login();
		d.favoriteButton.performClick();
		// favoriteBusy is already set when the click returns, before the server answers.
		assertTrue(d.favoriteBusy);
		waitFor(() -> d.favorite && !d.favoriteBusy);
		assertEquals(R.drawable.icon_fav, iconOf(d.favoriteButton));
		// The stored favourite mark is awaited separately, as it can change after the screen's
		// flag does.
		waitFor(() -> ActivityRepository.isFavorite("102"));

		d.favoriteButton.performClick();
		waitFor(() -> !d.favorite && !d.favoriteBusy);
		assertEquals(R.drawable.icon_unfav, iconOf(d.favoriteButton));
		waitFor(() -> !ActivityRepository.isFavorite("102"));
	}

	@Test
	public void refusedFavouriteShowsMessageAndFreesTheHeart() {
		// Login comes first so the heart sends its request instead of opening the login screen.
		login();
		splash();
		// known only locally: the server refuses to favourite it
		storeCopy("101", "999", json -> { });
		DetailNewActivity d = detail("999");
		// Two rounds check that a refusal clears favoriteBusy, so the next click is sent and
		// refused again.
		for (int i = 0; i < 2; i++) {
			ShadowToast.reset();
			d.favoriteButton.performClick();
			waitFor(() -> ShadowToast.shownToastCount() > 0);
			assertEquals("收藏失败，请稍后重试", ShadowToast.getTextOfLatestToast());
			assertFalse(d.favorite || d.favoriteBusy);
		}
		assertFalse(ActivityRepository.isFavorite("999"));

		// marked locally but not on the server: the server refuses to remove it
		ActivityRepository.saveActivityId(new ActivityID("999", true));
		// A fresh screen is opened so it reads the local mark when it starts.
		DetailNewActivity marked = detail("999");
		for (int i = 0; i < 2; i++) {
			ShadowToast.reset();
			marked.favoriteButton.performClick();
			waitFor(() -> ShadowToast.shownToastCount() > 0);
			assertEquals("取消收藏失败，请稍后重试", ShadowToast.getTextOfLatestToast());
			// After a refused removal the heart stays marked and free for another try.
			assertTrue(marked.favorite && !marked.favoriteBusy);
		}
	}

	@Test
	public void shareToWeChatFriendsAndMoments() {
		splash();
		DetailNewActivity d = detail("101");
		SatelliteMenu menu = d.satelliteMenu;
		// Child 0 opens the menu; children 1 and 2 are the two WeChat share targets.
		waitFor(() -> menu.getChildCount() == 3);
		for (int item = 1; item <= 2; item++) {
			menu.getChildAt(0).performClick();
			assertTrue(menu.isOpen());
			// The heart is hidden while the menu is open and comes back once an item is picked.
			assertEquals(View.INVISIBLE, d.favoriteButton.getVisibility());
			menu.getChildAt(item).performClick();
			assertFalse(menu.isOpen());
			assertEquals(View.VISIBLE, d.favoriteButton.getVisibility());
			Intent answer = next();
			assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
			ShadowToast.reset();
			// Given the answer intent, WXEntryActivity shows 分享成功 and finishes at once.
			assertTrue(start(WXEntryActivity.class, answer).isFinishing());
			assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		}
	}
}
