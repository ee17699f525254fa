/*
 * Shows the detail screen for one item, looked up by the "id" extra. It has a pager of info pages
 * with one indicator dot each, a picture area whose thumbnails load in parallel, and a bottom
 * overlay that animates in and out. Thumbnails are loaded by BitmapLoadTask into pictureBitmaps,
 * tracked in loadedFlags and shown by showPicture. A vertical drag on the picture fades it, and a
 * release past 30% of its height throws it off screen and moves to the next picture. The favorite
 * and order actions need a stored user; without one they open the login screen for a result.
 * Package-private fields, and static helpers that take the activity, let callback and listener
 * objects change this state.
 */
package com.travel.lvjianghu.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.travel.lvjianghu.BaseActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.BitmapLoadTask;
import com.travel.lvjianghu.manager.FavoriteRepository;
import com.travel.lvjianghu.manager.entityNew.IActivity;
import com.travel.lvjianghu.menu.SatelliteMenu;
import com.travel.lvjianghu.ui.activityinfo.ActivityInfoPagerAdapter;
import com.travel.lvjianghu.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailNewActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Created lazily in loadPictures and shared by all the thumbnail loads; dismissProgress checks
     * it for null.
     */
    ProgressDialog progressDialog;
    IActivity activity;
    SatelliteMenu satelliteMenu;
    ImageView pictureView, thumbnailView, dimView;
    Button actionButton;
    ImageView toggleButton, favoriteButton;
    /**
     * pictureUrls, pictureBitmaps and loadedFlags are parallel: index i of each refers to the same
     * picture, and loadPictures sizes both arrays to the URL list.
     */
    List<String> pictureUrls;
    Bitmap[] pictureBitmaps;
    boolean[] loadedFlags;
    boolean favorite;
    String activityId;
    /**
     * Index in pictureUrls of the picture on display. showPicture sets it and onTouch uses it to
     * pick the next one.
     */
    int currentIndex;
    /**
     * Created in onCreate before loadPictures runs, because loadPictures and showPicture append
     * every task they start.
     */
    List<BitmapLoadTask> loadTasks;
    IWXAPI wxApi;
    /**
     * True while the overlay is shown and the content is scaled down; only toggleExpanded flips
     * it.
     */
    boolean expanded;
    /**
     * 收藏/删除响应已经返回前先不要发送下一个请求
     */
    boolean favoriteBusy;
    private RelativeLayout contentPanel, overlayPanel;
    private ViewPager picturePager;
    private TextView titleText;
    private LinearLayout indicatorLayout;
    /**
     * Raw screen Y of the last ACTION_DOWN; onTouch measures the drag distance from it.
     */
    private float touchStartY;
    private ActionBar actionBar;
    private List<ImageView> indicatorDots = new ArrayList<ImageView>();

    /**
     * Appends the current millisecond count to the type, or returns the count alone when type is
     * null; for example "img" gives "img" followed by the digits.
     */
    static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * Flips expanded and animates in both directions with the same 500 ms timing. The content
     * panel scales about its centre between 100% and 90%, and the overlay panel moves by its own
     * full height. setFillAfter keeps each end state. The favorite icon, the menu image and the
     * button styles switch between a picture set and a list set to match.
     */
    private void toggleExpanded() {
        // 内容缩小到90%，浮层从底部滑入
        expanded = !expanded;
        if (expanded) {
            dimView.setVisibility(View.VISIBLE);
            overlayPanel.setVisibility(View.VISIBLE);
            picturePager.setVisibility(View.VISIBLE);
            actionBar.hide();
            float fromX = 1.0f;
            float toX = 0.9f;
            float fromY = 1.0f;
            float toY = 0.9f;

            // Pivot values of 0.5 relative to self scale about the view's centre. RotateAnimation
            // inherits RELATIVE_TO_SELF from Animation, so the constant is the same one.
            ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            // A Y offset going from 1.0 to 0.0 of the overlay's own height starts it one full
            // height below its place and ends in position, so it slides up.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    RotateAnimation.RELATIVE_TO_SELF, 0.0f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.0f,
                    RotateAnimation.RELATIVE_TO_SELF, 1.0f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation.setDuration(500);
            translateAnimation.setFillAfter(true);
            translateAnimation
                    .setInterpolator(new AccelerateDecelerateInterpolator());
            overlayPanel.startAnimation(translateAnimation);
            contentPanel.startAnimation(scaleAnimation);
            if (favorite) {
                favoriteButton.setImageResource(R.drawable.ic_pic_favorite);
            } else {
                favoriteButton.setImageResource(R.drawable.ic_pic_no_favorite);
            }
            satelliteMenu.setMenuImage(R.drawable.ic_minus);
            satelliteMenu.setSelected(true);
            toggleButton.setImageResource(R.drawable.ic_pic_expand);
            actionButton.setBackgroundResource(R.drawable.btn_green);
        } else {
            // 内容恢复到100%，浮层滑出到底部
            actionBar.show();
            float fromX = 0.9f;
            float toX = 1.0f;
            float fromY = 0.9f;
            float toY = 1.0f;
            float fromXDelta = 0.0f;
            float toXDelta = 0.0f;
            float fromYDelta = 0.0f;
            float toYDelta = 1.0f;
            ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    RotateAnimation.RELATIVE_TO_SELF, fromXDelta,
                    RotateAnimation.RELATIVE_TO_SELF, toXDelta,
                    RotateAnimation.RELATIVE_TO_SELF, fromYDelta,
                    RotateAnimation.RELATIVE_TO_SELF, toYDelta);
            translateAnimation.setDuration(500);
            translateAnimation.setFillAfter(true);
            translateAnimation
                    .setInterpolator(new AccelerateDecelerateInterpolator());
            overlayPanel.startAnimation(translateAnimation);
            contentPanel.startAnimation(scaleAnimation);
            picturePager.setVisibility(View.GONE);
            overlayPanel.setVisibility(View.GONE);
            if (favorite) {
                favoriteButton.setImageResource(R.drawable.ic_list_favorite);
            } else {
                favoriteButton.setImageResource(R.drawable.ic_list_no_favorite);
            }

            satelliteMenu.setMenuImage(R.drawable.ic_add);
            satelliteMenu.setSelected(false);
            toggleButton.setImageResource(R.drawable.icon_activity_collapse);
            actionButton.setBackgroundResource(R.drawable.btn_border_green);
            dimView.setVisibility(View.GONE);
        }
    }

    private void addIndicators(PagerAdapter adapter) {
        if (adapter != null) {
            // Each page gets a zero-width cell with weight 1, so the dots share the row evenly;
            // with 4 pages each cell takes a quarter of the width, and its dot is centred in it.
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, LayoutParams.MATCH_PARENT);
                params.weight = 1;

                RelativeLayout container = new RelativeLayout(this);
                ImageView indicatorDot = new ImageView(this);
                indicatorDot.setBackgroundResource(R.drawable.indicator);
                RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                dotParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                container.addView(indicatorDot, dotParams);
                indicatorDots.add(indicatorDot);
                indicatorLayout.addView(container, params);
            }
            // The first dot starts selected to match the pager's first page.
            indicatorDots.get(0).setSelected(true);
        }
    }

    private void loadPictures(IActivity activity) {
        // Nothing is loaded when the item has no picture list or the list is empty; the arrays
        // then stay unset.
        pictureUrls = activity.getPicture().getPicutreList();
        if (pictureUrls != null && !pictureUrls.isEmpty()) {
            int count = pictureUrls.size();
            pictureBitmaps = new Bitmap[count];
            loadedFlags = new boolean[count];
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                // Unlike the announcement screen, this spinner can be cancelled with back, which
                // runs DetailCancelListener.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(getString(R.string.loading_bitmap));
                progressDialog.setOnCancelListener(new DetailCancelListener(
                        this));
            }

            // Checked so that a second call does not show the dialog again while it is already up.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

            // Every thumbnail load starts at once, and each callback is given its index, the full
            // picture URL and the total count.
            for (int i = 0; i < count; i++) {
                String pictureUrl = pictureUrls.get(i);
                String thumbUrl = ImageUtil.toThumbUrl(pictureUrl);
                BitmapLoadTask loadTask = new BitmapLoadTask(this, thumbUrl,
                        new DetailImageCallback(this, i, pictureUrl, count));
                loadTasks.add(loadTask);
                loadTask.execute();
            }
        }
    }

    /**
     * 切换到指定图片，缩略图尚未加载时先开始加载
     */
    static void showPicture(DetailNewActivity activity, int index, int pictureCount) {
        activity.currentIndex = index;
        String pictureUrl = activity.pictureUrls.get(index);
        String thumbUrl = ImageUtil.toThumbUrl(pictureUrl);
        // A thumbnail that has not loaded yet is requested again here with a
        // DetailPreloadCallback. The slot in pictureBitmaps is used as it is, so it may still be
        // empty when it is shown.
        if (!activity.loadedFlags[index]) {
            BitmapLoadTask loadTask = new BitmapLoadTask(activity, thumbUrl,
                    new DetailPreloadCallback(activity, index));
            activity.loadTasks.add(loadTask);
            loadTask.execute();
        }
        // The thumbnail is set first. ImageLoader then fetches the mobile-size version of the same
        // URL into the same view and replaces it when ready.
        activity.pictureView.setImageBitmap(activity.pictureBitmaps[index]);
        ImageLoader.getInstance().displayImage(ImageUtil.toMobileUrl(pictureUrl), activity.pictureView);
        new DetailBlurTask(activity).execute(activity.pictureBitmaps[index]);
        // The switcher runs 100 ms later on the main looper with the index and the count.
        new Handler().postDelayed(new DetailImageSwitcher(activity, index, pictureCount), 100L);
    }

    static void startShare(DetailNewActivity activity, boolean timeline) {
        // Runs the share on a new thread rather than on the UI thread.
        new DetailShareThread(activity, timeline).start();
    }

    static void dismissProgress(DetailNewActivity activity) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Releases the favorite button. onClick ignores taps while favoriteBusy is true, so each
     * request has to end with this call before another can be sent.
     */
    static void clearFavoriteBusy(DetailNewActivity activity) {
        activity.favoriteBusy = false;
    }

    /**
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // For 1235, the login request, a result other than RESULT_OK stops here. RESULT_OK falls
        // through to the default and, like any other code, goes to the superclass.
        switch (requestCode) {
            case 1235:
                if (resultCode != RESULT_OK) {
                    break;
                }
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu, then collapses the overlay, and only after that leaves
        // the screen.
        if (satelliteMenu.isOpen()) {
            satelliteMenu.close();
        } else {
            if (expanded) {
                toggleExpanded();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {

        // While the menu is open, any click only closes it and does nothing else.
        if (satelliteMenu.isOpen()) {
            satelliteMenu.close();
        } else {
            switch (view.getId()) {
                case R.id.dim:
                    if (expanded) {
                        toggleExpanded();
                    }
                    break;
                case R.id.btn_toggle:
                    toggleExpanded();
                    break;
                case R.id.btn_favorite:
                    // No stored user means nobody has signed in, so the login screen opens for a
                    // result with code 1235 instead.
                    if (AccountDbHelper.getInstance().getUserInfo() == null) {
                        Intent intent = new Intent(this,
                                AccountLoginActivity.class);
                        startActivityForResult(intent,
                                1235);
                    } else if (!favoriteBusy) {
                        // Set before the request, so repeated taps cannot send a second add or
                        // remove until clearFavoriteBusy runs.
                        favoriteBusy = true;
                        if (favorite) {
                            FavoriteRepository.getInstance()
                                    .removeFavorite(activity.getId(),
                                            new DetailFavoriteCallback(this));
                        } else {
                            FavoriteRepository.getInstance().addFavorite(
                                    activityId, new DetailSyncCallback(this));
                        }
                    }
                    break;
                case R.id.btn_order:
                    if (AccountDbHelper.getInstance().getUserInfo() == null) {
                        Intent intent = new Intent(this,
                                AccountLoginActivity.class);
                        startActivityForResult(intent,
                                1235);
                    } else {
                        Intent intent = new Intent(this,
                                QuestionnaireActivity.class);
                        intent.putExtra("id", activity.getId());
                        // The questionnaire receives the item's id and is started with code 1234,
                        // which onActivityResult passes to the superclass.
                        startActivityForResult(intent,
                                1234);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        actionBar = getSupportActionBar();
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
        actionBar.setDisplayShowTitleEnabled(true);
        setContentView(R.layout.activity_activity_detail_new);
        loadTasks = new ArrayList<BitmapLoadTask>();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        Intent intent = getIntent();

        activityId = intent.getStringExtra("id");
        setTitle(intent.getStringExtra("name"));
        // The favorite state is read from the repository before the views exist and picks the
        // initial icon below.
        favorite = ActivityRepository.getInstance().isFavorite(activityId);
        actionButton = (Button) findViewById(R.id.btn_order);
        contentPanel = (RelativeLayout) findViewById(R.id.content_panel);
        overlayPanel = (RelativeLayout) findViewById(R.id.overlay_panel);
        pictureView = (ImageView) findViewById(R.id.picture);
        thumbnailView = (ImageView) findViewById(R.id.thumbnail);
        dimView = (ImageView) findViewById(R.id.dim);
        toggleButton = (ImageView) findViewById(R.id.btn_toggle);
        favoriteButton = (ImageView) findViewById(R.id.btn_favorite);
        satelliteMenu = (SatelliteMenu) findViewById(R.id.satellite_menu);
        titleText = (TextView) findViewById(R.id.title);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
        picturePager = (ViewPager) findViewById(R.id.activity_pager);
        picturePager.setOnPageChangeListener(this);
        toggleButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        dimView.setOnClickListener(this);
        Handler handler = new Handler();
        // The menu initializer runs 500 ms later, as on the announcement screen.
        handler.postDelayed(new DetailMenuInitializer(this), 500L);
        satelliteMenu.setMenuListener(new DetailMenuListener(this));

        activity = ActivityRepository.getInstance().findActivity(activityId);

        // An unknown id finishes the screen at once; the views stay wired, but nothing is loaded.
        if (activity == null) {
            finish();
        } else {

            loadPictures(activity);

            if (favorite) {
                favoriteButton.setImageResource(R.drawable.ic_list_favorite);
            }

            ActivityInfoPagerAdapter adapter = new ActivityInfoPagerAdapter(this, activity);
            picturePager.setAdapter(adapter);
            addIndicators(adapter);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The dot for the selected page is selected and every other dot is cleared, but only when
        // a dot exists for that position.
        int count = indicatorDots.size();
        if (count > position) {
            for (int i = 0; i < count; i++) {
                ImageView indicatorDot = indicatorDots.get(i);
                if (position == i) {
                    indicatorDot.setSelected(true);
                } else {
                    indicatorDot.setSelected(false);
                }
            }
        }
        List<String> introductionTitleList = activity.getIntroductionTitleList();
        // Page 0 shows the fixed promotion title and page n shows introduction title n - 1, so
        // page 3 shows the title at index 2. A page past the end of the list leaves the title
        // unchanged.
        if (position == 0) {
            titleText.setText(R.string.activity_promotion);
        } else {
            if ((position - 1) < introductionTitleList.size()) {
                String title = introductionTitleList.get(position - 1);
                titleText.setText(title);
            }
        }
    }

    /**
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        int height = view.getHeight();
        // Index of the last picture, used on release to wrap the next index back to 0.
        int last = pictureUrls.size() - 1;
        float rawY = event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下的位置
                touchStartY = rawY;
                if (satelliteMenu.isOpen()) {
                    satelliteMenu.close();
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 改变image的透明度
                // 根据手指移动的距离计算Y轴移动的距离
                float moveY = rawY - touchStartY;
                // 根据Y轴移动的距离比上View的高度计算剩余的透明度
                float alpha = 1 - Math.abs(moveY / height);
                // For example, with a height of 800 and a 200-pixel drag, alpha is 1 - 0.25 = 0.75
                // and the view follows the finger by 200.
                view.setAlpha(alpha);
                view.setTranslationY(moveY);
                break;
            case MotionEvent.ACTION_UP:
                float upY = rawY - touchStartY;
                // The drag as a fraction of the view height; its sign gives the direction.
                float scale = upY / height;
                int next;
                if (currentIndex == last) {
                    next = 0;
                } else {
                    next = currentIndex + 1;
                }
                // A release under 30% of the height snaps back: with height 1000 and upY 250,
                // scale is 0.25, so the picture animates from 250 back to 0 and stays on the same
                // index.
                if (Math.abs(scale) < 0.3) {
                    pictureView.setAlpha(1.0f);
                    pictureView.setTranslationY(0.0f);
                    TranslateAnimation translateAnimation = new TranslateAnimation(RotateAnimation.RELATIVE_TO_SELF, 0f,
                            RotateAnimation.RELATIVE_TO_SELF, 0f,
                            RotateAnimation.ABSOLUTE, upY,
                            RotateAnimation.ABSOLUTE, 0f);
                    translateAnimation.setDuration(500);
                    translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                    pictureView.startAnimation(translateAnimation);
                } else {
                    pictureView.setTranslationY(0.0f);
                    float toYDelta = 0.0f;
                    // Otherwise the picture carries on off screen in the drag direction, for
                    // example from -400 to -1000 for an upward release, and
                    // DetailAnimationListener is given the next index.
                    if (upY < 0) {
                        toYDelta = -height;
                    } else {
                        toYDelta = height;
                    }
                    TranslateAnimation translateAnimation = new TranslateAnimation(RotateAnimation.RELATIVE_TO_SELF, 0f,
                            RotateAnimation.RELATIVE_TO_SELF, 0f,
                            RotateAnimation.ABSOLUTE, upY,
                            RotateAnimation.ABSOLUTE, toYDelta);
                    translateAnimation.setDuration(500);
                    translateAnimation.setInterpolator(new AccelerateInterpolator());
                    translateAnimation.setAnimationListener(new DetailAnimationListener(this, next));
                    pictureView.startAnimation(translateAnimation);
                }
            default:
                break;
        }
        // Returns true for every event except an ACTION_DOWN with the menu open, which closes the
        // menu and returns false.
        return true;
    }

}
