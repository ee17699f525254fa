package com.travel.lvjianghu.manager.entityNew;

import java.util.List;

/**
 * Holder for a list of IActivity; the list is null until set.
 */
public class IActivity$ActivityList {
	private List<IActivity> activityList;

	public List<IActivity> getActivityList() {
		return activityList;
	}

	public void setActivityList(List<IActivity> activityList) {
		this.activityList = activityList;
	}
}
