/*
 * Receives callbacks from the WeChat SDK when WeChat returns to this app. onCreate builds an
 * IWXAPI and hands it the launching intent, and the SDK then calls onReq or onResp on this
 * activity. An authorization with ERR_OK passes the returned code to AccountManager.wxLogin with a
 * LoginCallback, which finishes the activity later. Every other response shows a toast where one
 * applies and finishes at once.
 */
package com.travel.lvjianghu.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountManager;
import com.travel.lvjianghu.util.Digest;
import com.travel.lvjianghu.util.ToastUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
  private IWXAPI wxApi;

  public WXEntryActivity() {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    this.wxApi.handleIntent(this.getIntent(), this);
  }

  @Override
  public void onReq(BaseReq req) {
    // Only show-message requests are handled; other request types leave the activity open.
    switch (req.getType()) {
      // message shown from WeChat
      case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
        // The cast expects the shown message to carry a WXAppExtendObject, whose extInfo string
        // becomes the toast text.
        WXAppExtendObject extendObject = (WXAppExtendObject)((ShowMessageFromWX.Req)req).message.mediaObject;
        ToastUtil.showToast(this, extendObject.extInfo);
        this.finish();
        break;
    }
  }

  @Override
  public void onResp(BaseResp resp) {
    int errCode = resp.errCode;
    int respType = resp.getType();
    Log.d("wxentry", "respType = " + respType);
    switch (respType) {
      // auth response
      case ConstantsAPI.COMMAND_SENDAUTH:
        int resId;
        String code;
        // Denied and cancelled authorizations get their own messages; any code other than these
        // and ERR_OK falls to the unknown-error message.
        switch (resp.errCode) {
          case BaseResp.ErrCode.ERR_AUTH_DENIED:
            resId = R.string.errcode_deny;
            break;
          case BaseResp.ErrCode.ERR_USER_CANCEL:
            resId = R.string.errcode_cancel;
            break;
          case BaseResp.ErrCode.ERR_OK:
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            code = authResp.code;
            // The second argument is Digest.sha256 applied to the current time in milliseconds,
            // written as a decimal string.
            AccountManager.getInstance().wxLogin(code, Digest.sha256(System.currentTimeMillis() + ""), new LoginCallback(this));
            // Returns without a toast or finish; LoginCallback closes the activity once the login
            // completes.
            return;
          default:
            resId = R.string.errcode_unknows;
        }

        ToastUtil.showToast(this, resId);
        this.finish();
        break;
      // send message response
      case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
        switch (errCode) {
          // In the share branch a denied response shows the unknown-error message, unlike the auth
          // branch.
          case BaseResp.ErrCode.ERR_AUTH_DENIED:
            resId = R.string.errcode_unknows;
            break;
          case BaseResp.ErrCode.ERR_USER_CANCEL:
            resId = R.string.errcode_cancel;
            break;
          case BaseResp.ErrCode.ERR_OK:
            resId = R.string.errcode_success;
            break;
          default:
            resId = R.string.errcode_unknows;
        }

        ToastUtil.showToast(this, resId);
        this.finish();
        break;
      // Any other response type just closes the activity.
      default:
        this.finish();
    }
  }
}
