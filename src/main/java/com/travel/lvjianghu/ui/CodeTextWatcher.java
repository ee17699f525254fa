/*
 * Watches the verification-code field of the login screen and enables the login button only when
 * both the code and the phone number look complete.
 */
package com.travel.lvjianghu.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.travel.lvjianghu.util.Validator;

final class CodeTextWatcher implements TextWatcher {
	CodeTextWatcher(AccountLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s,
			int start, int before, int count) {
		String phone = this.activity.phoneEdit.getText().toString();
		// Example: a 4-character code with a phone number that Validator.isPhoneNumber accepts
		// enables the button, while 3 or 5 characters, or a rejected phone number, disable it.
		if ((s.length() == 4) && (Validator.isPhoneNumber(phone))) {
			this.activity.loginButton.setEnabled(true);
			return;
		}
		this.activity.loginButton.setEnabled(false);
	}

	final AccountLoginActivity activity;
}
