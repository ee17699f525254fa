package com.travel.lvjianghu.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the get-code control only when the phone field holds exactly 11 characters. Nothing here
 * checks that they are digits.
 */
final class PhoneTextWatcher
  implements TextWatcher
{
  PhoneTextWatcher(AccountLoginActivity paramAccountLoginActivity)
  {
    this.activity = paramAccountLoginActivity;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    if (s.length() == 11)
      this.activity.getCodeText.setEnabled(true);
    else
      this.activity.getCodeText.setEnabled(false);
  }

  final AccountLoginActivity activity;
}
