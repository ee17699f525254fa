/*
 * Hosts three tab fragments in one container and switches among them when a tab view is clicked,
 * when back is pressed, or when a new intent arrives with a "position" extra. onCreate makes the
 * status bar transparent, hides the action bar, drops fragments restored from saved state, creates
 * the three fragments, gives each tab view a TabClickListener with its index, and selects tab 0.
 * selectTab keeps the featured fragment added and only hides it while another tab is shown. The
 * order and personal fragments are added when chosen and removed when left. currentTab records the
 * shown tab, and selectTab reads it to choose what to hide, remove and deselect.
 */
package com.travel.lvjianghu;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.travel.lvjianghu.ui.FeaturedFragment;
import com.travel.lvjianghu.ui.OrderFragment;
import com.travel.lvjianghu.ui.PersonalFragment;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {

	private ArrayList<View> tabViews;
	private Fragment featuredFragment;
	private Fragment orderFragment;
	private Fragment personalFragment;
	private Drawable savedIconDrawable;
	private ImageView tabIcon;
	/**
	 * Starts at -1 so that the first selectTab(0) differs from it and runs, and so that no
	 * previous tab view is deselected.
	 */
	private int currentTab = -1;

	@Override
	protected void onNewIntent(Intent intent) {
		// A missing extra gives 0, so such an intent brings back the featured tab.
		final int position = intent.getIntExtra("position", 0);
		selectTab(position);
		super.onNewIntent(intent);
	}

	@Override
	public void onBackPressed() {
		// Back from tab 1 or 2 first returns to tab 0; only from tab 0 does it set the
		// application's exiting flag and let the default handling finish the activity.
		if (this.currentTab != 0) {
			selectTab(0);
		} else {
			TravelApplication.getInstance().markExiting();
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置透明状态栏与透明ActionBar
		ActionBar actionBar = getSupportActionBar();
		Window window = getWindow();
		// Transparent status bar needs API 21 or later; on older versions the status bar keeps its
		// color.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// From API 16, content is laid out behind the status bar while the bars stay visible.
			View decorView = window.getDecorView();
			// Tell the system that the activity wants to layout as if there is a system window with SYSTEM_UI_FLAG_FULLSCREEN on
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			actionBar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.hide();
		setContentView(R.layout.activity_home);
		// Fragments restored from a saved state are dropped, so the tabs below add the only ones.
		if (savedInstanceState != null) {
			// commitNow runs the removals at once, so they are done before selectTab(0) adds the
			// new featured fragment to the same container.
			FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
			for (Fragment fragment : getSupportFragmentManager().getFragments()) {
				restored.remove(fragment);
			}
			restored.commitNow();
		}
		// New instances are made on each create and reused across all later tab switches of this
		// activity.
		this.featuredFragment = new FeaturedFragment();
		this.orderFragment = new OrderFragment();
		this.personalFragment = new PersonalFragment();
		initViews();
		selectTab(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initViews() {
		tabIcon = (ImageView) findViewById(R.id.icon);
		this.tabViews = new ArrayList<View>();
		// Added in tab order, so a list index equals the position selectTab receives.
		tabViews.add(this.findViewById(R.id.tab1));
		tabViews.add(this.findViewById(R.id.tab2));
		tabViews.add(this.findViewById(R.id.tab3));
		int size = tabViews.size();
		for (int i = 0; i < size; i++) {
			tabViews.get(i).setOnClickListener(new TabClickListener(this, i));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Expects 0, 1 or 2; reselecting the current tab does nothing. A larger value reaches
	 * tabViews.get and throws IndexOutOfBoundsException.
	 */
	final void selectTab(int position) {
		if (position != this.currentTab) {
			FragmentTransaction fragmentTransaction;
			Fragment lastFragment;
			switch (position) {
			case 0:
				fragmentTransaction = getSupportFragmentManager().beginTransaction();
				lastFragment = null;
				// From tab 1 or 2 that fragment is removed, so it is rebuilt the next time it is
				// chosen; the featured fragment is only ever hidden, which keeps its state.
				if (this.currentTab == 1) {
					lastFragment = this.orderFragment;
				} else if (this.currentTab == 2) {
					lastFragment = this.personalFragment;
				}
				// On the first call currentTab is -1, lastFragment stays null, and featured is
				// simply added.
				if (!this.featuredFragment.isAdded()) {
					if (lastFragment != null) {
						fragmentTransaction.remove(lastFragment);
					}
					fragmentTransaction.add(R.id.container, this.featuredFragment, "featured").commit();
				} else {
					if (lastFragment != null) {
						fragmentTransaction.remove(lastFragment);
					}
					fragmentTransaction.show(this.featuredFragment).commit();
				}
				break;
			case 1:
				fragmentTransaction = getSupportFragmentManager().beginTransaction();
				// From tab 0 the featured fragment is hidden, not removed; from tab 2 the personal
				// fragment is removed. Both add the order fragment under the tag "order".
				if (this.currentTab == 0) {
					fragmentTransaction.hide(this.featuredFragment);
					fragmentTransaction.add(R.id.container, this.orderFragment, "order").commit();
				} else if (this.currentTab == 2) {
					fragmentTransaction.remove(this.personalFragment);
					fragmentTransaction.add(R.id.container, this.orderFragment, "order").commit();
				}
				break;
			case 2:
				fragmentTransaction = getSupportFragmentManager().beginTransaction();
				// Same as case 1 with the roles swapped: the personal fragment is added under the
				// tag "mine".
				if (this.currentTab == 0) {
					fragmentTransaction.hide(this.featuredFragment);
					fragmentTransaction.add(R.id.container, this.personalFragment, "mine").commit();
				} else if (this.currentTab == 1) {
					fragmentTransaction.remove(this.orderFragment);
					fragmentTransaction.add(R.id.container, this.personalFragment, "mine").commit();
				}
				break;
			}
			// Saves tab 0's icon while it is still shown, so returning to tab 0 can restore it. At
			// -1 (the first call) the icon is still the one the layout gives tab 0.
			if (this.currentTab <= 0) {
				this.savedIconDrawable = this.tabIcon.getDrawable();
			}
			// Tabs 1 and 2 set fixed icons; tab 0 puts back the drawable saved while tab 0 was
			// last shown.
			switch (position) {
			case 0:
				this.tabIcon.setImageDrawable(savedIconDrawable);
				break;
			case 1:
				this.tabIcon.setImageResource(R.drawable.selectbar_icon_discover);
				break;
			case 2:
				this.tabIcon.setImageResource(R.drawable.selectbar_icon_user);
				break;
			}
			// Example: going from 0 to 2 deselects the first tab view, selects the third, and sets
			// currentTab to 2.
			if (this.currentTab >= 0) {
				tabViews.get(currentTab).setSelected(false);
			}
			if (position >= 0) {
				tabViews.get(position).setSelected(true);
			}
			this.currentTab = position;
		}
	}
}
