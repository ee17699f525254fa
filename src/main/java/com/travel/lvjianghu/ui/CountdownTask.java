/*
 * Timer task that sends message 1 to the login screen's countdownHandler on each tick;
 * VerifyCodeCallback schedules it once per second.
 */
package com.travel.lvjianghu.ui;

import java.util.TimerTask;

final class CountdownTask extends TimerTask
{
  CountdownTask(VerifyCodeCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public final void run()
  {
    this.callback.activity.countdownHandler.sendEmptyMessage(1);
  }

  final VerifyCodeCallback callback;
}
