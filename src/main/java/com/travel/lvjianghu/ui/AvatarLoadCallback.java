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
 * Handles an avatar result; on success result must be a String, which is appended to the server base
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
    public final void onSuccess(Object result) {
        String url = BaseHttpManager.getServerUrl() + "/lv" + (String) result;
        // Evict the cached portrait so the new one is loaded from the server
        String cacheKey = MemoryCacheUtils.generateKey(url, ImageSizeUtils.defineTargetSizeForView(new ImageViewAware(activity.portraitView), new ImageSize(850, 1276)));
        MemoryCache memoryCache = ImageLoader.getInstance().getMemoryCache();
        memoryCache.remove(cacheKey);
        memoryCache.clear();
        // The image is reloaded only after the cache entries above are removed, so these steps
        // must stay in this order.
        ImageLoader.getInstance().displayImage(url, activity.portraitView);
        ToastUtil.showToast(activity, R.string.set_avata_success);
    }
}
