package com.travel.lvjianghu.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds left spacing before every item except the first, so items are separated with no leading
 * gap.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration
{
    public ItemSpacingDecoration(PersonalFragment paramPersonalFragment, int spacing)
    {
        fragment = paramPersonalFragment;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect paramRect, View paramView, RecyclerView paramRecyclerView,
            RecyclerView.State paramState) {
        // The item at position 0 keeps zero offsets.
        if (paramRecyclerView.getChildPosition(paramView) != 0) {
            paramRect.set(spacing, 0, 0, 0);
        }
    }

    private int spacing;
    final PersonalFragment fragment;
}
