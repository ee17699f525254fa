package com.travel.lvjianghu.ui;

import android.view.View;

/**
 * Forwards a row click to the adapter's listener, using the position captured when the row was
 * bound.
 */
final class ItemClickListener
  implements View.OnClickListener
{
  private final PersonalViewHolder viewHolder;

  ItemClickListener(PersonalAdapter paramPersonalAdapter, PersonalViewHolder paramPersonalViewHolder, int paramInt)
  {
    this.adapter = paramPersonalAdapter;
    this.viewHolder = paramPersonalViewHolder;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The listener is read at click time. This object is created only while one is set.
    OnItemClickListener localOnItemClickListener = this.adapter.itemClickListener;
    View localView = this.viewHolder.itemView;
    int i = this.position;
    localOnItemClickListener.onItemClick(i);
  }

  private final int position;

  final PersonalAdapter adapter;
}
