package com.travel.lvjianghu.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.travel.lvjianghu.util.Validator;

/**
 * Watches the verification code field. Login is enabled only when the code has exactly 4
 * characters and the phone field holds a valid number.
 */
final class CodeTextWatcher implements TextWatcher {
	CodeTextWatcher(AccountLoginActivity paramAccountLoginActivity) {
		this.activity = paramAccountLoginActivity;
	}

	@Override
	public final void afterTextChanged(Editable paramEditable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
		Editable localEditable = this.activity.phoneEdit.getText();
		String str = localEditable.toString();
		// The length check is on the code text; the phone number comes from the phone field.
		if ((paramCharSequence.length() == 4) && (Validator.isPhoneNumber(str))) {
			this.activity.loginButton.setEnabled(true);
			return;
		}
		this.activity.loginButton.setEnabled(false);
	}

	final AccountLoginActivity activity;
}
