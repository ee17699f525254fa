/*
 * Drives the account screens against StubServer: SMS code sending and login in
 * AccountLoginActivity, the Me tab before and after login, and every field of MyProfileActivity
 * with its input rules. The helpers wait on manager callbacks, take started intents off the queue,
 * and read texts and the resource ids that icons were made from. Tests share state through
 * AccountDbHelper and ActivityRepository, so most begin by clearing the stored user or everything.
 */
package com.travel.lvjianghu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.travel.lvjianghu.AppTestBase;
import com.travel.lvjianghu.HomeActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.AccountManager;
import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.FavoriteRepository;
import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.AccountData.UserInfo;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.manager.entityNew.ActivityID;
import com.travel.lvjianghu.manager.entityNew.IActivity;
import com.travel.lvjianghu.util.ImageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.function.Function;

import stubserver.StubServer;

/** Jobs 9 (SMS login), 13 (Me tab) and 14 (my profile), with the input rules they rest on. */
public class AccountProfileTest extends AppTestBase {

	/** Answers whether a request has come back, and how. */
	static final class Done implements ResultCallback {
		/**
		 * ok is set only by onSuccess. A status or a failure sets done alone, so await then fails
		 * its assertTrue.
		 */
		boolean done, ok;
		public void onSuccess(Object result) { done = ok = true; }
		public void onStatus(SyncStatus status) { done = true; }
		public void onFailure() { done = true; }
	}

	/**
	 * Waits for any answer, then requires that it was onSuccess.
	 */
	static void await(Done d) {
		waitFor(() -> d.done);
		assertTrue(d.ok);
	}

	/** Logs a phone in through the app's own SMS requests (a new user for an unknown phone). */
	static void smsUser(String phone) {
		// Clearing first makes sure the login below is what fills AccountDbHelper, not a user left
		// by an earlier test.
		AccountDbHelper.getInstance().clearUserInfo();
		Done sent = new Done(), in = new Done();
		AccountManager.getInstance().sendSmsCode(phone, sent);
		await(sent);
		// The code is taken from the server's record of the last code sent to that phone, so the
		// login goes through the same check as a typed code.
		AccountManager.getInstance().smsLogin(phone, server.lastSmsCode(phone), "pw", in);
		await(in);
	}

	static Intent next() {
		// One-slot array, because a lambda can only capture effectively final locals.
		Intent[] n = new Intent[1];
		waitFor(() -> (n[0] = nextStarted()) != null);
		return n[0];
	}

	static String startedClass() {
		return next().getComponent().getClassName();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static int iconOf(View image) {
		// Robolectric records which resource id a drawable was created from, which lets the tests
		// compare icons by id.
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Types the phone, taps the code button and waits until its label counts down in the fifties,
	 * a sign that the code request was answered and the timer started.
	 */
	static AccountLoginActivity loginScreen(String phone) {
		AccountLoginActivity a = start(AccountLoginActivity.class, null);
		a.phoneEdit.setText(phone);
		a.getCodeText.performClick();
		waitFor(() -> a.getCodeText.getText().toString().matches("5\\d秒后重新获取"));
		return a;
	}

	@Test
	public void smsLoginStoresUserSyncsFavouritesAndCloses() {
		String phone = "13900000009";
		// the user has a favourite on the server that is not stored here
		smsUser(phone);
		Done fav = new Done();
		FavoriteRepository.getInstance().addFavorite("103", fav);
		await(fav);
		// clearAll also drops the local favourite, so only the server still holds 103 when the
		// login screen opens.
		AccountDbHelper.getInstance().clearAll();
		assertFalse(ActivityRepository.isFavorite("103"));

		AccountLoginActivity a = loginScreen(phone);
		// The code button stays disabled while the countdown runs.
		assertFalse(a.getCodeText.isEnabled());
		// the countdown ends by enabling the button again
		a.countdownSeconds = 2;
		waitFor(() -> "重新获取验证码".equals(a.getCodeText.getText().toString()));
		assertTrue(a.getCodeText.isEnabled());

		a.codeEdit.setText(server.lastSmsCode(phone));
		// A valid phone plus a four-digit code is what enables login.
		assertTrue(a.loginButton.isEnabled());
		a.loginButton.performClick();
		waitFor(a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(phone, AccountDbHelper.getInstance().getUserInfo().getPhone());
		// After login, the favourite comes back from the server asynchronously, hence the wait.
		waitFor(() -> ActivityRepository.isFavorite("103"));
	}

	@Test
	public void smsButtonsFollowPhoneAndCodeInput() {
		AccountLoginActivity a = start(AccountLoginActivity.class, null);
		// With both fields empty, neither button is enabled.
		assertFalse(a.getCodeText.isEnabled() || a.loginButton.isEnabled());
		// Ten characters keep the code button off. The next line shows that eleven characters
		// enable it even with letters, and the tap then gives the wrong-phone toast. So input
		// enables by length, and the format is checked on the tap.
		a.phoneEdit.setText("1390000000");
		assertFalse(a.getCodeText.isEnabled());
		a.phoneEdit.setText("139000000ab");
		assertTrue(a.getCodeText.isEnabled());
		a.codeEdit.setText("1234");
		// Login stays off with four code digits while the phone is not a valid number.
		assertFalse(a.loginButton.isEnabled());
		a.getCodeText.performClick();
		assertEquals("请输入正确的手机号", toast());

		a.phoneEdit.setText("13900000010");
		// Three code digits are too few; four enable login.
		a.codeEdit.setText("123");
		assertFalse(a.loginButton.isEnabled());
		a.codeEdit.setText("1234");
		assertTrue(a.loginButton.isEnabled());
	}

	@Test
	public void wrongOrExpiredCodeShowsItsMessage() {
		String phone = "13900000011";
		AccountDbHelper.getInstance().clearUserInfo();
		AccountLoginActivity a = loginScreen(phone);
		String code = server.lastSmsCode(phone);
		ShadowToast.reset();
		// Picks a code guaranteed to differ from the real one, whatever that is.
		a.codeEdit.setText(code.equals("0000") ? "1111" : "0000");
		a.loginButton.performClick();
		waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("验证码错误", toast());

		long expiry = StubServer.smsCodeExpiryMillis;
		// Zero expiry makes the server treat even the right code as expired. The field is static,
		// so finally restores it for later tests.
		StubServer.smsCodeExpiryMillis = 0;
		try {
			ShadowToast.reset();
			a.codeEdit.setText(code);
			a.loginButton.performClick();
			waitFor(() -> ShadowToast.shownToastCount() > 0);
			assertEquals("验证码已过期，请重新获取", toast());
		} finally {
			StubServer.smsCodeExpiryMillis = expiry;
		}
		// Neither failure logs in or closes the screen.
		assertFalse(a.isFinishing());
		assertNull(AccountDbHelper.getInstance().getUserInfo());
		// Cancelled so the running countdown does not keep ticking into later tests.
		a.countdownTimer.cancel();
	}

	@Test
	public void meShowsUserAndFavouritesAndAsksForLoginFirst() {
		// clearAll removes both user and favourites, so the Me tab starts signed out with an empty
		// list.
		AccountDbHelper.getInstance().clearAll();
		start(WelcomeActivity.class, null);
		// HomeActivity is built from the intent the splash started.
		ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, next()).setup();
		c.get().findViewById(R.id.tab3).performClick();
		Fragment[] me = new Fragment[1];
		// The fragment, tagged "mine", can exist before its view does, so both are waited for.
		waitFor(() -> (me[0] = c.get().getSupportFragmentManager().findFragmentByTag("mine")) != null
				&& me[0].getView() != null);
		View v = me[0].getView();
		RecyclerView list = v.findViewById(R.id.recyclerView);
		assertEquals("点击登录", text(v, R.id.nicknameView));
		// A single row showing list_empty_tips is how an empty favourites list looks.
		waitFor(() -> list.getChildCount() == 1);
		assertEquals(R.drawable.list_empty_tips, iconOf(list.getChildAt(0).findViewById(R.id.order_list_item_picture)));
		// Signed out, the portrait and announcement rows both lead to login, while settings and
		// feedback open directly.
		v.findViewById(R.id.portraitView).performClick();
		assertEquals(AccountLoginActivity.class.getName(), startedClass());
		v.findViewById(R.id.announcementView).performClick();
		assertEquals(AccountLoginActivity.class.getName(), startedClass());
		v.findViewById(R.id.settingsView).performClick();
		assertEquals(SettingsActivity.class.getName(), startedClass());
		v.findViewById(R.id.feedbackView).performClick();
		assertEquals(FeedbackActivity.class.getName(), startedClass());

		Done in = new Done();
		AccountManager.getInstance().pwdLogin("13800000001", "123456", in);
		await(in);
		// Stores 101 as a favourite id, so the list loaded on resume shows that activity.
		ActivityRepository.saveActivityId(new ActivityID("101", true));
		// Pausing and resuming makes the fragment read the user and the list again.
		c.pause().resume();
		assertEquals("江湖行者", text(v, R.id.nicknameView));
		assertEquals(R.drawable.label_male, iconOf(v.findViewById(R.id.genderView)));
		ImageView portrait = v.findViewById(R.id.portraitView);
		// The portrait loads asynchronously; any drawable not created from default_portrait counts
		// as loaded.
		waitFor(() -> portrait.getDrawable() != null && iconOf(portrait) != R.drawable.default_portrait);
		waitFor(() -> list.getChildCount() == 1 && "千岛湖环湖骑行".equals(text(list.getChildAt(0), R.id.order_list_item_title)));
		list.getChildAt(0).performClick();
		Intent open = next();
		assertEquals(DetailNewActivity.class.getName(), open.getComponent().getClassName());
		// A row opens DetailNewActivity with the activity id under "id".
		assertEquals("101", open.getStringExtra("id"));
		portrait.performClick();
		assertEquals(MyProfileActivity.class.getName(), startedClass());
		v.findViewById(R.id.announcementView).performClick();
		assertEquals(AnnouncementActivity.class.getName(), startedClass());

		// a row bound again shows the new activity's picture and title, even a missing title
		PersonalFragment mine = (PersonalFragment) me[0];
		IActivity other = ActivityRepository.findActivity("102");
		// A null title exercises the empty-text case when a row is bound again.
		other.setTitle(null);
		mine.activities = Arrays.asList(mine.activities.get(0), other);
		PersonalAdapter adapter = (PersonalAdapter) list.getAdapter();
		// Called before binding, as RecyclerView does, with the two-item list now in place.
		adapter.getItemCount();
		PersonalViewHolder holder = (PersonalViewHolder) adapter.onCreateViewHolder(list, 0);
		adapter.onBindViewHolder(holder, 0);
		// Binding position 0 and then position 1 into the same holder checks that a reused holder
		// takes the second row's title and picture.
		adapter.onBindViewHolder(holder, 1);
		assertEquals("", holder.title.getText().toString());
		// Only the start of the loading URI is checked: the thumbnail URL of the activity's first
		// picture.
		assertTrue(ImageLoader.getInstance().getLoadingUriForView(holder.picture)
				.startsWith(ImageUtil.toThumbUrl(other.getPicture().getPicutreList().get(0))));
		// the last favourite removed elsewhere leaves the empty tip, which opens nothing
		ActivityRepository.removeFavorite("101");
		c.pause().resume();
		// With no favourite left, the single row is the empty tip with a blank title.
		waitFor(() -> list.getChildCount() == 1 && "".equals(text(list.getChildAt(0), R.id.order_list_item_title)));
		list.getChildAt(0).performClick();
		// Clicking the empty tip must start no activity.
		assertNull(nextStarted());
	}

	/** Taps a profile row and answers its text dialog with value. */
	static void edit(MyProfileActivity p, int row, String value) {
		p.findViewById(row).performClick();
		// The row's dialog is the latest one, and its custom view is the EditText.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(d).getView()).setText(value);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the positive button posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the stored user holds value in field and the row shows shown. */
	static void saved(MyProfileActivity p, Function<UserInfo, Object> field, Object value, int row, String shown) {
		// The stored value and the row text must both match. The stored value changes only when
		// the server answers, and the row may format it differently, as the birthday does.
		waitFor(() -> value.equals(field.apply(AccountDbHelper.getInstance().getUserInfo()))
				&& shown.equals(text(p, row)));
	}

	@Test
	public void profileSavesEachFieldAndUploadsAvatar() throws Exception {
		smsUser("13900000014");
		MyProfileActivity p = start(MyProfileActivity.class, null);
		// A new SMS user's default nickname ends with the phone's last four digits, here 0014.
		assertEquals("驴友0014", text(p, R.id.myNickNameText));
		edit(p, R.id.myNickNameLayout, "山野闲人");
		saved(p, UserInfo::getNickName, "山野闲人", R.id.myNickNameText, "山野闲人");
		edit(p, R.id.myRealnameLayout, "王五");
		saved(p, UserInfo::getRealName, "王五", R.id.myRealnameText, "王五");
		edit(p, R.id.myMailLayout, "wang.wu@mail.example.org");
		saved(p, UserInfo::getEmail, "wang.wu@mail.example.org", R.id.myMailText, "wang.wu@mail.example.org");
		edit(p, R.id.myCardIdLayout, "11010119900215001X");
		saved(p, UserInfo::getIdCard, "11010119900215001X", R.id.myCardIdText, "11010119900215001X");

		p.findViewById(R.id.mySexLayout).performClick();
		AlertDialog gender = ShadowAlertDialog.getLatestAlertDialog();
		((RadioGroup) shadowOf(gender).getView()).check(R.id.radioFemale);
		gender.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The stored gender is the GENDER_FEMALE constant, while the row shows its label.
		saved(p, UserInfo::getGender, UserInfo.GENDER_FEMALE, R.id.mySexText, "女");

		p.findViewById(R.id.myBrithdayLayout).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so month 2 is the third month. It is stored as yyyyMMdd
		// and shown with dashes.
		date.updateDate(1990, 2, 15);
		date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		saved(p, UserInfo::getBirthday, "19900315", R.id.myBrithdayText, "1990-03-15");

		// from the gallery: a picture file, then from the camera: a bitmap
		File picture = new File(p.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The gallery answer carries a file URI as its data; the camera answer carries a small
		// bitmap under the "data" extra.
		Intent[] answers = {new Intent().setData(Uri.fromFile(picture)),
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))};
		String[] actions = {Intent.ACTION_PICK, MediaStore.ACTION_IMAGE_CAPTURE};
		String before = AccountDbHelper.getInstance().getUserInfo().getPortrait();
		// Item 0 of the avatar dialog is the gallery and item 1 the camera; each must start the
		// matching action.
		for (int item = 0; item < 2; item++) {
			p.findViewById(R.id.myAvataLayout).performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
			Intent pick = next();
			assertEquals(actions[item], pick.getAction());
			ShadowToast.reset();
			shadowOf(p).receiveResult(pick, Activity.RESULT_OK, answers[item]);
			waitFor(() -> ShadowToast.shownToastCount() > 0);
			assertEquals("头像设置成功", toast());
			String now = AccountDbHelper.getInstance().getUserInfo().getPortrait();
			// Each upload must give a new server path under /portrait/ that differs from the
			// previous portrait.
			assertTrue(now.startsWith("/portrait/") && !now.equals(before));
			before = now;
		}
	}

	@Test
	public void profileRefusesBadIdCardRealNameAndEmail() {
		smsUser("13900000015");
		MyProfileActivity p = start(MyProfileActivity.class, null);
		String[][] refused = {
				{"110101199002300011", "请输入正确的身份证号"}, // 30 February
				{"110101199102290011", "请输入正确的身份证号"}, // 1991 is not a leap year
				{"110101199013010011", "请输入正确的身份证号"}, // month 13
				{"110101199004310011", "请输入正确的身份证号"}, // 31 April
				{"11010119900215001", "请输入正确的身份证号"}, // 17 digits
				{"王 五", "请输入正确的真实姓名"}, {"王-五", "请输入正确的真实姓名"},
				{"wang@example", "请输入正确的Email地址"}, {"wang.example.com", "请输入正确的Email地址"}};
		for (String[] r : refused) {
			// The expected toast decides which row gets the value.
			int row = r[1].contains("身份证") ? R.id.myCardIdLayout
					: r[1].contains("姓名") ? R.id.myRealnameLayout : R.id.myMailLayout;
			ShadowToast.reset();
			edit(p, row, r[0]);
			// r[0] is the assertion message, so a failure names the refused value.
			assertEquals(r[0], r[1], toast());
		}
		UserInfo user = AccountDbHelper.getInstance().getUserInfo();
		// Refused values change nothing: the id card keeps its empty start, and real name and
		// email stay null.
		assertEquals("", user.getIdCard());
		assertNull(user.getRealName());
		assertNull(user.getEmail());
		// a 15-digit number has a two-digit year: 00 counts as leap
		edit(p, R.id.myCardIdLayout, "110101000229001");
		saved(p, UserInfo::getIdCard, "110101000229001", R.id.myCardIdText, "110101000229001");
	}
}
