/*
 * Groups one activity with its list of user relations and a separate single relation held in
 * userAttendStatus. All three are plain fields with getters and setters; nothing here fills or
 * checks them, so each may be null.
 */
package com.travel.lvjianghu.manager.entity;

import java.util.List;

public class DetailData {
	private LvActivity activity;
	private List<ActivityUserRelation> activityUserRelationList;
	private ActivityUserRelation userAttendStatus;

	public LvActivity getActivity() {
		return activity;
	}

	public List<ActivityUserRelation> getActivityUserRelationList() {
		return activityUserRelationList;
	}

	public ActivityUserRelation getUserAttendStatus() {
		return userAttendStatus;
	}

	public void setActivity(LvActivity activity) {
		this.activity = activity;
	}

	public void setActivityUserRelationList(List<ActivityUserRelation> activityUserRelationList) {
		this.activityUserRelationList = activityUserRelationList;
	}

	public void setUserAttendStatus(ActivityUserRelation userAttendStatus) {
		this.userAttendStatus = userAttendStatus;
	}
}
