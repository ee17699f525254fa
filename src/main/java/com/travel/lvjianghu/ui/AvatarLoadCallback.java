package com.travel.lvjianghu.ui;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.b.a;
import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.util.ToastUtil;

/**
 * Handles an avatar result; on success obj must be a String, which is appended to the server base
 * to form the image URL.
 */
final class AvatarLoadCallback implements ResultCallback {
    final MyProfileActivity activity;

    AvatarLoadCallback(MyProfileActivity myprofileactivity) {
        activity = myprofileactivity;
    }

    /**
     * Nothing is shown on failure; only onStatus and onSuccess show a toast.
     */
    @Override
    public final void onFailure() {
    }

    @Override
    public final void onStatus(SyncStatus syncstatus) {
        ToastUtil.showToast(activity, 0x7f0b00ad);
    }

    @Override
    public final void onSuccess(Object obj) {
        String s = (new StringBuilder("http://203.0.113.10:9080/lv")).append((String)obj).toString();
        // Evict the cached portrait so the new one is loaded from the server
        String s1 = com.nostra13.universalimageloader.core.a.j.a(s, a.a(new com.nostra13.universalimageloader.core.d.b(activity.portraitView), new com.nostra13.universalimageloader.core.a.h(850, 1276)));
        com.nostra13.universalimageloader.a.b.a<String, Bitmap> memoryCache = com.nostra13.universalimageloader.core.f.a().b();
        memoryCache.b(s1);
        memoryCache.a();
        // The image is reloaded only after the cache entries above are removed, so these steps
        // must stay in this order.
        com.nostra13.universalimageloader.core.f.a().a(s, activity.portraitView);
        ToastUtil.showToast(activity, 0x7f0b00ae);
    }
}
