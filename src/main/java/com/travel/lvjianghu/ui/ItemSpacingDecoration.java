/*
 * RecyclerView decoration that puts a left gap of the given spacing before every item except the
 * first.
 */
package com.travel.lvjianghu.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration
{
    public ItemSpacingDecoration(PersonalFragment fragment, int spacing)
    {
        this.fragment = fragment;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        // Only the left offset is set, so items are spaced side by side, and the item at position
        // 0 keeps zero offsets.
        if (parent.getChildPosition(view) != 0) {
            outRect.set(spacing, 0, 0, 0);
        }
    }

    private int spacing;
    final PersonalFragment fragment;
}
