/*
 * View holder for one personal_list_item row. PersonalAdapter fills picture and title right after
 * creating it in onCreateViewHolder and sets their content in onBindViewHolder.
 */
package com.travel.lvjianghu.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.travel.lvjianghu.ui.widget.LvRoundImageView;

public final class PersonalViewHolder extends RecyclerView.ViewHolder
{
    public PersonalViewHolder(PersonalAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
    }

    LvRoundImageView picture;
    TextView title;
    final PersonalAdapter adapter;
}
