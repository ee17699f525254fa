package com.travel.lvjianghu.ui;

import android.os.Bundle;

import com.travel.lvjianghu.BaseActivity;

/**
 * MainActivity's settings menu: the profile screen (PersonalFragment) on its own.
 */
public class PersonalActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new PersonalFragment()).commit();
	}
}
