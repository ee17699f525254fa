package com.travel.lvjianghu;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * The base of every screen. The Up arrow that a screen enables in its action bar closes it.
 */
public class BaseActivity extends AppCompatActivity {

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
