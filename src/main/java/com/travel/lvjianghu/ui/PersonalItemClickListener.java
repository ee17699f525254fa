package com.travel.lvjianghu.ui;

import android.content.Intent;

import com.travel.lvjianghu.manager.entityNew.IActivity;

/**
 * Opens the detail screen for the clicked activity, passing its id as "id" and its title as
 * "name".
 */
final class PersonalItemClickListener implements OnItemClickListener
{
    PersonalItemClickListener(PersonalFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
        // The position indexes fragment.activities directly. The placeholder row has no
        // listener, so an empty list is not indexed here.
        IActivity activity = fragment.activities.get(position);
        Intent intent = new Intent(fragment.getActivity(), DetailNewActivity.class);
        intent.putExtra("id", activity.getId());
        intent.putExtra("name", activity.getTitle());
        fragment.startActivity(intent);
    }

    final PersonalFragment fragment;
}
