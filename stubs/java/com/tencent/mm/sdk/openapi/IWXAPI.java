package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.sdk, not served); made by WXAPIFactory.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    /** Sends the request to WeChat, which answers by starting the app's wxapi entry activity. */
    boolean sendReq(BaseReq req);

    /** Turns an intent WeChat started the app with into onResp on the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
