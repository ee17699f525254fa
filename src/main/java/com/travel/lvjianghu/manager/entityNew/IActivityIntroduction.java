/*
 * One titled introduction section of an activity; IActivity joins these titles, and their
 * descriptions' HTML, into bar-separated strings.
 */
package com.travel.lvjianghu.manager.entityNew;

public class IActivityIntroduction extends BaseEntity {
	private IDescription description;
	private String title;

	public IDescription getDescription() {
		return description;
	}

	public String getTitle() {
		return title;
	}

	public void setDescription(IDescription description) {
		this.description = description;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
