/*
 * Carries one response's activity lists (all, favorited, finished and unfinished) together with a
 * total count, as plain fields. The getters return the stored lists as they are, and return null
 * for any list that was never set.
 */
package com.travel.lvjianghu.manager.entity;

import java.util.List;

public class LvActivityData {
	/**
	 * 所有数据
	 */
	private List<LvActivity> activityList;

	/**
	 * 收藏的活动
	 */
	private List<LvActivity> favoriteActivityList;

	/**
	 * The finished and unfinished lists are set separately, and nothing here keeps them consistent
	 * with activityList.
	 */
	private List<LvActivity> finishActivityList;

	/**
	 * Set on its own and never computed from a list size, so it need not equal any list's length.
	 */
	private int totalCount;
	private List<LvActivity> unfinishActivityList;

	public List<LvActivity> getActivityList() {
		return activityList;
	}

	public List<LvActivity> getFavoriteActivityList() {
		return favoriteActivityList;
	}

	public List<LvActivity> getFinishActivityList() {
		return finishActivityList;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public List<LvActivity> getUnfinishActivityList() {
		return unfinishActivityList;
	}

	public void setActivityList(List<LvActivity> activityList) {
		this.activityList = activityList;
	}

	public void setFavoriteActivityList(List<LvActivity> favoriteActivityList) {
		this.favoriteActivityList = favoriteActivityList;
	}

	public void setFinishActivityList(List<LvActivity> finishActivityList) {
		this.finishActivityList = finishActivityList;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setUnfinishActivityList(List<LvActivity> unfinishActivityList) {
		this.unfinishActivityList = unfinishActivityList;
	}
}
