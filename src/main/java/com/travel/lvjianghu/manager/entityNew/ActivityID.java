package com.travel.lvjianghu.manager.entityNew;

import java.util.List;

/**
 * An activity's id and last update time as the id lists carry them, with the local favourite mark
 * (column "isFav").
 */
public class ActivityID extends IObjectLastUpdateData {
	private boolean isFav;

	public ActivityID() {
	}

	public ActivityID(String id, boolean isFav) {
		setId(id);
		this.isFav = isFav;
	}

	public void setFav(boolean isFav) {
		this.isFav = isFav;
	}

	/**
	 * Answer of the id list requests.
	 */
	public static class ActivityIDList {
		private List<ActivityID> activityList;

		public List<ActivityID> getActivityList() {
			return activityList;
		}
	}

	/**
	 * Request body naming the activities whose details are wanted.
	 */
	public static class Idlist {
		private List<String> idlist;

		public void setIdlist(List<String> idlist) {
			this.idlist = idlist;
		}
	}
}
