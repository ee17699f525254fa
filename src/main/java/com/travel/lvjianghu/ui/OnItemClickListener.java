/*
 * Callback that receives the position of a clicked list row.
 */
package com.travel.lvjianghu.ui;

public interface OnItemClickListener
{
  public abstract void onItemClick(int position);
}
