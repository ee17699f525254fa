/*
 * Receives WeChat Pay results. onCreate and onNewIntent both pass the intent to
 * IWXAPI.handleIntent, so onResp runs on a fresh launch and on a reused instance. For a pay
 * response, a user cancel shows a toast and closes both the enrollment screen held by
 * TravelApplication and this activity. Any other result code opens EnrollResultActivity with
 * isSuccess and, on ERR_OK, the enrollment's order ID.
 */
package com.travel.lvjianghu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.TravelApplication;
import com.travel.lvjianghu.ui.EnrollActivity;
import com.travel.lvjianghu.ui.EnrollResultActivity;
import com.travel.lvjianghu.util.ToastUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
  private IWXAPI wxApi;

  public WXPayEntryActivity() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    this.wxApi.handleIntent(this.getIntent(), this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent keeps getIntent() in step with the newest intent.
    this.setIntent(intent);
    this.wxApi.handleIntent(intent, this);
  }

  @Override
  public void onReq(BaseReq req) {
  }

  @Override
  public void onResp(BaseResp resp) {
    // Stays false for every code except ERR_OK, so failures other than cancel open the result
    // screen with isSuccess false and a null orderId.
    boolean isSuccess = false;
    int type = resp.getType();

    // pay response
    if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
        String orderId = null;
        EnrollActivity enrollActivity;

      switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_USER_CANCEL:
          ToastUtil.showToast(this, R.string.errcode_cancel);
          enrollActivity = TravelApplication.getInstance().enrollActivity;
          if (enrollActivity != null) {
            enrollActivity.finish();
          }

          this.finish();
          return;
        case BaseResp.ErrCode.ERR_OK:
          isSuccess = true;
          enrollActivity = TravelApplication.getInstance().enrollActivity;
          // With no enrollment screen held by TravelApplication, the order ID stays null even on
          // success.
          if (enrollActivity != null) {
            orderId = enrollActivity.getOrderId();
          }
          break;
      }

      Intent intent = new Intent(this, EnrollResultActivity.class);
      intent.putExtra("isSuccess", isSuccess);
      intent.putExtra("orderId", orderId);
      this.startActivity(intent);
      this.finish();
    }
  }
}
