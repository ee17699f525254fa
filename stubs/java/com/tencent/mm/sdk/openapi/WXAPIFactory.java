package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk, not served; the WeChat app is
 * not there either). Its IWXAPI answers each request as WeChat would: on the main thread it
 * starts the app's wxapi entry activity (package of the context; WXEntryActivity for sign-in and
 * share, WXPayEntryActivity for pay) with FLAG_ACTIVITY_NEW_TASK and the answer in the extras.
 * Sign-in is granted with the code "code-" + the request's state, a share succeeds, and a
 * payment is not made (errCode -1) unless setPayResult said otherwise.
 */
public final class WXAPIFactory {
    private static volatile int payResult = BaseResp.ErrCode.ERR_COMM;

    private WXAPIFactory() {
    }

    /** Only tests call this: the errCode the stand-in answers a PayReq with (0 paid, -2 cancel). */
    public static void setPayResult(int errCode) {
        payResult = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // appId and checkSignature are ignored here; with checkSignature set, the WeChat SDK
        // checks WeChat's signature before it talks to it.
        return new Api(context.getApplicationContext());
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true here; the WeChat SDK answers false when WeChat is not installed.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            BaseResp resp;
            String entry = "WXEntryActivity";
            // No checkArgs call here, so an incomplete request is still answered; the WeChat SDK
            // returns false for one.
            switch (req.getType()) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.state = ((SendAuth.Req) req).state;
                    auth.code = "code-" + auth.state;
                    resp = auth;
                    break;
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                    resp = new SendMessageToWX.Resp();
                    break;
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    resp = new PayResp();
                    resp.errCode = payResult;
                    entry = "WXPayEntryActivity";
                    break;
                default:
                    return false;
            }
            resp.transaction = req.transaction;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            final Intent intent = new Intent()
                    .setClassName(context.getPackageName(), context.getPackageName() + ".wxapi." + entry)
                    .putExtras(extras)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Only answers are handled here and onReq never runs; the WeChat SDK hands WeChat's
            // requests to onReq.
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey("_wxapi_command_type")) {
                return false;
            }
            BaseResp resp;
            switch (extras.getInt("_wxapi_command_type")) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    resp = new SendAuth.Resp();
                    break;
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                    resp = new SendMessageToWX.Resp();
                    break;
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    resp = new PayResp();
                    break;
                default:
                    return false;
            }
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
