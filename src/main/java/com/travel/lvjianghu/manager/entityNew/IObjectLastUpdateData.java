/*
 * Two string fields, id and lastupdateTime, each with a getter and a setter and no further logic.
 */
package com.travel.lvjianghu.manager.entityNew;

//用于封装各类实体的最后更新时间数据
public class IObjectLastUpdateData {
	private String id;
	private String lastupdateTime;

	public String getId() {
		return id;
	}

	public String getLastupdateTime() {
		return lastupdateTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastupdateTime(String lastupdateTime) {
		this.lastupdateTime = lastupdateTime;
	}

}
