/*
 * Holds one user's relation record for an activity, including a packed text field that describes
 * other enrolled members. getOtherUserList parses that text on first use through setOtherUserList
 * and parseEnrollUser, then caches the result. Later calls return the cached list even if
 * setOtherUserDetail has changed the text since, so setOtherUserList must be called to rebuild it.
 */
package com.travel.lvjianghu.manager.entity;

import com.travel.lvjianghu.ui.widget.EnrollUser;

import java.util.ArrayList;
import java.util.List;

public class ActivityUserRelation {
	private String id;
	private String userID;
	private String userNickName;
	private String activityID;
	private int role;
	private int num;
	private int enterStatus;
	private String createTime;
	private String lastUpdateTime;
	private String description;
	// +分隔|分隔
	private String otherUserDetail;
	// 其他成员
	private List<EnrollUser> otherUserList;
	// 头像
	private String portrait;

	/**
	 * 解析以"+"分隔的子户信息，不含"+"时返回null
	 * 
	 * @param name
	 * @return
	 */
	private EnrollUser parseEnrollUser(String name) {
		// An entry without "+" yields null, and setOtherUserList skips it. A null name would throw
		// here, but setOtherUserList never passes one.
		if (!name.contains("+")) {
			return null;
		}

		String guestName = "";
		String userID = "";
		String userName = "";
		String gender = "";
		String phone = "";
		String status = "";

		try {
			// Fields are read in a fixed order: guest name, user id, user name, gender, phone,
			// status. A short entry such as "Ann+12+ann" throws at the fourth index; the catch
			// keeps the three fields already read and leaves the rest as empty strings. Fields
			// beyond the sixth are ignored, and split drops trailing empty fields.
			String[] array = name.split("\\+");
			guestName = array[0];
			userID = array[1];
			userName = array[2];
			gender = array[3];
			phone = array[4];
			status = array[5];
		} catch (Exception e) {
			e.printStackTrace();
		}

		return new EnrollUser(guestName, userID, userName, gender, phone, status);
	}

	public String getActivityID() {
		return activityID;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDescription() {
		return description;
	}

	public int getEnterStatus() {
		return enterStatus;
	}

	public String getId() {
		return id;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public int getNum() {
		return num;
	}

	public String getOtherUserDetail() {
		return otherUserDetail;
	}

	public List<EnrollUser> getOtherUserList() {
		// setOtherUserList always leaves a non-null list, even for null detail text, so parsing
		// happens at most once unless setOtherUserList is called again.
		if (otherUserList == null) {
			setOtherUserList(getOtherUserDetail());
		}
		return otherUserList;
	}

	public String getPortrait() {
		return portrait;
	}

	/**
	 * 获取头像的URl
	 * 
	 * @return
	 */
	public String getPortraitUri() {
		// Joins the server address setting, "/lv" and the stored path with nothing between them; a
		// null portrait puts the text "null" at the end.
		return com.travel.lvjianghu.manager.BaseHttpManager.getServerUrl() + "/lv" + getPortrait();
	}

	public int getRole() {
		return role;
	}

	public String getUserID() {
		return userID;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public void setActivityID(String activityID) {
		this.activityID = activityID;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnterStatus(int enterStatus) {
		this.enterStatus = enterStatus;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setOtherUserDetail(String otherUserDetail) {
		this.otherUserDetail = otherUserDetail;
	}

	public void setOtherUserList(String otherUserDetail2) {
		// The list is replaced rather than appended to, so each call discards earlier entries;
		// null input leaves it empty.
		otherUserList = new ArrayList<EnrollUser>();

		if (otherUserDetail2 == null) {
			return;
		}

		// 多个子户使用|分隔
		if (otherUserDetail2.contains("|")) {
			// For example, "A+1+a+M+139+1|B+2+b+F+138+0" gives two users with six fields each.
			String[] array = otherUserDetail2.split("\\|");
			for (String item : array) {
				EnrollUser user = parseEnrollUser(item);
				// An entry without "+" is skipped, as in the single-entry case.
				if (user != null) {
					otherUserList.add(user);
				}
			}
		} else {
			// 一个子户，直接放进去
			EnrollUser user = parseEnrollUser(otherUserDetail2);
			if (user != null) {
				otherUserList.add(user);
			}
		}
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}
}
