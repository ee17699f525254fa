/*
 * Splash screen that holds the user until login, activity and ad preloading are settled, then goes
 * to HomeActivity. onCreate creates a WelcomeHandler and a WelcomeThread, both given this
 * activity, and posts a SplashRunnable after one second. waitForReady is a polling step that
 * sleeps 200 ms per round and checks flags set through the static setters and permission
 * callbacks. The handler and thread are static, so the static helpers can reach them; onDestroy
 * clears them unless the app is exiting.
 */
package com.travel.lvjianghu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.travel.lvjianghu.HomeActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.TravelApplication;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.AccountManager;
import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.FavoriteRepository;
import com.travel.lvjianghu.manager.SplashManager;
import com.travel.lvjianghu.manager.StatusCallback;
import com.travel.lvjianghu.manager.UpdateManager;
import com.travel.lvjianghu.manager.entity.AccountData;
import com.travel.lvjianghu.manager.entityNew.ActivityID;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity implements StatusCallback {

    private static final int[] splashImages = {
        R.drawable.loader_frame_1,
        R.drawable.loader_frame_2,
        R.drawable.loader_frame_3,
        R.drawable.loader_frame_4,
        R.drawable.loader_frame_5,
        R.drawable.loader_frame_6
    };

    ImageView logoView;
    ImageView secondSplashView;
    ImageView thirdSplashView;

    /**
     * Static so sendReadyMessage can reach it without an instance; set in onCreate and cleared in
     * onDestroy.
     */
    static WelcomeHandler splashHandler = null;
    private static WelcomeThread splashThread = null;

    /**
     * Number of 200 ms rounds waitForReady has slept.
     */
    private int waitCounter;

    UpdateManager updateManager;
    private boolean loginAttempted;

    boolean adsReady = false;
    boolean loginDone = false;
    /**
     * Volatile so a write made on one thread is seen by another.
     */
    volatile boolean permissionDone = false;
    boolean adDone = false;

    List<ActivityID> activityIds = new ArrayList<ActivityID>();

    /**
     * Does nothing once adsReady is set. The id is the user id, or "" when nobody is logged in,
     * and is passed on to ActivityListCallback.
     */
    final void requestAds(final String id) {
        if (adsReady == false) {
            ActivityRepository repository = ActivityRepository.getInstance();
            ActivityListCallback callback = new ActivityListCallback(this, id);
            repository.fetchActivityIdList(id, callback);
        }
    }

    static void loadSplashResource(WelcomeActivity activity, String source) {
        // A null or empty source skips loading.
        if (source != null && !source.isEmpty()) {
            SplashManager.getInstance().load(source, new SplashLoadCallback(activity));
        }
    }

    static void sendReadyMessage() {
        // Becomes a no-op after onDestroy has cleared the handler.
        if (splashHandler != null) {
            splashHandler.sendEmptyMessage(1002);
        }
    }

    static void clearSavedUser() {
        AccountDbHelper.getInstance().clearUserInfo();
    }

    // Scales the logo up, then fades it in through the listeners
    static void startLogoAnimation(WelcomeActivity activity) {
        // Grows from 1.0 to 1.1 over 2000 ms, and fillAfter keeps the final size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 0.5f, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        scaleAnimation.setDuration(2000L);
        scaleAnimation.setFillAfter(true);
        alphaAnimation.setDuration(2000L);
        alphaAnimation.setAnimationListener(new SplashAnimationListener(activity));
        // The scale listener is given the alpha animation; SplashAnimationListener watches the
        // alpha animation.
        scaleAnimation.setAnimationListener(new FadeInAnimationListener(activity, alphaAnimation));
        activity.logoView.startAnimation(scaleAnimation);
    }

    final void goHome() {
        Intent startIntent = new Intent(this, HomeActivity.class);
        startActivity(startIntent);
        // Finishing removes the splash from the back stack.
        finish();
    }

    static void setAdDone(WelcomeActivity activity) {
        activity.adDone = true;
    }

    // Returns true while the splash still has to wait for login and loading, at most 200 rounds
    final boolean waitForReady() {
        // Without a network, login and ads count as done at once, so waiting reduces to the
        // 10-round minimum and adDone.
        if (TravelApplication.getInstance().isNetworkConnected() == false) {
            loginDone = true;
            adsReady = true;
        }

        // The login check runs at most once. loginAttempted stops later rounds from calling
        // pwdLogin again while a login is in flight.
        if (loginDone == false && loginAttempted == false) {
            AccountData.UserInfo userInfo = AccountDbHelper.getInstance().getUserInfo();
            if (userInfo == null) {
                loginDone = true;
                requestAds("");
            } else {
                loginAttempted = true;
                String mobile = userInfo.getLoginName();
                String password = userInfo.getPassword();

                // Stored credentials missing a name or password are treated as no login: ads are
                // requested anonymously and the stored user is removed.
                if (mobile == null || password == null) {
                    loginDone = true;
                    requestAds("");
                    AccountDbHelper.getInstance().clearUserInfo();
                } else {
                    AccountManager accountManager = AccountManager.getInstance();
                    accountManager.pwdLogin(mobile, password, new LoginCallback(this));
                }
            }
        }

        // Keeps waiting while login is pending, fewer than 10 rounds (about 2 s) have passed, or
        // ads or the ad step are unfinished. Example: if every flag is set in round 3, it still
        // waits until round 10.
        boolean isWaiting = loginDone == false || this.waitCounter < 10 ||
            adsReady == false || adDone == false;

        // Hard cap of 200 rounds, about 40 s, after which waiting stops whatever the flags say.
        if (isWaiting == false || this.waitCounter >= 200) {
            isWaiting = false;
        }

        if (isWaiting) {
            try {
                Thread.sleep(200);
                waitCounter++;
            } catch (final java.lang.InterruptedException exc) {
                // Restores the interrupt flag. The counter is not advanced for an interrupted
                // round.
                Thread.currentThread().interrupt();
            }
        }

        return isWaiting;
    }

    static void setLoginDone(WelcomeActivity activity) {
        activity.loginDone = true;
    }

    static void setAdsReady(WelcomeActivity activity) {
        activity.adsReady = true;
    }

    static void fetchActivityDetails(WelcomeActivity activity) {
        // A null or empty id list does nothing.
        if (activity.activityIds != null && !activity.activityIds.isEmpty()) {
            ActivityRepository.saveActivityIds(activity.activityIds, false);
            List<String> ids = new ArrayList<String>();
            // Removes duplicate ids but keeps first-seen order, so [a, b, a] becomes [a, b].
            for (ActivityID activityId : activity.activityIds) {
                String id = activityId.getId();
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
            ActivityID.Idlist idlist = new ActivityID.Idlist();
            idlist.setIdlist(ids);
            ActivityRepository.getInstance().fetchActivitiesByIdList(idlist, new ActivityObjectCallback(activity));
        }
    }

    /**
     * After the activity id list of a logged-in user, fetches that user's favourite ids; the
     * callback marks them and then goes on to fetchActivityDetails.
     */
    static void onActivityListLoaded(WelcomeActivity activity, String userId) {
        FavoriteRepository.getInstance().fetchFavoriteIdList(userId, new ActivityIdCallback(activity));
    }

    @Override
    public final void onSuccess() {
        // The permission step counts as done whether it succeeds, fails or is cancelled.
        permissionDone = true;
    }

    @Override
    public final void onFailure() {
        permissionDone = true;
    }

    @Override
    public final void onCancel() {
        permissionDone = true;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 1234:
                // For request 1234, only a non-OK result marks the permission step done here.
                if (resultCode != Activity.RESULT_OK) {
                    permissionDone = true;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        // The window feature must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.welcome);

        MobclickAgent.setDebugMode(false);
        // When the app is exiting, the splash is skipped and nothing else is set up.
        if (TravelApplication.getInstance().isExiting()) {
            goHome();
            return;
        }

        updateManager = UpdateManager.getInstance();
        logoView = (ImageView) findViewById(R.id.logoView);
        secondSplashView = (ImageView) findViewById(R.id.secondSplashView);
        thirdSplashView = (ImageView) findViewById(R.id.thirdSplashView);

        waitCounter = 0;
        // The handler is assigned before the thread starts, and the delayed SplashRunnable is
        // posted to it one second later.
        splashHandler = new WelcomeHandler(this, this);
        loginDone = false;
        splashThread = new WelcomeThread(this, this);
        splashThread.start();
        splashHandler.postDelayed(new SplashRunnable(this), 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // When exiting, the static handler and thread are left untouched. Otherwise the thread is
        // cancelled and both statics are cleared.
        if (TravelApplication.getInstance().isExiting() == false) {
            splashHandler = null;
            if (splashThread != null) {
                splashThread.cancel();
                splashThread = null;
            }
            System.gc();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // Every key is consumed, including back, so the splash cannot be left with a key press.
        return true;
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Umeng's session tracking is paired with onPause.
        MobclickAgent.onResume(this);
        super.onResume();
    }
}
