package com.travel.lvjianghu.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.travel.lvjianghu.BaseActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.OrderRepository;
import com.travel.lvjianghu.manager.entityNew.IActivity;
import com.travel.lvjianghu.manager.entityNew.IActivityOrder;
import com.travel.lvjianghu.manager.entityNew.IActivityPrice;
import com.travel.lvjianghu.manager.entityNew.IPrice;
import com.travel.lvjianghu.menu.SatelliteMenu;
import com.travel.lvjianghu.util.DateUtil;
import com.travel.lvjianghu.util.ImageUtil;
import com.travel.lvjianghu.util.ToastUtil;

import java.util.List;

/**
 * One order and its activity. The front shows the order, the back the refund form; the card flips
 * between them in two legs (Flip3DAnimation + FlipAnimationListener). Opened with the extras
 * "order" (IActivityOrder) and "people" (the number of people on the order).
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    IActivityOrder orderData;
    IActivity activity;
    int people;
    /**
     * The amount the order paid, in hundredths: the per-person deposit (deposit mode) or total,
     * times the number of people, as EnrollActivity charged it.
     */
    long refundFee;
    View frontView, backView;
    SatelliteMenu frontMenu, backMenu;
    LinearLayout bottomBar;
    boolean animating;
    boolean flipped;
    ProgressDialog progressDialog;
    private View contentLayout;
    private TextView statusText;
    private Button unsubscribeButton;

    /**
     * Second leg of a flip: the card turns in from fromDegrees to toDegrees, coming back from the
     * depth the first leg moved it to.
     */
    static void finishFlip(OrderDetailActivity activity, float fromDegrees, float toDegrees) {
        float centerX = activity.contentLayout.getWidth() / 2.0f;
        float centerY = activity.contentLayout.getHeight() / 2.0f;
        Flip3DAnimation animation = new Flip3DAnimation(activity, fromDegrees, toDegrees,
                centerX, centerY, false);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new FlipAnimationListener(activity, false, fromDegrees,
                toDegrees));
        activity.contentLayout.startAnimation(animation);
    }

    /**
     * 把订单的活动分享到微信，timeline 为 true 时分享到朋友圈，否则分享给好友
     */
    static void startShare(OrderDetailActivity activity, boolean timeline) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.travel-site.example/act_detail.php?id="
                + activity.activity.getId() + "&type=30";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = activity.activity.getTitle();
        msg.description = activity.activity.getTitle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = DetailNewActivity.buildTransaction("webpage");
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    static void dismissProgress(OrderDetailActivity activity) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * After a refund: the status reads refunded, the refund button goes, and the card turns back
     * to the front.
     */
    static void showRefunded(OrderDetailActivity activity) {
        activity.showStatus(2);
        ToastUtil.showToast(activity, R.string.order_refund_success);
        if (activity.flipped) {
            activity.flip();
        }
    }

    /**
     * First leg of a flip: the card turns from 0 to 90 degrees while moving away; the listener
     * then swaps the sides and runs the second leg from -90 back to 0.
     */
    private void flip() {
        if (animating) {
            return;
        }
        float centerX = contentLayout.getWidth() / 2.0f;
        float centerY = contentLayout.getHeight() / 2.0f;
        Flip3DAnimation animation = new Flip3DAnimation(this, 0, 90, centerX, centerY, true);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new FlipAnimationListener(this, true, 90, 0));
        contentLayout.startAnimation(animation);
    }

    /**
     * Status label from the order_status_labels array; only a paid order (1) can be refunded.
     */
    private void showStatus(int status) {
        String[] labels = getResources().getStringArray(R.array.order_status_labels);
        if (status >= 0 && status < labels.length) {
            statusText.setText(labels[status]);
        }
        unsubscribeButton.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open menu first, then turns the refund form back to the front.
        if (frontMenu.isOpen()) {
            frontMenu.close();
        } else if (backMenu.isOpen()) {
            backMenu.close();
        } else if (flipped) {
            if (!animating) {
                bottomBar.setVisibility(View.VISIBLE);
                flip();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (animating) {
            return;
        }
        switch (v.getId()) {
            case R.id.order_detail_unsubscribe:
                bottomBar.setVisibility(View.GONE);
                flip();
                break;
            case R.id.order_refund_cancel:
                bottomBar.setVisibility(View.VISIBLE);
                flip();
                break;
            case R.id.order_refund_apply:
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage(getString(R.string.order_refunding));
                }
                progressDialog.show();
                OrderRepository.getInstance().refundOrder(orderData.getOrder().getId(),
                        String.valueOf(refundFee), new RefundCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_order_detail);

        orderData = getIntent().getParcelableExtra("order");
        people = getIntent().getIntExtra("people", 0);
        // Without the order or its stored activity there is nothing to show.
        if (orderData == null) {
            finish();
            return;
        }
        activity = ActivityRepository.getInstance().findActivity(orderData.getActiviyId());
        if (activity == null) {
            finish();
            return;
        }

        contentLayout = findViewById(R.id.order_detail_content);
        frontView = findViewById(R.id.order_detail_front);
        backView = findViewById(R.id.order_detail_back);
        frontMenu = (SatelliteMenu) findViewById(R.id.order_detail_front_menu);
        backMenu = (SatelliteMenu) findViewById(R.id.order_detail_back_menu);
        bottomBar = (LinearLayout) findViewById(R.id.order_detail_bottom_bar);
        statusText = (TextView) findViewById(R.id.order_detail_status);
        unsubscribeButton = (Button) findViewById(R.id.order_detail_unsubscribe);

        IActivityPrice price = activity.getPrice();
        if (price != null) {
            IPrice paid = price.getPayMode() == IActivityPrice.MODE_DEPOSIT ? price.getDeposit()
                    : price.getTotalPrice();
            refundFee = paid.getCost() * people;
        }

        ((TextView) findViewById(R.id.order_detail_title)).setText(activity.getTitle());
        ((TextView) findViewById(R.id.order_detail_time)).setText(
                getString(R.string.order_detail_time, activity.getTime().getTimeText()));
        ((TextView) findViewById(R.id.order_detail_place)).setText(
                getString(R.string.order_detail_place, activity.getPlace()));
        ((TextView) findViewById(R.id.order_detail_people)).setText(
                getString(R.string.order_detail_people, people));
        ((TextView) findViewById(R.id.order_detail_fee)).setText(
                getString(R.string.order_detail_fee, refundFee / 100.0));
        ((TextView) findViewById(R.id.order_detail_number)).setText(
                getString(R.string.order_detail_number, orderData.getOrder().getId()));
        ((TextView) findViewById(R.id.order_detail_date)).setText(
                getString(R.string.order_detail_date, DateUtil.formatDate(
                        orderData.getCreateTime(), "yyyyMMddHHmmss", "yyyy.MM.dd HH:mm")));
        ((TextView) findViewById(R.id.order_refund_fee)).setText(
                getString(R.string.order_refund_fee, refundFee / 100.0));
        List<String> pictures = activity.getPicture().getPicutreList();
        if (pictures != null && !pictures.isEmpty()) {
            ImageLoader.getInstance().displayImage(ImageUtil.toMobileUrl(pictures.get(0)),
                    (ImageView) findViewById(R.id.order_detail_picture));
        }
        showStatus(orderData.getOrder().getStatus());

        unsubscribeButton.setOnClickListener(this);
        findViewById(R.id.order_refund_cancel).setOnClickListener(this);
        findViewById(R.id.order_refund_apply).setOnClickListener(this);

        frontMenu.setMenuListener(new OrderMenuItemListener(this));
        backMenu.setMenuListener(new OrderMenuItemListener(this));
        new Handler().postDelayed(new OrderMenuPopulator(this), 500L);
    }
}
