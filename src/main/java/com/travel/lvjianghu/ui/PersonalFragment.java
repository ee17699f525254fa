/*
 * Personal "me" screen with a profile header, a horizontal RecyclerView of favourite activities,
 * and rows for settings, feedback and announcements. The views are built once and reused. Each
 * onResume re-reads the stored user. With a user, it reloads the favourites and fills in the
 * nickname, gender label and portrait; without one, it only shows the login prompt. The portrait
 * and announcement rows open the login screen with request code 1234 when nobody is logged in.
 * onActivityResult records a successful return from that login.
 */
package com.travel.lvjianghu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.entity.AccountData;
import com.travel.lvjianghu.manager.entityNew.IActivity;

import java.util.List;

public class PersonalFragment extends Fragment implements View.OnClickListener {
    private ImageView portraitView, genderView;
    private TextView nicknameView;
    private TextView feedbackView;
    private TextView announcementView;
    private TextView settingsView;
    private RecyclerView recyclerView;
    private PersonalAdapter activityAdapter;

    /**
     * Replaced on each resume of a logged-in user by the activities matching the stored favourite
     * ids; the adapter is refreshed right after.
     */
    List<IActivity> activities;

    private ActivityRepository activityRepository;
    private AccountData.UserInfo userInfo;
    private View rootView;

    /**
     * Set to true when the login started with request 1234 returns RESULT_OK.
     */
    private boolean loginRequested;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One-time setup: finding views, click listeners, the horizontal layout manager, spacing
        // and the adapter all happen only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me, container, false);
            activityRepository = ActivityRepository.getInstance();
            portraitView = (ImageView) rootView.findViewById(R.id.portraitView);
            genderView = (ImageView) rootView.findViewById(R.id.genderView);
            nicknameView = (TextView) rootView.findViewById(R.id.nicknameView);
            settingsView = (TextView) rootView.findViewById(R.id.settingsView);
            feedbackView = (TextView) rootView.findViewById(R.id.feedbackView);
            announcementView = (TextView) rootView.findViewById(R.id.announcementView);

            settingsView.setOnClickListener(this);
            feedbackView.setOnClickListener(this);
            announcementView.setOnClickListener(this);

            recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            activityAdapter = new PersonalAdapter(this, getActivity());
            recyclerView.setAdapter(activityAdapter);

            // The gallery_padding dimension in whole pixels becomes the spacing given to
            // ItemSpacingDecoration.
            int marginForSpace = getResources().getDimensionPixelOffset(R.dimen.gallery_padding);
            recyclerView.addItemDecoration(new ItemSpacingDecoration(this, marginForSpace));
            activityAdapter.setOnItemClickListener(new PersonalItemClickListener(this));

            portraitView.setOnClickListener(this);
        }

        // Detaches the cached view from its previous container, since a View can have only one
        // parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a login made in another screen is shown at once.
        userInfo = AccountDbHelper.getInstance().getUserInfo();
        if (userInfo == null) {
            // Only the nickname text changes here; the gender icon, portrait and favourites list
            // keep whatever they showed before.
            nicknameView.setText(R.string.click_to_login);
        } else {
            if (userInfo != null) {
                // Favourites are looked up by their stored ids. An empty list shows the placeholder.
                activities = ActivityRepository.getActivitiesByIds(
                    ActivityRepository.getFavoriteIds());
                // The list reference was just replaced, so the adapter is told to redraw
                // everything.
                activityAdapter.notifyDataSetChanged();
            }

            // Any gender value other than GENDER_FEMALE shows the male label.
            if (userInfo.getGender() == AccountData.UserInfo.GENDER_FEMALE) {
                genderView.setImageResource(R.drawable.label_female);
            } else {
                genderView.setImageResource(R.drawable.label_male);
            }

            String nickname = userInfo.getNickName();
            String portraitUrl = userInfo.getPortraitUri();

            nicknameView.setText(nickname);
            // ImageLoader fetches the portrait and sets it on the view asynchronously.
            ImageLoader.getInstance().displayImage(portraitUrl, portraitView);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely, including the call to super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 1234 is the request code that onClick uses for the login screen.
                case 1234:
                    loginRequested = true;
                    break;
                default:
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the portrait and the announcement rows need a logged-in user; settings and feedback
        // open without one.
        switch (v.getId()) {
            case R.id.portraitView:
                if (userInfo == null) {
                    Intent intent = new Intent(getActivity(), AccountLoginActivity.class);
                    startActivityForResult(intent, 1234);
                } else {
                    Intent intent = new Intent(getActivity(), MyProfileActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.settingsView:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.feedbackView:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.announcementView:
                if (userInfo == null) {
                    Intent intent = new Intent(getActivity(), AccountLoginActivity.class);
                    startActivityForResult(intent, 1234);
                } else {
                    Intent intent = new Intent(getActivity(), AnnouncementActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
