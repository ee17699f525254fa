/*
 * Crops and blurs one page bitmap on a background thread with ImageUtil.cropBlur. The result is
 * stored in the shared static FeaturedFragment.pageBitmaps array at the page's data index. It is
 * also set as the owner's blur background, but only when that index is the page shown now.
 */
package com.travel.lvjianghu.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.travel.lvjianghu.util.ImageUtil;

final class FeaturedBitmapLoadTask extends AsyncTask<Bitmap, Void, Bitmap> {

    final FeaturedItemFragment owner;
    private int position;

    FeaturedBitmapLoadTask(final FeaturedItemFragment owner, final int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    @Override
    protected final Bitmap doInBackground(final Bitmap... bitmaps) {
        // Only the first bitmap argument is used. The owner's blurBackground view goes to cropBlur
        // with it.
        return ImageUtil.cropBlur(bitmaps[0], owner.blurBackground);
    }

    @Override
    protected final void onPostExecute(final Bitmap result) {
        // A null result is dropped, so the pageBitmaps slot keeps its earlier bitmap.
        if (result != null) {
            FeaturedFragment.pageBitmaps[position] = result;
            if (owner.blurBackground != null && owner.getActivity() != null) {
                // currentPage is a pager position, so it is mapped with toDataIndex before it is
                // compared with this task's data index.
                if (position == FeaturedFragment.toDataIndex(FeaturedFragment.currentPage))
                    owner.blurBackground.setImageDrawable(new BitmapDrawable(
                        owner.getActivity().getResources(), FeaturedFragment.pageBitmaps[position]));
            }
            super.onPostExecute(result);
        }
    }
}
