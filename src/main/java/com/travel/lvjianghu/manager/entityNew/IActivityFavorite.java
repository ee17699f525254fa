/*
 * Plain holder of a favorite's id, activity id and status string, with no accessors.
 */
package com.travel.lvjianghu.manager.entityNew;

public class IActivityFavorite {
	/**
	 * id
	 */
	private String id;

	/**
	 * activityId
	 */
	private String activityId;

	/**
	 * 状态
	 */
	private String status;
}
