package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's WXAppExtendObject (com.tencent.mm.sdk, not served): app data
 * that WeChat hands back in a ShowMessageFromWX request.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
