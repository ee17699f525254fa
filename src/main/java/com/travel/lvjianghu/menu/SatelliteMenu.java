package com.travel.lvjianghu.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.travel.lvjianghu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A round main button with its items stacked above it. Tapping the main button opens or closes
 * the menu; tapping an item closes it and reports the item's id.
 */
public class SatelliteMenu extends FrameLayout implements View.OnClickListener {

    private static final int BUTTON_SIZE_DP = 48;
    private static final int ITEM_DISTANCE_DP = 56;

    private ImageView mainButton;
    private List<ImageView> itemViews = new ArrayList<ImageView>();
    private MenuItemListener listener;
    private boolean open;

    public SatelliteMenu(Context context) {
        this(context, null);
    }

    public SatelliteMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SatelliteMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mainButton = new ImageView(context);
        mainButton.setImageResource(R.drawable.ic_add);
        mainButton.setOnClickListener(this);
        addView(mainButton, buttonParams(0));
    }

    private LayoutParams buttonParams(int position) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (BUTTON_SIZE_DP * density);
        LayoutParams params = new LayoutParams(size, size,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (position * ITEM_DISTANCE_DP * density);
        return params;
    }

    public void setMenuImage(int drawableId) {
        mainButton.setImageResource(drawableId);
    }

    /**
     * Items keep their space while hidden (INVISIBLE), so the menu's size does not change when it
     * opens.
     */
    public void addItems(List<MenuItem> items) {
        for (MenuItem item : items) {
            ImageView itemView = new ImageView(getContext());
            itemView.setImageResource(item.getDrawableId());
            itemView.setTag(item.getId());
            itemView.setOnClickListener(this);
            itemView.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
            itemViews.add(itemView);
            addView(itemView, buttonParams(itemViews.size()));
        }
    }

    public void setMenuListener(MenuItemListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    public void close() {
        if (open) {
            showItems(false);
            if (listener != null) {
                listener.onMenuToggled(false);
            }
        }
    }

    private void showItems(boolean show) {
        open = show;
        for (ImageView itemView : itemViews) {
            itemView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mainButton) {
            showItems(!open);
            if (listener != null) {
                listener.onMenuToggled(open);
            }
        } else {
            // An item tap closes the menu without a toggle report; the listener hears the item.
            showItems(false);
            if (listener != null) {
                listener.onMenuItemSelected((Integer) view.getTag());
            }
        }
    }
}
