/*
 * Click listener that PersonalAdapter attaches to each bound row; it forwards the row's position
 * to the adapter's itemClickListener.
 */
package com.travel.lvjianghu.ui;

import android.view.View;

final class ItemClickListener
  implements View.OnClickListener
{
  private final PersonalViewHolder viewHolder;

  ItemClickListener(PersonalAdapter adapter, PersonalViewHolder viewHolder, int position)
  {
    this.adapter = adapter;
    this.viewHolder = viewHolder;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    // The position is fixed when the row is bound, and rebinding the row replaces this listener.
    this.adapter.itemClickListener.onItemClick(this.position);
  }

  private final int position;

  final PersonalAdapter adapter;
}
