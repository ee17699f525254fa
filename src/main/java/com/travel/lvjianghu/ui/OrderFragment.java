/*
 * Lists the logged-in user's orders. The view and list are built once and reused on later
 * onCreateView calls. Each onResume reloads the orders through OrderRepository behind a progress
 * dialog that cannot be dismissed by the user, and hands the result to an OrderListCallback made
 * with this fragment. The static dismissProgressDialog closes that dialog. Tapping an order opens
 * OrderDetailActivity with the order and its number of enrolled people.
 */
package com.travel.lvjianghu.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.OrderRepository;
import com.travel.lvjianghu.manager.entity.AccountData;
import com.travel.lvjianghu.manager.entityNew.IActivityOrder;
import com.travel.lvjianghu.manager.entityNew.IEnterPeople;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ListView listView;
    private TextView emptyView;
    OrderAdapter adapter;
    /**
     * Starts empty in onCreateView; onItemClick indexes straight into it.
     */
    List<IActivityOrder> orders;
    ProgressDialog progressDialog;

    private View rootView;
    private AccountData.UserInfo userInfo;

    /**
     * Does nothing if no dialog was ever made, which is the case when onResume found no user.
     */
    static void dismissProgressDialog(OrderFragment fragment) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and wires the views only on the first call; later calls return the cached view
        // with its list and adapter intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order, container, false);

            listView = (ListView) rootView.findViewById(R.id.orderList);
            emptyView = (TextView) rootView.findViewById(R.id.emptyHint);
            // The ListView shows emptyHint whenever the adapter has no rows.
            listView.setEmptyView(emptyView);
            orders = new ArrayList<IActivityOrder>();
            adapter = new OrderAdapter(this, getActivity());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            // Not selectable, so a tap on the footer is no item click.
            listView.addFooterView(inflater.inflate(R.layout.footer, null), null, false);
        }

        // A View can have only one parent, so the cached view is detached from its old container
        // before it is returned; otherwise adding it again would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // There is no header and the footer is not selectable, so the click position equals the
        // index in orders.
        IActivityOrder order = orders.get(position);

        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("order", order);
        List<IEnterPeople> peoples = order.getEnterPeople();
        // A null enter-people list is sent as a count of 0.
        int peopleCount = 0;
        if (peoples != null) {
            peopleCount = peoples.size();
        }
        intent.putExtra("people", peopleCount);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is re-read on every resume so a login or logout elsewhere is picked up. With no
        // user there is no dialog and no fetch, and the list keeps what it showed before.
        userInfo = AccountDbHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            // The dialog is built once and reused. It cannot be cancelled by back or an outside
            // touch, so it stays up until dismissProgressDialog is called.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(getString(R.string.loading));
            }
            progressDialog.show();

            OrderRepository.getInstance().fetchOrderList(
                userInfo.getId(), new OrderListCallback(this));
        }
    }
}
