/*
 * ListView adapter that shows the orders held in OrderFragment.orders. For each row it looks up
 * the order's activity in ActivityRepository and fills the title, qualification text, time, place,
 * a status label and icon, and the first picture. Rows are recycled through an OrderViewHolder
 * kept as the view tag. The adapter keeps no copy of the list, so changes to fragment.orders
 * appear only after notifyDataSetChanged.
 */
package com.travel.lvjianghu.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.entityNew.IActivity;
import com.travel.lvjianghu.manager.entityNew.IActivityOrder;
import com.travel.lvjianghu.ui.widget.LvRoundImageView;
import com.travel.lvjianghu.util.ImageUtil;

import java.util.List;

public final class OrderAdapter extends BaseAdapter {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    /**
     * The fragment serves as the data source; the context is used only to get the inflater.
     */
    public OrderAdapter(OrderFragment fragment, Context context) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // A null or empty list gives zero rows, so getView is never asked for a position in that
        // case.
        if (fragment.orders == null || fragment.orders.isEmpty()) {
            return 0;
        } else {
            return fragment.orders.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        // Returns the order at that position, or null while the list is null.
        return fragment.orders == null ? null : fragment.orders.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Orders have no stable id here, so the row position serves as the id.
        return position;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        OrderViewHolder vHolder;
        // A new row inflates order_list_item and caches its views in a holder stored as the tag; a
        // recycled row reads that holder back, so findViewById runs only once per row view.
        if (convertView == null) {
            // Inflating with a null parent ignores the parent's layout params, which is the case
            // the lint suppression above covers.
            convertView = inflater.inflate(R.layout.order_list_item, null);
            // The byte argument only selects the package-visible constructor and carries no value.
            vHolder = new OrderViewHolder(this, (byte) 0);
            vHolder.picture = ((LvRoundImageView) convertView.findViewById(R.id.order_list_item_picture));
            vHolder.title = ((TextView) convertView.findViewById(R.id.order_list_item_title));
            vHolder.qualification = ((TextView) convertView.findViewById(R.id.order_list_item_qualification));
            vHolder.time = ((TextView) convertView.findViewById(R.id.order_list_item_time));
            vHolder.place = ((TextView) convertView.findViewById(R.id.order_list_item_place));
            vHolder.statusText = ((TextView) convertView.findViewById(R.id.order_list_item_status_text));
            vHolder.statusIcon = ((ImageView) convertView.findViewById(R.id.order_list_item_status_icon));
            convertView.setTag(vHolder);
        } else {
            vHolder = (OrderViewHolder) convertView.getTag();
        }
        // Indexing relies on getCount having reported a non-empty list, because rows are requested
        // only in that case.
        IActivityOrder order = fragment.orders.get(position);

        // A null order, or one whose activity is not stored, gets an empty row: the texts, icon
        // and picture are cleared, so a recycled view shows nothing of the order it showed before.
        IActivity activity = order == null ? null : ActivityRepository.findActivity(order.getActiviyId());
        if (activity != null) {
            vHolder.title.setText(activity.getTitle());
            vHolder.qualification.setText(activity.getQualification().getDescription().getTxtDescription());
            vHolder.time.setText(activity.getTime().getTimeText());
            vHolder.place.setText(activity.getPlace());

            boolean disabled = false;
            int activityStatus = activity.getStatus();
            // The order status comes from the inner order object, and the activity status comes
            // from the stored activity.
            int orderStatus = order.getOrder().getStatus();
            ImageView statusIcon = vHolder.statusIcon;
            // Activity statuses 4 and 6 mark the activity as disabled, and every other status
            // leaves it enabled; the flag only matters for order status 1.
            switch (activityStatus) {
                case 4:
                case 6:
                    disabled = true;
                    break;
                default:
                    disabled = false;
                    break;
            }
            // The next-action label is the default and stays for any order status outside 0 to 7.
            String title = fragment.getString(R.string.order_list_action_next);
            // Each order status picks a label and a red or orange icon. Statuses 0 and 3 give the
            // same result, and status 4 matches status 1 on a disabled activity.
            switch (orderStatus) {
                case 0:
                    // The format string receives a fixed label text, and the same pattern repeats
                    // for statuses 2, 3, 5, 6 and 7.
                    title = fragment.getString(R.string.order_list_action_format, "待支付");
                    statusIcon.setImageResource(R.drawable.order_icon_red);
                    break;
                // Example: order status 1 with activity status 6 gets the payment label and the
                // orange icon, while with activity status 2 it gets the next-action label and the
                // red icon.
                case 1:
                    if (disabled) {
                        title = fragment.getString(R.string.order_list_action_patment);
                        statusIcon.setImageResource(R.drawable.order_icon_orange);
                    } else {
                        title = fragment.getString(R.string.order_list_action_next);
                        statusIcon.setImageResource(R.drawable.order_icon_red);
                    }
                    break;
                case 2:
                    title = fragment.getString(R.string.order_list_action_format,
                            "已退订");
                    statusIcon.setImageResource(R.drawable.order_icon_orange);
                    break;
                case 3:
                    title = fragment.getString(R.string.order_list_action_format,
                            "待支付");
                    statusIcon.setImageResource(R.drawable.order_icon_red);
                    break;
                case 4:
                    title = fragment.getString(R.string.order_list_action_patment);
                    statusIcon.setImageResource(R.drawable.order_icon_orange);
                    break;
                case 5:
                    title = fragment.getString(R.string.order_list_action_format,
                            "已撤销");
                    statusIcon.setImageResource(R.drawable.order_icon_orange);
                    break;
                case 6:
                    title = fragment.getString(R.string.order_list_action_format,
                            "正在支付");
                    statusIcon.setImageResource(R.drawable.order_icon_red);
                    break;
                case 7:
                    title = fragment.getString(R.string.order_list_action_format,
                            "支付失败");
                    statusIcon.setImageResource(R.drawable.order_icon_red);
                    break;
                default:
                    break;
            }
            vHolder.statusText.setText(title);
            // Only the first picture is loaded. Without pictures, displayImage gets null and
            // clears the image view.
            List<String> list = activity.getPicture().getPicutreList();
            String url = null;
            if (list != null && !list.isEmpty()) {
                // ImageUtil.toMobileUrl turns the stored picture entry into the URL loaded here,
                // whereas the personal list uses toThumbUrl.
                url = ImageUtil.toMobileUrl(list.get(0));
            }
            ImageLoader.getInstance().displayImage(url, vHolder.picture);
        } else {
            vHolder.title.setText(null);
            vHolder.qualification.setText(null);
            vHolder.time.setText(null);
            vHolder.place.setText(null);
            vHolder.statusText.setText(null);
            vHolder.statusIcon.setImageDrawable(null);
            ImageLoader.getInstance().displayImage(null, vHolder.picture);
        }

        return convertView;
    }

    final OrderFragment fragment;
}
