/*
 * Builds the home screen: a row of three tab views, a content area that shows the shake fragment,
 * and an action-bar item that opens the personal screen. onCreate collects the tabs in layout
 * order, gives each one a click listener that carries its position, and then selects tab 0.
 * tabViews must be filled before selectTab runs, because selectTab reads it. selectTab keeps
 * selectedTab pointing at the tab that is currently highlighted.
 */
package com.travel.lvjianghu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.travel.lvjianghu.ui.PersonalActivity;
import com.travel.lvjianghu.ui.ShakeFragment;
import com.travel.lvjianghu.ui.widget.LvCircleImageView;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

	private Fragment shakeFragment;
	private ArrayList<View> tabViews;
	private LvCircleImageView avatarView;
	private int selectedTab = 0; // 默认选择第一项

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		setContentView(R.layout.activity_main);
		avatarView = (LvCircleImageView) findViewById(R.id.main_avatar);
		// Fragment初始化
		shakeFragment = new ShakeFragment();

		// 设置Tab
		tabViews = new ArrayList<View>();
		tabViews.add(findViewById(R.id.main_tab_1));
		tabViews.add(findViewById(R.id.main_tab_2));
		tabViews.add(findViewById(R.id.main_tab_3));

		int len = tabViews.size();
		for (int i = 0; i < len; ++i) {
			tabViews.get(i).setOnClickListener(new TabClickListener(this, i));
		}

		// 默认选择第一项
		selectTab(0);

	}

	// 选中Tab
	public final void selectTab(int index) {
		// Only index 0 swaps the content fragment; any other index changes the tab highlight
		// alone.
		switch (index) {
		case 0:
			getSupportFragmentManager().beginTransaction().replace(R.id.main_content, shakeFragment, "shake").commit();
			break;
		}

		// The previous tab is cleared first. On the first call from onCreate that tab is tab 0
		// itself, which is then selected again. A negative index leaves every tab unhighlighted.
		tabViews.get(selectedTab).setSelected(false);
		if (index >= 0) {
			tabViews.get(index).setSelected(true);
		}

		selectedTab = index;
	}

	@Override
	public void onBackPressed() {
		// The application is marked as exiting before the default handling finishes this activity.
		TravelApplication.getInstance().markExiting();
		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the value that onOptionsItemSelected matches to open the personal screen.
		menu.add(1, 1, 0, R.string.featured).setIcon(R.drawable.ic_menu_setting).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			startActivity(new Intent(this, PersonalActivity.class));
			break;
		}

		return super.onOptionsItemSelected(item);
	}
}
