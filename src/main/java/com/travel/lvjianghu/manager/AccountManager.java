package com.travel.lvjianghu.manager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.travel.lvjianghu.manager.entity.AccountData;
import com.travel.lvjianghu.manager.entity.AccountData.UserInfo;

/**
 * Singleton for the account requests: the logins, the SMS code, profile updates, the portrait
 * upload, feedback and logout.
 */
public final class AccountManager extends BaseHttpManager {

    private static AccountManager instance;

    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public final void pwdLogin(String loginName, String password,
            ResultCallback<AccountData> callback) {
        String url = "/lv/i/login.action";
        JsonObject params = new JsonObject();
        params.addProperty("loginName", loginName);
        params.addProperty("password", password);
        postRequest(url, params.toString(), new AccountCallback(callback), AccountData.class);
    }

    public final void sendSmsCode(String phone, ResultCallback<Object> callback) {
        String url = "/lv/i/sendSmsCode.action";
        JsonObject params = new JsonObject();
        params.addProperty("phone", phone);
        postRequest(url, params.toString(), callback, null);
    }

    /**
     * password becomes the account's password, which later logins send.
     */
    public final void smsLogin(String phone, String code, String password,
            ResultCallback<AccountData> callback) {
        String url = "/lv/i/smsLogin.action";
        JsonObject params = new JsonObject();
        params.addProperty("phone", phone);
        params.addProperty("code", code);
        params.addProperty("password", password);
        postRequest(url, params.toString(), new AccountCallback(callback), AccountData.class);
    }

    public final void wxLogin(String code, String password,
            ResultCallback<AccountData> callback) {
        String url = "/lv/i/wxLogin.action";
        JsonObject params = new JsonObject();
        params.addProperty("code", code);
        params.addProperty("password", password);
        postRequest(url, params.toString(), new AccountCallback(callback), AccountData.class);
    }

    /**
     * Sends the whole user with the name of the field that changed; on success the given user is
     * stored.
     */
    public final void updateUser(UserInfo userInfo, UpdateType type, StatusCallback callback) {
        String url = "/lv/i/updateUser.action";
        JsonObject params = new Gson().toJsonTree(userInfo).getAsJsonObject();
        params.addProperty("updateType", type.name());
        postRequest(url, params.toString(), new UserUpdateCallback(userInfo, callback),
                AccountData.class);
    }

    /**
     * Answers the portrait's server path ("url") to the callback.
     */
    public final void uploadAvatar(String filePath, ResultCallback<String> callback) {
        new ApiRequestTask(this, new AvatarUploadCallback(callback)).execute(
                (Object[]) new String[] {"/lv/i/uploadPortrait.action", filePath});
    }

    public final void addFeedback(String content, ResultCallback<Object> callback) {
        String url = "/lv/i/addFeedback.action";
        JsonObject params = new JsonObject();
        params.addProperty("content", content);
        postRequest(url, params.toString(), callback, null);
    }

    /**
     * Later requests go without the user; the caller clears the stored data.
     */
    public final void logout(ResultCallback<Object> callback) {
        ClientInfo.getInstance().setUser(null, null);
        callback.onSuccess(null);
    }
}
