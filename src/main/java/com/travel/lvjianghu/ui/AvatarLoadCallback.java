package com.travel.lvjianghu.ui;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.ImageSizeUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.BaseHttpManager;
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
        ToastUtil.showToast(activity, R.string.set_avata_fail);
    }

    @Override
    public final void onSuccess(Object obj) {
        String s = (new StringBuilder(BaseHttpManager.getServerUrl() + "/lv")).append((String)obj).toString();
        // Evict the cached portrait so the new one is loaded from the server
        String s1 = MemoryCacheUtils.generateKey(s, ImageSizeUtils.defineTargetSizeForView(new ImageViewAware(activity.portraitView), new ImageSize(850, 1276)));
        MemoryCache memoryCache = ImageLoader.getInstance().getMemoryCache();
        memoryCache.remove(s1);
        memoryCache.clear();
        // The image is reloaded only after the cache entries above are removed, so these steps
        // must stay in this order.
        ImageLoader.getInstance().displayImage(s, activity.portraitView);
        ToastUtil.showToast(activity, R.string.set_avata_success);
    }
}
