/*
 * Shows the installed app's version name, puts a click listener on the contact row, and on each
 * resume reflects UpdateManager's update flag in an icon and a tip text. As a StatusCallback it
 * shows a toast on success and does nothing on failure or cancel. A static instance field points
 * to the live screen from onCreate until that same screen is destroyed.
 */
package com.travel.lvjianghu.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.travel.lvjianghu.BaseActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.StatusCallback;
import com.travel.lvjianghu.manager.UpdateManager;
import com.travel.lvjianghu.util.ToastUtil;

/**
 * 关于
 * <p>
 * 显示版本信息和联系我们
 * </p>
 */
public class AboutActivity extends BaseActivity implements
        StatusCallback {

    /**
     * app version
     */
    private TextView versionText;

    /**
     * contact us
     */
    private RelativeLayout contactLayout;

    /**
     * 升级提示字段
     */
    private TextView tipText;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this object, so a
     * newer screen created before an older one is destroyed keeps its reference.
     */
    public static AboutActivity instance = null;

    private ImageView loginIcon = null;

    /**
     * Looks up the version name of this app's own package and returns null if the lookup throws
     * NameNotFoundException; onCreate then leaves the layout's text as it is.
     */
    private String getVersionName() {
        String version = null;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void onSuccess() {
        ToastUtil.showToast(this, R.string.update);
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        tipText = (TextView) findViewById(R.id.update_tip);
        contactLayout = (RelativeLayout) findViewById(R.id.about_contact);
        versionText = (TextView) findViewById(R.id.app_version);
        loginIcon = (ImageView) findViewById(R.id.login_icon);
        String version = getVersionName();
        if (version != null) {
            versionText.setText(version);
        }
        contactLayout.setOnClickListener(new AboutClickListener(this));
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Drops the reference, so a closed screen is not kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Read on every resume rather than once in onCreate, so coming back to this screen picks
        // up a change in the update flag. INVISIBLE, unlike GONE, keeps the icon's space in the
        // layout.
        UpdateManager manager = UpdateManager.getInstance();
        if (manager.isUpdateAvailable()) {
            loginIcon.setVisibility(View.VISIBLE);
        } else {
            loginIcon.setVisibility(View.INVISIBLE);
        }
        if (manager.isUpdateAvailable()) {
            tipText.setText(R.string.account_login_update_tip);
        }
        super.onResume();
    }

}
