package com.travel.lvjianghu.manager;

import com.google.gson.JsonObject;
import com.travel.lvjianghu.manager.entity.LvActivityData;

/**
 * Asks the server for the day's shake draw; the answer is an LvActivityData whose activityList
 * holds the activities drawn.
 */
public final class ShakeRequestManager extends BaseHttpManager {

    private static ShakeRequestManager instance;

    public static ShakeRequestManager getInstance() {
        if (instance == null) {
            instance = new ShakeRequestManager();
        }
        return instance;
    }

    public final void requestShake(ResultCallback callback) {
        String url = "/lv/i/shakeActivity.action";
        // The user travels in the request headers; the body carries no fields.
        JsonObject params = new JsonObject();
        postRequest(url, params.toString(), callback, LvActivityData.class);
    }
}
