package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk, not served): a request to WeChat.
 * getType answers one of the ConstantsAPI command types.
 */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
