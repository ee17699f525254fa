/*
 * Process-wide Application object that stores itself as a static instance and sets up shared
 * services once in onCreate. It configures Universal Image Loader with memory and disk caches,
 * registers the WeChat API, enables push through PushAgent and installs CrashHandler as the
 * default uncaught exception handler. Other code reaches it through getInstance for the lazily
 * created database helper, a connectivity check, the exiting flag set on back from the home tab,
 * and the public wxApi and enrollActivity fields. getInstance returns null until onCreate has run.
 */
package com.travel.lvjianghu;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.lidroid.xutils.DbUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.travel.lvjianghu.manager.ClientInfo;
import com.travel.lvjianghu.ui.EnrollActivity;
import com.travel.lvjianghu.util.CrashHandler;
import com.umeng.message.PushAgent;

@SuppressLint("NewApi")
public final class TravelApplication extends Application {

	/**
	 * Assigned at the start of onCreate, before any other setup, so code run from onCreate can
	 * already use getInstance.
	 */
	private static TravelApplication instance;
	private ConnectivityManager connectivityManager;
	private DbUtils dbUtils;
	private Handler handler;
	private boolean exiting;

	/** 微信api */
	public IWXAPI wxApi;

	/** 注册界面 */
	public EnrollActivity enrollActivity;

	public static TravelApplication getInstance() {
		return instance;
	}

	/**
	 * Created on the first call and reused on later ones; transactions are enabled once, at
	 * creation.
	 */
	public final DbUtils getDbUtils() {
		if (this.dbUtils == null) {
			dbUtils = DbUtils.create(this, "lvjianghu_activity.db");
			dbUtils.configAllowTransaction(true);
		}
		return dbUtils;
	}

	public final boolean isExiting() {
		return exiting;
	}

	public final void markExiting() {
		exiting = true;
	}

	/**
	 * True as soon as any network reports CONNECTED; false before onCreate sets the manager, or
	 * when no network info is returned.
	 */
	public final boolean isNetworkConnected() {
		boolean connected = false;
		if (this.connectivityManager != null) {
			NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
			if (networkInfo != null) {
				for (int i = 0; i < networkInfo.length; i++) {
					if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						connected = true;
						break;
					}
				}
			}
		}
		return connected;
	}

	@Override
	public final void onCreate() {
		TravelApplication.instance = this;
		ClientInfo.getInstance().getHeaders();
		ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		int memoryClass = am.getMemoryClass();
		// One eighth of the app's memory class, in bytes. Example: a memory class of 64 gives 1024
		// * 1024 * 64 / 8 = 8,388,608 bytes for the LRU memory cache.
		int cacheSize = 1024 * 1024 * memoryClass / 8;
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, at the cost of alpha;
		// resetViewBeforeLoading clears the view so a reused view shows no old image while
		// loading.
		DisplayImageOptions options = builder.imageScaleType(ImageScaleType.EXACTLY).resetViewBeforeLoading(true)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// LIFO loads the most recently requested images first; denyCacheImageMultipleSizesInMemory
		// keeps one size per image URI; disk cache names are MD5 hashes, capped at 50 * 1024 *
		// 1024 = 52,428,800 bytes.
		ImageLoaderConfiguration config =
				new ImageLoaderConfiguration.Builder(this.getApplicationContext())
						.threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
						.diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
						.memoryCache(new LruMemoryCache(cacheSize)).diskCacheSize(50 * 1024 * 1024)
						.defaultDisplayImageOptions(options).build();
		// Must run before any ImageLoader display or load call, which otherwise fails because the
		// loader has no configuration.
		ImageLoader.getInstance().init(config);
		this.handler = new Handler();
		// Until this line isNetworkConnected returns false.
		connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.enable();
		// Installed last, so a crash during the setup above goes to the handler that was default
		// before.
		CrashHandler.getInstance().init(getApplicationContext());
		super.onCreate();
	}

}
