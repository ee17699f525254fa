/*
 * Runs the sign-up page for one trip, where the user fills in up to five enroller forms and pays a
 * deposit or the full price through WeChat Pay. onCreate loads the trip by the "id" extra, works
 * out per-person amounts from prices held in cents, and adds one form prefilled from the stored
 * account. The pay button works in two steps: the first press checks every form and slides up a
 * summary panel; the second press, while the panel is open, builds an OrderRequest from the
 * checked forms and sends it to OrderRepository with an EnrollOrderCallback. The page registers
 * itself on TravelApplication while alive.
 */
package com.travel.lvjianghu.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.travel.lvjianghu.BaseActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.TravelApplication;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.OrderRepository;
import com.travel.lvjianghu.manager.entity.AccountData;
import com.travel.lvjianghu.manager.entityNew.IActivity;
import com.travel.lvjianghu.manager.entityNew.IActivityOrderPay;
import com.travel.lvjianghu.manager.entityNew.IActivityPrice;
import com.travel.lvjianghu.manager.entityNew.IDescription;
import com.travel.lvjianghu.manager.entityNew.IEnterPeople;
import com.travel.lvjianghu.manager.entityNew.IPrice;
import com.travel.lvjianghu.manager.entityNew.OrderRequest;
import com.travel.lvjianghu.ui.widget.EnrollInfoException;
import com.travel.lvjianghu.ui.widget.EnrollInfoView;
import com.travel.lvjianghu.ui.widget.EnrollListener;
import com.travel.lvjianghu.util.IntentHelper;
import com.travel.lvjianghu.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EnrollActivity extends BaseActivity implements View.OnClickListener,
		EnrollListener {

	/**
	 * Item id for the "add enroller" action-bar entry, matched in onOptionsItemSelected.
	 */
	private static final int MENU_ADD = 1;

	private LinearLayout container;
	private Button submitButton;
	/**
	 * One form per enroller, in display order; its size is the head count used for totals and for
	 * the one-to-five limits.
	 */
	private List<EnrollInfoView> infoViews;
	/**
	 * Snapshot of the forms' data, taken on the first pay press and sent unchanged by the second
	 * press.
	 */
	private List<IEnterPeople> enrollers;
	private ActionBar actionBar;

	private TextView titleView, countText, totalPrice, headerText, balanceText,
			depositText;
	private String activityId;
	private IActivity activity;
	/**
	 * Per-person pay amount times the number of forms, in currency units; the order sends it back
	 * in cents.
	 */
	double totalAmount;
	ProgressDialog progressDialog;

	String orderId;
	private EditText inputField;

	public final String getOrderId() {
		return orderId;
	}

	private ImageView toggleButton, arrowIcon;
	/**
	 * True while the summary panel is up; the pay button, back key and add-enroller action all
	 * branch on it.
	 */
	private boolean panelOpen;
	/**
	 * Per-person amount due now and balance left for later, both in currency units, fixed once in
	 * onCreate.
	 */
	private double payAmount, remainAmount;
	private View mask, dimOverlay;
	private LinearLayout panel;
	private RelativeLayout bottomBar;

	// Sends the prepared order to WeChat Pay
	static void startWxPay(EnrollActivity activity, IActivityOrderPay pay) {
		IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
		PayReq req = new PayReq();
		req.appId = "YOUR_WECHAT_APP_ID";
		req.partnerId = "YOUR_WECHAT_PARTNER_ID";
		req.prepayId = pay.getPrepayId();
		req.packageValue = "Sign=WXPay";
		req.nonceStr = pay.getNonceStr();
		req.timeStamp = String.valueOf(pay.getTimeStamp());
		req.sign = pay.getRespSign();
		iwxapi.sendReq(req);
	}

	/**
	 * The dialog is only built on the first order submission, so it can still be null here.
	 */
	static void dismissProgressDialog(EnrollActivity activity) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}

	// Opens the result page in its failed state and closes this page
	static void showPayFailed(EnrollActivity activity) {
		Intent intent = new Intent(activity, EnrollResultActivity.class);
		intent.putExtra("isSuccess", false);
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * Flips panelOpen and restyles the bottom bar to match. Opening hides the keyboard, shows the
	 * panel and dark-on-white colors. Closing brings back the white-on-blue bar and hides the
	 * mask.
	 */
	private void togglePanel() {
		panelOpen = !panelOpen;
		if (panelOpen) {
			IntentHelper.hideKeyboard(this);
			panel.setVisibility(View.VISIBLE);
			// Slides the panel up from one panel-height below its place (Y from 1.0 to 0.0 of its
			// own height) over 500 ms.
			TranslateAnimation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
					0f, Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			animation.setDuration(500);
			// Keeps the panel at the animation's end position once the slide finishes.
			animation.setFillAfter(true);
			animation.setInterpolator(new AccelerateDecelerateInterpolator());
			panel.startAnimation(animation);
			arrowIcon.setImageResource(R.drawable.ic_arrow_down);
			dimOverlay.setBackgroundColor(Color.BLACK);
			totalPrice.setTextColor(Color.BLACK);
			bottomBar.setBackgroundColor(Color.WHITE);
			submitButton.setBackgroundResource(R.drawable.btn_enroll_black);
			mask.setVisibility(View.VISIBLE);
		} else {
			// Reverse slide, from the resting place down by the panel's own height.
			TranslateAnimation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
					0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f);
			animation.setDuration(500);
			animation.setInterpolator(new AccelerateDecelerateInterpolator());
			panel.startAnimation(animation);
			panel.setVisibility(View.GONE);
			arrowIcon.setImageResource(R.drawable.ic_arrow_up);
			dimOverlay.setBackgroundColor(Color.WHITE);
			totalPrice.setTextColor(Color.WHITE);
			bottomBar.setBackgroundResource(R.color.enroll_bottom_bg);
			submitButton.setBackgroundResource(R.drawable.btn_enroll_blue);
			mask.setVisibility(View.GONE);
		}
	}

	@Override
	public void onEnrollClick(EnrollInfoView infoView) {
		// Refuses to remove the last remaining form, so an order always has at least one enroller.
		if (infoViews.size() <= 1) {
			ToastUtil.showToast(this, "至少要报名一位！");
			return;
		}
		container.removeView(infoView);
		infoViews.remove(infoView);
		updateTotals();
	}

	/**
	 * Refreshes the bar from the form count. For example, a 50.00 deposit with three forms gives
	 * totalAmount 150.00. The deposit and balance texts stay per-person.
	 */
	private void updateTotals() {
		int count = infoViews.size();
		totalAmount = payAmount * count;
		String payString = getString(R.string.format_money, payAmount);
		String remainString = getString(R.string.format_money, remainAmount);
		String totalString = getString(R.string.need_pay, totalAmount);
		balanceText.setText(remainString);
		depositText.setText(payString);
		totalPrice.setText(totalString);
		countText.setText(String.valueOf(count));
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open panel and only leaves the page when the panel is already down.
		if (panelOpen) {
			togglePanel();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bottom_panel_pay_button:
			// First press: gather every form's data before opening the panel.
			if (!panelOpen) {
				try {
					enrollers = new ArrayList<IEnterPeople>();
					for (EnrollInfoView iv : infoViews) {
						// Throws EnrollInfoException for a form that fails its checks. The
						// half-built list is then dropped, the message is toasted, and the panel
						// stays closed.
						IEnterPeople ep = iv.getEnterPeople();
						enrollers.add(ep);
					}
					togglePanel();
				} catch (EnrollInfoException e) {
					ToastUtil.showToast(this, e.getMessage());
					e.printStackTrace();
				}
			} else {
				// Built once and reused; it can't be dismissed by back or an outside touch while
				// the order is being created.
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(this);
					progressDialog.setIndeterminate(true);
					progressDialog.setCancelable(false);
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.setMessage(getString(R.string.creating_order));
				}
				progressDialog.show();
				IPrice totalPrice = new IPrice();
				// Converts back to cents with rounding, so 150.00 becomes 15000 even if the double
				// product is slightly off.
				totalPrice.setCost(Math.round(totalAmount * 100));
				IDescription iDescription = new IDescription();
				totalPrice.setDescription(iDescription);
				OrderRequest orderRequest = new OrderRequest(activityId,
						enrollers, totalPrice);
				// Order creation is asynchronous; the callback receives this page to report the
				// outcome on.
				OrderRepository.getInstance().createOrder(orderRequest,
						new EnrollOrderCallback(this));
			}
			break;

		case R.id.bottom_panel_arrow_layout:
			togglePanel();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		actionBar = getSupportActionBar();
		Window window = getWindow();
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		}
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			window.setStatusBarColor(Color.TRANSPARENT);
		}
		if (android.os.Build.VERSION.SDK_INT >= 16) {
			window.getDecorView()
					.setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			actionBar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
		setContentView(R.layout.activity_enroll);

		// Without the launching intent there is no trip id, so the page closes at once.
		if (getIntent() == null) {
			finish();
			return;
		}

		infoViews = new ArrayList<EnrollInfoView>();
		activityId = getIntent().getStringExtra("id");
		// Looks up the trip in the repository by id. Only a found trip registers this page on the
		// application object; otherwise the page closes.
		activity = ActivityRepository.getInstance().findActivity(activityId);
		if (activity != null) {
			TravelApplication.getInstance().enrollActivity = this;
		} else {
			finish();
			return;
		}

		IActivityPrice activityPrice = activity.getPrice();
		if (activityPrice == null) {
			finish();
		} else {
			long totalCost = activityPrice.getTotalPrice().getCost();
			int payMode = activityPrice.getPayMode();
			// In deposit mode the user pays the deposit now and the rest later; otherwise the full
			// price is paid now with no balance.
			if (payMode == IActivityPrice.MODE_DEPOSIT) {
				// 定金模式
				long depositCost = activityPrice.getDeposit().getCost();
				// Prices are stored in cents, so for a total of 20000 and a deposit of 5000 the
				// page shows 50.0 now and 150.0 remaining.
				payAmount = depositCost / 100.0;
				remainAmount = (totalCost - depositCost) / 100.0;
			} else {
				// 全款预订
				payAmount = totalCost / 100.0;
				remainAmount = 0;
			}
		}
		submitButton = (Button) findViewById(R.id.bottom_panel_pay_button);
		container = (LinearLayout) findViewById(R.id.main_container);

		inputField = (EditText) findViewById(R.id.enroll_input_field);

		arrowIcon = (ImageView) findViewById(R.id.bottom_panel_arrow);
		dimOverlay = findViewById(R.id.bottom_panel_overlay);
		totalPrice = (TextView) findViewById(R.id.total_price);
		bottomBar = (RelativeLayout) findViewById(R.id.bottom_panel_bar);
		panel = (LinearLayout) findViewById(R.id.bottom_panel);

		headerText = (TextView) findViewById(R.id.bottom_panel_text);
		balanceText = (TextView) findViewById(R.id.bottom_panel_total_money);
		depositText = (TextView) findViewById(R.id.bottom_panel_price);
		mask = findViewById(R.id.bottom_panel_mask);

		countText = (TextView) findViewById(R.id.bottom_panel_count);
		toggleButton = (ImageView) findViewById(R.id.bottom_panel_arrow_layout);
		titleView = (TextView) findViewById(R.id.page_title);
		titleView.setText(activity.getTitle());

		// The first form is added here; later forms come from the add action.
		EnrollInfoView eiv = new EnrollInfoView(this);
		eiv.setListener(this);
		eiv.markAgreed();
		container.addView(eiv);
		infoViews.add(eiv);

		AccountData.UserInfo userInfo = AccountDbHelper.getInstance()
				.getUserInfo();
		// Prefills the first form's name, gender and phone from the stored account, when one
		// exists.
		if (userInfo != null) {
			String name = userInfo.getRealName();
			int gender = userInfo.getGender();
			String phone = userInfo.getPhone();
			eiv.setName(name);
			eiv.selectType(gender);
			eiv.setPhone(phone);
		}

		submitButton.setOnClickListener(this);
		mask.setOnClickListener(this);
		toggleButton.setOnClickListener(this);
		updateTotals();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem item = menu.add(1, MENU_ADD, 1,
				R.string.btn_add_enroller);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// Drops the application's reference to this page so it isn't reached after destruction.
		TravelApplication.getInstance().enrollActivity = null;
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_ADD:
			int count = infoViews.size();
			// Caps the forms at five; a sixth press only shows a toast.
			if (count >= 5) {
				ToastUtil.showToast(this, "最多可代替5人报名");
				break;
			}
			IntentHelper.hideKeyboard(this);
			// An open panel holds the forms checked before; it closes, so the next press checks
			// the new form too.
			if (panelOpen) {
				togglePanel();
			}
			EnrollInfoView eiv = new EnrollInfoView(this);
			eiv.setListener(this);
			eiv.markAgreed();
			container.addView(eiv);
			infoViews.add(eiv);
			updateTotals();
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
