/*
 * Settings screen with about, feedback and logout rows, plus an update badge. The badge reflects
 * UpdateManager's update flag when the screen is created. The logout row is shown only while a
 * user is stored. Logout opens a LogoutDialog with this activity as its SyncStatusListener. When
 * the reported status is OK or ConnectionFailed, the app's launch activity is started with
 * FLAG_ACTIVITY_CLEAR_TASK and all account data is cleared.
 */
package com.travel.lvjianghu.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.travel.lvjianghu.BaseActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.UpdateManager;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.ui.widget.LogoutDialog;
import com.travel.lvjianghu.ui.widget.SyncStatusListener;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, SyncStatusListener {

    private RelativeLayout aboutView, feedbackView, logoutView;
    private ImageView badgeView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        badgeView = (ImageView) findViewById(R.id.badgeView);
        // Checked only in onCreate; INVISIBLE keeps the badge's space in the layout.
        if (UpdateManager.getInstance().isUpdateAvailable()) {
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.INVISIBLE);
        }

        aboutView = (RelativeLayout) findViewById(R.id.aboutView);
        feedbackView = (RelativeLayout) findViewById(R.id.settingsFeedbackView);
        logoutView = (RelativeLayout) findViewById(R.id.logoutView);

        aboutView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        logoutView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-checked on every resume so the row follows a login or logout made elsewhere.
        if (AccountDbHelper.getInstance().getUserInfo() == null) {
            logoutView.setVisibility(View.GONE);
        } else {
            logoutView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStatusChanged(final SyncStatus syncStatus) {
        // Any other sync status does nothing, and the stored account stays in place.
        if (syncStatus == SyncStatus.OK || syncStatus == SyncStatus.ConnectionFailed) {
            PackageManager packageManager = getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage(getPackageName());
            // FLAG_ACTIVITY_CLEAR_TASK asks for the activities already in the task to be removed
            // when the launch activity starts.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launchIntent);

            AccountDbHelper.getInstance().clearAll();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aboutView:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.settingsFeedbackView:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.logoutView:
                // The dialog is pinned to the bottom, spans the full width and uses its own
                // enter/exit animation.
                Dialog dialog = new LogoutDialog(this, this);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
                dialogWindow.setWindowAnimations(R.style.LogoutDialogAnimation);
                dialog.show();

                break;
        }
    }
}
