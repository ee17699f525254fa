/*
 * Watches the phone field of the login screen and enables the get-code control only while the text
 * has exactly 11 characters.
 */
package com.travel.lvjianghu.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class PhoneTextWatcher
  implements TextWatcher
{
  PhoneTextWatcher(AccountLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // Only the length is checked here; the number's format is checked by CodeTextWatcher before
    // login is enabled.
    if (s.length() == 11)
      this.activity.getCodeText.setEnabled(true);
    else
      this.activity.getCodeText.setEnabled(false);
  }

  final AccountLoginActivity activity;
}
