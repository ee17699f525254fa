package com.travel.lvjianghu.manager.entityNew;

/**
 * One picture of an activity.
 */
public class IPicture extends BaseEntity {
	private String pictureUrl;

	public String getPictureUrl() {
		return pictureUrl;
	}
}
