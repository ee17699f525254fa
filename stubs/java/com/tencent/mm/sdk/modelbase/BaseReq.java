package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk, not served): a request to WeChat.
 * getType: 1 auth, 2 send message, 4 show message from WeChat, 5 pay.
 */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
