/*
 * Keeps an activity's begin, end and last-entry times as strings, and formats the begin and end
 * times for display through DateUtil.
 */
package com.travel.lvjianghu.manager.entityNew;

import com.travel.lvjianghu.util.DateUtil;

public class IActivityTime extends BaseEntity {
	/**
	 * 开始时间
	 */
	private String beginTime = null;
	/**
	 * 结束时间
	 */
	private String endTime = null;

	private String lastEnterTime = null;

	/**
	 * 时间描述
	 */
	private String timeText = null;

	public String getBeginTime() {
		return beginTime;
	}

	/**
	 * Passes beginTime to DateUtil with the source layout yyyyMMddHHmmss and the display layout
	 * yyyy.MM.dd; what a null or malformed time yields is decided by DateUtil.
	 */
	public String getBeginTimeText() {
		String beginTimeText = DateUtil.formatDate(beginTime, "yyyyMMddHHmmss", "yyyy.MM.dd");

		return beginTimeText;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getLastEnterTime() {
		return lastEnterTime;
	}

	/**
	 * Recomputes the range from beginTime and endTime on each call instead of returning the stored
	 * timeText. It formats both with the same layouts and joins them with a tilde, giving
	 * begin~end.
	 */
	public String getTimeText() {
		String beginTimeText = DateUtil.formatDate(beginTime, "yyyyMMddHHmmss", "yyyy.MM.dd");
		String endTimeText = DateUtil.formatDate(endTime, "yyyyMMddHHmmss", "yyyy.MM.dd");

		return beginTimeText + "~" + endTimeText;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setLastEnterTime(String lastEnterTime) {
		this.lastEnterTime = lastEnterTime;
	}

	public void setTimeText(String timeText) {
		this.timeText = timeText;
	}

}
