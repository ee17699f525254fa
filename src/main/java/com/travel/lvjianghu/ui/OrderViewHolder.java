/*
 * Row cache for OrderAdapter that holds the views of one order_list_item; getView fills it once
 * and keeps it as the row view's tag.
 */
package com.travel.lvjianghu.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.travel.lvjianghu.ui.widget.LvRoundImageView;

final class OrderViewHolder
{
    private OrderViewHolder(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte parameter is ignored and only gives the adapter a reachable constructor.
     */
    OrderViewHolder(OrderAdapter adapter, byte unused)
    {
        this(adapter);
    }

    final OrderAdapter adapter;
    LvRoundImageView picture;
    TextView qualification;
    TextView place;
    ImageView statusIcon;
    TextView statusText;
    TextView time;
    TextView title;
}
