/*
 * Shows one announcement image fetched by a BitmapLoadTask, with a satellite menu that offers to
 * share it to WeChat. onCreate shows a spinner, starts the load and, half a second later, runs a
 * menu initializer. The image callback and the cancel listener receive the activity and can use
 * the static helpers, which take the activity as an argument. Sharing draws the image view into a
 * cached bitmap and sends it with a thumbnail at one twelfth of each side. While the menu is open,
 * a back press or a tap on the image only closes it.
 */
package com.travel.lvjianghu.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.travel.lvjianghu.BaseActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.BitmapLoadTask;
import com.travel.lvjianghu.menu.SatelliteMenu;
import com.travel.lvjianghu.util.ImageUtil;

/**
 * 公告
 */
public class AnnouncementActivity extends BaseActivity implements
        View.OnClickListener {

    ImageView shareImage;
    ProgressDialog progressDialog;
    Bitmap screenshot;
    SatelliteMenu satelliteMenu;
    BitmapLoadTask imageLoadTask;

    /**
     * 把公告图片分享到微信，timeline 为 true 时分享到朋友圈，否则分享给好友
     */
    static void shareToWeChat(AnnouncementActivity activity, boolean timeline) {
        // The view's current size sets the screenshot size, so this needs a laid-out view. The
        // screenshot is drawn once in RGB_565 and reused for later shares.
        int width = activity.shareImage.getWidth();
        int height = activity.shareImage.getHeight();
        if (activity.screenshot == null) {
            activity.screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            activity.shareImage.draw(new Canvas(activity.screenshot));
        }
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        WXImageObject imageObject = new WXImageObject(activity.screenshot);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;
        // The thumbnail is the screenshot scaled to a twelfth of each side with filtering; for
        // example 720 by 1200 pixels becomes 60 by 100.
        message.thumbData = ImageUtil.bitmapToBytes(Bitmap.createScaledBitmap(activity.screenshot,
                width / 12, height / 12, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "img" followed by the current millisecond count, which tells
        // successive share requests apart.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        // 1: 朋友圈, 0: 好友会话
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * Null-checked because the dialog is only created in onCreate.
     */
    static void dismissProgress(AnnouncementActivity activity) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // An open menu takes the first back press; only a press with the menu closed leaves the
        // screen.
        if (satelliteMenu.isOpen()) {
            satelliteMenu.close();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * @see View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View view) {
        if (satelliteMenu.isOpen()) {
            satelliteMenu.close();
        }
    }

    /**
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ActionBar actionBar = getSupportActionBar();
        Window window = getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            actionBar.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_announcement);
        satelliteMenu = (SatelliteMenu) findViewById(R.id.satellite_menu);
        shareImage = (ImageView) findViewById(R.id.announcement);
        shareImage.setOnClickListener(this);
        Handler handler = new Handler();
        // Posted on a Handler bound to the main looper, so it runs 500 ms later, after onCreate
        // has returned.
        handler.postDelayed(new AnnouncementMenuInitializer(this), 500L);
        satelliteMenu.setMenuListener(new AnnouncementMenuListener(this));
        // The dialog can be cancelled with back, since setCancelable is left at its default, but
        // not by touching outside it; cancelling runs AnnouncementCancelListener with this
        // activity.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(getString(R.string.loading_bitmap));
            progressDialog
                    .setOnCancelListener(new AnnouncementCancelListener(this));
        }

        // Shown before the load task starts, so the spinner covers the whole fetch.
        progressDialog.show();

        imageLoadTask = new BitmapLoadTask(this,
                "http://images.example/pic/red/red_fff.jpg",
                new AnnouncementImageCallback(this), (byte) 0);
        imageLoadTask.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
