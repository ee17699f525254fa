/*
 * Covers enrolment in EnrollActivity, the pay answer through WXPayEntryActivity and
 * EnrollResultActivity, the order list in OrderFragment and OrderDetailActivity, all against
 * StubServer. Tests log in and load activities 101 to 104 through the app's own managers with
 * await, and create orders directly through OrderRepository. serverOrder reads an order back from
 * the server's JSON to check totals in cents and status codes. WXAPIFactory.setPayResult picks the
 * code the pay step answers with, so each test chooses its pay outcome.
 */
package com.travel.lvjianghu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.travel.lvjianghu.AppTestBase;
import com.travel.lvjianghu.HomeActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.AccountManager;
import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.ClientInfo;
import com.travel.lvjianghu.manager.OrderRepository;
import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.AccountData;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.manager.entityNew.ActivityID.Idlist;
import com.travel.lvjianghu.manager.entityNew.IActivity;
import com.travel.lvjianghu.manager.entityNew.IActivityOrder;
import com.travel.lvjianghu.manager.entityNew.IActivityOrderPay;
import com.travel.lvjianghu.manager.entityNew.IEnterPeople;
import com.travel.lvjianghu.manager.entityNew.IPrice;
import com.travel.lvjianghu.manager.entityNew.OrderRequest;
import com.travel.lvjianghu.menu.SatelliteMenu;
import com.travel.lvjianghu.ui.widget.EnrollInfoView;
import com.travel.lvjianghu.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;

/** Jobs 7, 8, 11 and 12: enrolment, the pay result, the order list and the order detail. */
public class EnrollOrderTest extends AppTestBase {

	static final class Answer<T> implements ResultCallback<T> {
		/**
		 * volatile because the answer is written on the thread that delivers it and read in
		 * waitFor's loop.
		 */
		volatile boolean done;
		T result;
		SyncStatus status;

		public void onSuccess(T r) { result = r; done = true; }
		public void onStatus(SyncStatus s) { status = s; done = true; }
		public void onFailure() { done = true; }
	}

	/** Runs one request of the app's managers and returns its (successful) answer. */
	static <T> T await(Consumer<ResultCallback<T>> request) {
		Answer<T> answer = new Answer<>();
		request.accept(answer);
		waitFor(() -> answer.done);
		// A status answer fails the test; a plain failure passes this check and returns null.
		assertNull(answer.status);
		return answer.result;
	}

	@Before
	public void noUser() {
		AccountDbHelper.getInstance().clearUserInfo();
		// Both the stored user and ClientInfo's copy are cleared, so each test starts signed out.
		ClientInfo.getInstance().setUser(null, null);
	}

	static String login() {
		// The explicit type argument tells await which answer type the callback carries.
		return EnrollOrderTest.<AccountData>await(cb -> AccountManager.getInstance()
				.pwdLogin("13800000001", "123456", cb)).getUser().getId();
	}

	static void loadActivities() {
		Idlist ids = new Idlist();
		ids.setIdlist(Arrays.asList("101", "102", "103", "104"));
		ActivityRepository.saveActivities(EnrollOrderTest.<IActivity.ActivityList>await(cb ->
				ActivityRepository.getInstance().fetchActivitiesByIdList(ids, cb)).getActivityList());
	}

	static String createOrder(String activityId) {
		IPrice price = new IPrice();
		// Prices are in cents: 39800 is shown as ¥398.00.
		price.setCost(39800);
		OrderRequest request = new OrderRequest(activityId,
				Collections.singletonList(new IEnterPeople("李明", "13800000001", 1)), price);
		return EnrollOrderTest.<IActivityOrder.OrderData>await(cb -> OrderRepository.getInstance()
				.createOrder(request, cb)).getOrder().getOrder().getId();
	}

	/** The order as the stand-in server stores it (the app's IOrder has no total). */
	static JsonObject serverOrder(String userId, String orderId) throws Exception {
		// Queries the server's order-list action directly, without the app's parsing, because
		// IOrder has no total.
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl()
				+ "/lv/i/queryActivityV2OrderList.action").openConnection();
		// setDoOutput makes the request a POST carrying the JSON body written next.
		c.setDoOutput(true);
		c.getOutputStream().write(("{\"ownerId\":\"" + userId + "\"}").getBytes(StandardCharsets.UTF_8));
		for (JsonElement e : JsonParser.parseReader(new InputStreamReader(c.getInputStream(),
				StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("orderList")) {
			JsonObject order = e.getAsJsonObject().getAsJsonObject("order");
			// Scans the user's orders for the id; none matching throws AssertionError.
			if (order.get("id").getAsString().equals(orderId)) {
				return order;
			}
		}
		throw new AssertionError("no order " + orderId);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static Intent awaitStarted() {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null);
		return next[0];
	}

	static EnrollActivity enrol(String activityId) {
		return start(EnrollActivity.class, new Intent().putExtra("id", activityId));
	}

	static EnrollInfoView form(EnrollActivity enroll, int index) {
		return (EnrollInfoView) ((ViewGroup) enroll.findViewById(R.id.main_container)).getChildAt(index);
	}

	static void fill(EnrollInfoView form, String name, String phone) {
		((TextView) form.findViewById(R.id.ae_et_name)).setText(name);
		((TextView) form.findViewById(R.id.ae_et_phone)).setText(phone);
	}

	static void pay(EnrollActivity enroll) {
		enroll.findViewById(R.id.bottom_panel_pay_button).performClick();
	}

	/** Job 7 up to WeChat's pay answer: panel, order, pay request; the stand-in answers. */
	static Intent enrolAndPay(EnrollActivity enroll, int payResult) {
		// Set before paying, so the pay step answers with this code.
		WXAPIFactory.setPayResult(payResult);
		// The first tap checks the forms and opens the bottom panel. The second tap, with the
		// panel open, creates the order and requests payment.
		pay(enroll);
		assertEquals(View.VISIBLE, enroll.findViewById(R.id.bottom_panel).getVisibility());
		pay(enroll);
		// The next started intent is the pay answer, or the result screen when nothing is due.
		return awaitStarted();
	}

	@Test
	public void enrolFromAccountThenPaysThroughWeChat() throws Exception {
		String userId = login();
		loadActivities();
		EnrollActivity enroll = enrol("101");
		assertEquals("千岛湖环湖骑行", text(enroll, R.id.page_title));
		// Logged in, the first form is filled from the account's name and phone.
		assertEquals("李明", text(form(enroll, 0), R.id.ae_et_name));
		assertEquals("13800000001", text(form(enroll, 0), R.id.ae_et_phone));
		assertEquals("¥398.00", text(enroll, R.id.bottom_panel_price));
		assertEquals("¥0.00", text(enroll, R.id.bottom_panel_total_money));
		// 101 costs ¥398.00 per person, so one enrolee needs ¥398.00 in all.
		assertEquals("需支付：¥398.00", text(enroll, R.id.total_price));
		Intent answer = enrolAndPay(enroll, 0);
		assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
		JsonObject order = serverOrder(userId, enroll.getOrderId());
		// The server order holds the status set by the pay request and the total in cents, 39800
		// for one person.
		assertEquals(6, order.get("status").getAsInt());
		assertEquals(39800, order.getAsJsonObject("totalPrice").get("cost").getAsInt());
	}

	@Test
	public void paidAnswerShowsSuccessWhoseButtonsGoHome() {
		login();
		loadActivities();
		EnrollActivity enroll = enrol("101");
		// The pay answer intent is handed to WXPayEntryActivity, which must start the result
		// screen with isSuccess and orderId.
		start(WXPayEntryActivity.class, enrolAndPay(enroll, 0));
		Intent result = awaitStarted();
		assertTrue(result.getBooleanExtra("isSuccess", false));
		assertEquals(enroll.getOrderId(), result.getStringExtra("orderId"));
		EnrollResultActivity screen = start(EnrollResultActivity.class, result);
		assertEquals("支付成功，报名完成", text(screen, R.id.enroll_result_text));
		assertEquals(View.GONE, screen.findViewById(R.id.enroll_result_close_button).getVisibility());
		// Each pair is a button and the HomeActivity position it must request: the order button 1,
		// the browse button 0.
		int[][] buttons = {{R.id.check_order, 1}, {R.id.enroll_result_browse_button, 0}};
		for (int[] button : buttons) {
			screen.findViewById(button[0]).performClick();
			Intent home = nextStarted();
			assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
			assertEquals(button[1], home.getIntExtra("position", -1));
		}
		// Back also goes home at position 0.
		screen.onBackPressed();
		assertEquals(0, nextStarted().getIntExtra("position", -1));
	}

	@Test
	public void unpaidAnswerShowsFailureAndCancelClosesEnrolment() {
		login();
		loadActivities();
		// Pay code -1 gives the failure screen, which hides the order button and closes on its
		// close button.
		start(WXPayEntryActivity.class, enrolAndPay(enrol("101"), -1));
		Intent result = awaitStarted();
		assertFalse(result.getBooleanExtra("isSuccess", true));
		EnrollResultActivity screen = start(EnrollResultActivity.class, result);
		assertEquals("支付失败", text(screen, R.id.enroll_result_text));
		assertEquals(View.GONE, screen.findViewById(R.id.check_order).getVisibility());
		screen.findViewById(R.id.enroll_result_close_button).performClick();
		assertTrue(screen.isFinishing());

		EnrollActivity enroll = enrol("101");
		// Pay code -2 is a cancel.
		WXPayEntryActivity entry = start(WXPayEntryActivity.class, enrolAndPay(enroll, -2));
		assertEquals("已取消", ShadowToast.getTextOfLatestToast());
		// Cancelling closes both the enrolment and the entry screen and starts nothing.
		assertTrue(enroll.isFinishing() && entry.isFinishing());
		assertNull(nextStarted());
	}

	@Test
	public void formsAreLimitedAndChecked() {
		loadActivities();
		EnrollActivity enroll = enrol("101");
		// Starting from one form, five taps try to add five people: four succeed, the fifth is
		// refused at the limit of 5, and the total is 5 x 398 = 1990.
		for (int i = 0; i < 5; i++) {
			shadowOf(enroll).clickMenuItem(1);
		}
		assertEquals("最多可代替5人报名", ShadowToast.getTextOfLatestToast());
		assertEquals("5", text(enroll, R.id.bottom_panel_count));
		assertEquals("需支付：¥1990.00", text(enroll, R.id.total_price));
		// Removes forms from the last down to the first. The last remaining form refuses, leaving
		// a count of 1.
		for (int i = 4; i >= 0; i--) {
			form(enroll, i).findViewById(R.id.ae_iv_enroll).performClick();
		}
		assertEquals("至少要报名一位！", ShadowToast.getTextOfLatestToast());
		assertEquals("1", text(enroll, R.id.bottom_panel_count));

		String[][] cases = {{"", "13800000001", "请填写报名人姓名"}, {"李 明", "13800000001", "姓名含有不允许的字符"},
				{"李明", "", "请填写报名人手机号"}, {"李明", "1380000", "手机号格式不正确"}};
		// Each bad name or phone shows its toast and keeps the panel closed.
		for (String[] c : cases) {
			fill(form(enroll, 0), c[0], c[1]);
			pay(enroll);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
			assertEquals(View.GONE, enroll.findViewById(R.id.bottom_panel).getVisibility());
		}
		// A number with a dash passes, so the phone rule accepts more than eleven-digit mobiles.
		fill(form(enroll, 0), "李明", "0571-8888888");
		pay(enroll);
		assertEquals(View.VISIBLE, enroll.findViewById(R.id.bottom_panel).getVisibility());
		// a person added while the panel is open closes it, so the new form is checked too
		shadowOf(enroll).clickMenuItem(1);
		assertEquals(View.GONE, enroll.findViewById(R.id.bottom_panel).getVisibility());
		pay(enroll);
		assertEquals("请填写报名人姓名", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void depositTotalsInCentsAndFreeOrderSucceedsAtOnce() throws Exception {
		String userId = login();
		loadActivities();
		// Two people on 102 at ¥300.00 each need ¥600.00, which the server stores as 60000 cents.
		EnrollActivity enroll = enrol("102");
		shadowOf(enroll).clickMenuItem(1);
		fill(form(enroll, 1), "王芳", "13900000002");
		assertEquals("¥300.00", text(enroll, R.id.bottom_panel_price));
		assertEquals("¥980.00", text(enroll, R.id.bottom_panel_total_money));
		assertEquals("需支付：¥600.00", text(enroll, R.id.total_price));
		// The pay code does not matter here; only the created order's total is read.
		enrolAndPay(enroll, -1);
		assertEquals(60000, serverOrder(userId, enroll.getOrderId())
				.getAsJsonObject("totalPrice").get("cost").getAsInt());

		EnrollActivity free = enrol("103");
		assertEquals("需支付：¥0.00", text(free, R.id.total_price));
		// Nothing is due, so WeChat is skipped. The result screen starts at once as a success, the
		// server order has status 1, and enrolment closes.
		Intent result = enrolAndPay(free, -1);
		assertEquals(EnrollResultActivity.class.getName(), result.getComponent().getClassName());
		assertTrue(result.getBooleanExtra("isSuccess", false));
		assertEquals(1, serverOrder(userId, result.getStringExtra("orderId")).get("status").getAsInt());
		assertTrue(free.isFinishing());
	}

	@Test
	public void refusedOrUnreachableServerKeepsEnrolmentOpen() {
		loadActivities();
		EnrollActivity enroll = enrol("101");
		fill(form(enroll, 0), "李明", "13800000001");
		// The first tap opens the panel, and the second sends the order, which the server refuses
		// with the failure toast.
		pay(enroll);
		pay(enroll);
		waitFor(() -> !enroll.progressDialog.isShowing());
		assertEquals("报名失败，请稍后重试", ShadowToast.getTextOfLatestToast());

		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("server_url", "http://127.0.0.1:1").commit();
		ShadowToast.reset();
		pay(enroll);
		// The progress dialog shows while the request runs. The unreachable case then ends with no
		// toast, no new screen and the enrolment still open.
		assertTrue(enroll.progressDialog.isShowing());
		waitFor(() -> !enroll.progressDialog.isShowing());
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
		assertFalse(enroll.isFinishing());
	}

	static OrderFragment openOrders() {
		HomeActivity home = start(HomeActivity.class, null);
		home.findViewById(R.id.tab2).performClick();
		// The order tab's fragment is tagged "order".
		waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("order") != null);
		OrderFragment orders = (OrderFragment) home.getSupportFragmentManager().findFragmentByTag("order");
		// The list has loaded once the progress dialog exists and is hidden again.
		waitFor(() -> orders.progressDialog != null && !orders.progressDialog.isShowing());
		return orders;
	}

	@Test
	public void ordersFetchMissingActivitiesAndOpenTheOrder() {
		login();
		String orderId = createOrder("101");
		assertFalse(ActivityRepository.hasActivity("101"));
		OrderFragment orders = openOrders();
		// 101 was not stored before the list opened, so opening the order list must fetch the
		// activities its orders refer to.
		assertTrue(ActivityRepository.hasActivity("101"));
		ListView list = orders.getView().findViewById(R.id.orderList);
		View row = orders.adapter.getView(0, null, list);
		assertEquals("千岛湖环湖骑行", text(row, R.id.order_list_item_title));
		assertEquals("2015.07.18~2015.07.19", text(row, R.id.order_list_item_time));
		assertEquals("浙江·千岛湖", text(row, R.id.order_list_item_place));
		assertEquals("待支付", text(row, R.id.order_list_item_status_text));
		// a null order gets an empty row, also in a recycled one; the footer is no item
		int last = orders.orders.size();
		orders.orders.add(null);
		assertEquals("", text(orders.adapter.getView(last, null, list), R.id.order_list_item_title));
		assertEquals("", text(orders.adapter.getView(last, orders.adapter.getView(0, null, list), list),
				R.id.order_list_item_title));
		// The position after the last order is the footer, which is not enabled for clicks.
		assertFalse(list.getAdapter().isEnabled(orders.orders.size()));
		orders.orders.remove(last);
		list.performItemClick(row, 0, 0);
		Intent detail = nextStarted();
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail receives the order parcelled under "order" and the people count under
		// "people".
		assertEquals(orderId, ((IActivityOrder) detail.getParcelableExtra("order")).getOrder().getId());
		assertEquals(1, detail.getIntExtra("people", 0));
	}

	@Test
	public void emptyHintThenStatusLabelsAndIcons() {
		EnrollOrderTest.<AccountData>await(cb -> AccountManager.getInstance()
				.wxLogin("code-orders" + System.nanoTime(), "pw", cb));
		loadActivities();
		OrderFragment orders = openOrders();
		assertEquals(View.VISIBLE, orders.getView().findViewById(R.id.emptyHint).getVisibility());

		IActivity ended = ActivityRepository.findActivity("104");
		// Saving status 4 on 104 locally makes that order show as ended, even though it is paid.
		ended.setStatus(4);
		ActivityRepository.saveActivities(Collections.singletonList(ended));
		String ordered = createOrder("101");
		String paying = createOrder("101");
		// paying gets a pay request but no pay notice.
		EnrollOrderTest.<IActivityOrderPay.PayData>await(cb -> OrderRepository.getInstance().payOrder(paying, cb));
		server.notifyPay(createOrder("101"), true);
		server.notifyPay(createOrder("101"), false);
		String refunded = createOrder("101");
		server.notifyPay(refunded, true);
		// refunded is paid and then refunded. ordered is refunded without payment, which shows as
		// withdrawn.
		await(cb -> OrderRepository.getInstance().refundOrder(refunded, "39800", cb));
		await(cb -> OrderRepository.getInstance().refundOrder(ordered, "39800", cb));
		server.notifyPay(createOrder("104"), true);

		HomeActivity home = (HomeActivity) orders.getActivity();
		home.findViewById(R.id.tab1).performClick();
		// Leaving the tab and waiting for the detach means the second click attaches the fragment
		// again and reloads the list.
		waitFor(() -> !orders.isAdded());
		home.findViewById(R.id.tab2).performClick();
		// Six orders were created above.
		waitFor(() -> orders.adapter.getCount() == 6 && !orders.progressDialog.isShowing());
		// newest first: ended activity, refunded, failed, paid, paying, withdrawn
		String[] labels = {"已结束", "已退订", "支付失败", "已支付，等待出行", "正在支付", "已撤销"};
		// Orange for ended, refunded and withdrawn; red for failed, paid and paying.
		int[] icons = {R.drawable.order_icon_orange, R.drawable.order_icon_orange, R.drawable.order_icon_red,
				R.drawable.order_icon_red, R.drawable.order_icon_red, R.drawable.order_icon_orange};
		for (int i = 0; i < labels.length; i++) {
			View row = orders.adapter.getView(i, null, null);
			assertEquals(labels[i], text(row, R.id.order_list_item_status_text));
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(
					R.id.order_list_item_status_icon)).getDrawable()).getCreatedFromResId());
		}
		assertEquals(View.GONE, orders.getView().findViewById(R.id.emptyHint).getVisibility());
	}

	@Test
	public void orderDetailFlipsRefundsAndShares() throws Exception {
		String userId = login();
		loadActivities();
		String orderId = createOrder("101");
		server.notifyPay(orderId, true);
		IActivityOrder order = null;
		for (IActivityOrder o : EnrollOrderTest.<IActivityOrder.OrderListData>await(cb -> OrderRepository
				.getInstance().fetchOrderList(userId, cb)).getOrderList()) {
			// Keeps the order whose id matches; the loop leaves the last match in order.
			order = orderId.equals(o.getOrder().getId()) ? o : order;
		}
		OrderDetailActivity detail = start(OrderDetailActivity.class,
				new Intent().putExtra("order", order).putExtra("people", 1));
		assertEquals("千岛湖环湖骑行", text(detail, R.id.order_detail_title));
		assertEquals("已支付", text(detail, R.id.order_detail_status));
		assertEquals("支付金额：¥398.00", text(detail, R.id.order_detail_fee));
		assertEquals("订单编号：" + orderId, text(detail, R.id.order_detail_number));

		detail.findViewById(R.id.order_detail_unsubscribe).performClick();
		// Unsubscribe flips the card to its back; the wait covers the animation.
		waitFor(() -> detail.flipped && !detail.animating);
		assertEquals(View.VISIBLE, detail.backView.getVisibility());
		assertEquals(View.GONE, detail.frontView.getVisibility());
		// Applying the refund flips back, shows the refund toast, marks the order refunded and
		// hides unsubscribe. The server's status must then be 2.
		detail.findViewById(R.id.order_refund_apply).performClick();
		waitFor(() -> !detail.flipped && !detail.animating);
		assertEquals("退订成功，款项将原路退回", ShadowToast.getTextOfLatestToast());
		assertEquals("已退订", text(detail, R.id.order_detail_status));
		assertEquals(View.GONE, detail.findViewById(R.id.order_detail_unsubscribe).getVisibility());
		assertEquals(2, serverOrder(userId, orderId).get("status").getAsInt());
		assertEquals(2, EnrollOrderTest.<IActivityOrder.OrderData>await(cb -> OrderRepository.getInstance()
				.fetchOrderDetail(orderId, cb)).getOrder().getOrder().getStatus());

		SatelliteMenu menu = detail.frontMenu;
		// The menu's three items appear asynchronously.
		waitFor(() -> menu.getChildCount() == 3);
		menu.getChildAt(0).performClick();
		menu.getChildAt(1).performClick();
		// The first activity started after tapping items 0 and 1 must be WXEntryActivity.
		Intent share = awaitStarted();
		assertEquals("com.travel.lvjianghu.wxapi.WXEntryActivity", share.getComponent().getClassName());
	}
}
