/*
 * Describes where and when participants gather, as free-text place and time, with a contact person
 * stored in a linked row by _ID.
 */
package com.travel.lvjianghu.manager.entityNew;

import com.lidroid.xutils.db.annotation.Foreign;

public class IAssemble extends BaseEntity {
	/**
	 * 集合地点描述
	 */
	private String place;

	/**
	 * 集合时间描述
	 */
	private String time;

	/**
	 * 集合联系人
	 */
	@Foreign(foreign = "_ID")
	private IContact contact;

	public IContact getContact() {
		return contact;
	}

	public String getPlace() {
		return place;
	}

	public String getTime() {
		return time;
	}

	public void setContact(IContact contact) {
		this.contact = contact;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
