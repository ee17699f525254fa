/*
 * Builds the custom request headers once and then keeps them: device, password, client version,
 * user agent and login name, all held in one Properties object owned by a lazy singleton.
 * getHeaders fills that object on its first call, reading the user agent from a WebView and the
 * version code from the package manager, and returns the same object afterwards. As a result,
 * changes made through setUser show up for every later caller.
 */
package com.travel.lvjianghu.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.travel.lvjianghu.TravelApplication;

import java.util.Properties;

public final class ClientInfo {
    public static String deviceIdHeader = "x-s-deviceID";
    public static String passwordHeader = "x-s-password";
    public static String userAgentHeader = "x-s-userAgent";
    public static String clientVersionHeader = "x-s-clientVersion";
    public static String loginNameHeader = "x-s-loginName";

    private static String clientName = "YOUR_CLIENT_ID";
    private static String appName = "YOUR_CLIENT_PASSWORD";
    private static String defaultLoginName = "";

    private static ClientInfo instance = null;
    private Context context = null;
    private Properties properties = null;

    private ClientInfo() {
        context = TravelApplication.getInstance();
    }

    public static ClientInfo getInstance() {
        if (instance == null) {
            instance = new ClientInfo();
        }
        return instance;
    }

    /**
     * Returns 0 when the app's own package cannot be found.
     */
    private int getVersionCode() {
        int versionCode = 0;
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        if (pi != null) {
            versionCode = pi.versionCode;
        }
        return versionCode;
    }

    public final Properties getHeaders() {
        if (properties != null) {
            return properties;
        }
        // A WebView is created only to read its default user-agent string. Android expects WebView
        // creation on the main thread, so the first getHeaders call should come from there.
        WebView webView = new WebView(context);
        String ua = webView.getSettings().getUserAgentString();
        properties = new Properties();
        // Before any login, the password header carries the app's own value and the login name is
        // empty; setUser replaces both.
        properties.put(deviceIdHeader, clientName);
        properties.put(passwordHeader, appName);
        properties.put(loginNameHeader, defaultLoginName);
        properties.put(clientVersionHeader, String.valueOf(getVersionCode()));
        properties.put(userAgentHeader, ua);
        return properties;
    }

    /**
     * Puts the signed-in user into the login-name and password headers; nulls put the defaults
     * back.
     */
    public final void setUser(String loginName, String password) {
        getHeaders().put(loginNameHeader, loginName != null ? loginName : defaultLoginName);
        getHeaders().put(passwordHeader, password != null ? password : appName);
    }
}
