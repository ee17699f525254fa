/*
 * Shows the outcome of an enrollment payment, chosen by the boolean "isSuccess" extra, which is
 * false when missing. On success it asks OrderRepository for the order's details when an "orderId"
 * extra is present. It then shows buttons that return to HomeActivity on a given tab. On failure
 * only a close button is shown, and it just finishes this page.
 */
package com.travel.lvjianghu.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.travel.lvjianghu.BaseActivity;
import com.travel.lvjianghu.HomeActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.OrderRepository;

public class EnrollResultActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView resultText;
	private ImageView homeButton, browseButton, closeButton, resultIcon;
	/**
	 * Outcome read from the intent in onCreate; it decides which buttons show and what back does.
	 */
	private boolean success;

	@Override
	public void onBackPressed() {
		// After a successful payment, back goes to HomeActivity's tab 0 instead of the previous
		// page. CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity and removes the screens
		// stacked above it.
		if (success) {
			Intent intent = new Intent(this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("position", 0);
			startActivity(intent);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.enroll_result_close_button:
			finish();
			break;

		// Goes to HomeActivity with tab position 1, while the browse button below uses position 0.
		case R.id.check_order:
			intent = new Intent(this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("position", 1);
			startActivity(intent);
			break;

		case R.id.enroll_result_browse_button:
			intent = new Intent(this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("position", 0);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getSupportActionBar();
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
		setContentView(R.layout.activity_enroll_result);
		resultIcon = (ImageView) findViewById(R.id.enroll_result_icon);
		resultText = (TextView) findViewById(R.id.enroll_result_text);
		homeButton = (ImageView) findViewById(R.id.check_order);
		browseButton = (ImageView) findViewById(R.id.enroll_result_browse_button);
		closeButton = (ImageView) findViewById(R.id.enroll_result_close_button);
		homeButton.setOnClickListener(this);
		browseButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		// Defaults to failure when the extra is absent.
		success = getIntent().getBooleanExtra("isSuccess", false);
		if (success) {
			String orderId = getIntent().getStringExtra("orderId");
			if (orderId != null) {
				// Requests the order's details with no callback, so nothing on this page waits for
				// the reply.
				OrderRepository.getInstance().fetchOrderDetail(orderId, null);
			}
			resultIcon.setImageResource(R.drawable.ic_enroll_success);
			resultText.setText(R.string.paySuccess);
			homeButton.setVisibility(View.VISIBLE);
			browseButton.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.GONE);
		} else {
			resultIcon.setImageResource(R.drawable.ic_enroll_failed);
			resultText.setText(R.string.payFailed);
			homeButton.setVisibility(View.GONE);
			browseButton.setVisibility(View.GONE);
			closeButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
