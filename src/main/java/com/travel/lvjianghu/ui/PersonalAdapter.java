/*
 * RecyclerView adapter for the activity list of PersonalFragment. getItemCount reports the list
 * size, or a single placeholder row when the list is null or empty, and records which case holds.
 * onBindViewHolder then shows either the empty-list image or the activity's thumbnail and title,
 * with a click listener that forwards to itemClickListener.
 */
package com.travel.lvjianghu.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.entityNew.IActivity;
import com.travel.lvjianghu.ui.widget.LvRoundImageView;
import com.travel.lvjianghu.util.ImageUtil;

import java.util.List;

public final class PersonalAdapter extends RecyclerView.Adapter
{
    public PersonalAdapter(PersonalFragment fragment,
            Context context)
    {
        this.fragment = fragment;
        // Four background colours, chosen in turn by row position and drawn behind the row
        // pictures.
        backgroundColors = new int[] { -4986641, -80423, -857683, -3017026 };
        inflater = LayoutInflater.from(context);
    }

    public final void setOnItemClickListener(
            OnItemClickListener listener)
    {
        itemClickListener = listener;
    }

    @Override
    public final int getItemCount() {
        if (fragment.activities != null) {
            int n = fragment.activities.size();
            // emptyPlaceholder is written here, so onBindViewHolder depends on RecyclerView having
            // asked for the count first; an empty or null list gives one row rather than none.
            if (n == 0) {
                emptyPlaceholder = true;
                return 1;
            } else {
                emptyPlaceholder = false;
                return n;
            }
        } else {
            emptyPlaceholder = true;
            return 1;
        }
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder, int position) {
        PersonalViewHolder vHolder = (PersonalViewHolder) holder;
        // The placeholder row shows the empty-list image, clears the title and takes no clicks.
        if (emptyPlaceholder && position == 0) {
            vHolder.picture.setImageResource(R.drawable.list_empty_tips);
            vHolder.title.setText("");
            vHolder.itemView.setOnClickListener(null);
        } else {
            IActivity activity = fragment.activities.get(position);
            if (activity != null) {
                // The URL is computed for the bound activity each time, since a recycled row
                // showed another one before. Without pictures, displayImage gets null.
                String str = null;
                List<String> list = activity.getPicture().getPicutreList();
                if (list != null && !list.isEmpty()) {
                    str = ImageUtil.toThumbUrl(list.get(0));
                }
                // Example: position 5 with four colours takes index 5 % 4 = 1, so consecutive rows
                // cycle through the colours.
                int colorIndex = position % backgroundColors.length;
                vHolder.picture.setBackgroundColor(backgroundColors[colorIndex]);
                ImageLoader.getInstance().displayImage(str, vHolder.picture);
                vHolder.title.setText(activity.getTitle());
                // When no listener has been set through setOnItemClickListener, no click handler
                // is attached, so that call must come before rows are bound for them to be
                // clickable.
                if (itemClickListener != null) {
                    View.OnClickListener listener = new ItemClickListener(this,
                            vHolder, position);
                    vHolder.itemView.setOnClickListener(listener);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.personal_list_item,
                parent, false);
        PersonalViewHolder result = new PersonalViewHolder(this, view);
        // The row layout reuses the order list item ids for its picture and title.
        result.picture = ((LvRoundImageView) view.findViewById(R.id.order_list_item_picture));
        result.title = ((TextView) view.findViewById(R.id.order_list_item_title));
        return result;
    }

    private int[] backgroundColors;
    /**
     * True when the last count was the single placeholder row.
     */
    private boolean emptyPlaceholder;
    private LayoutInflater inflater;
    /**
     * Package-visible so that ItemClickListener can forward clicks; null until
     * setOnItemClickListener is called.
     */
    OnItemClickListener itemClickListener;
    final PersonalFragment fragment;
}
