/*
 * Describes one activity as a plain bean with getters and setters, plus a few derived views of its
 * raw fields. getExecuteStateString turns status into a fixed Chinese label using the
 * EXECUTE_STATE constants. getTypeString turns type into a localized string resource.
 * getPictureList splits the pictures text on "|", and getIdInteger parses the text id. The _ID
 * field is annotated as the xUtils database id and is kept apart from the server id in id. Some
 * constant names share a value, so type codes must be compared by number, not by name.
 */
package com.travel.lvjianghu.manager.entity;

import android.content.Context;

import com.lidroid.xutils.db.annotation.Id;
import com.travel.lvjianghu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动业务实体
 * 
 */
public class LvActivity {

	// 活动分类：1非AA活动，2AA活动
	public static final int TYPE_NONE = 0, TYPE_FAVORITE = 2, TYPE_CLUB = 1, TYPE_RANDOM = 1, TYPE_AA = 2, TYPE_ENROLLED = 3, TYPE_FINISHED = 4;

	// 活动状态
	public static final int EXECUTE_STATE_UNKNOWN = 0, EXECUTE_STATE_INIT = 1, EXECUTE_STATE_ENROLLING = 2,
			EXECUTE_STATE_ACTIVE_ENROLLING = 3, EXECUTE_STATE_ACTIVE_ENROLLED = 4, EXECUTE_STATE_FAIL = 5,
			EXECUTE_STATE_ONGOING = 6, EXECUTE_STATE_PAUSE = 7, EXECUTE_STATE_FINISHED = 8, EXECUTE_STATE_CLOSED = 9;

	/**
	 * Values for favoriteStatus, as that field's comment says; 0 is the unknown state.
	 */
	public static final int FAVORITE_UNKOWN_STATUS = 0, FAVORITE_NOT_STATUS = 1, FAVORITE_STATUS = 2, FAVORITE_DENY_STATUS = 3;
	
	/**
	 * These use the same 0 to 3 layout as the favorite set; nothing in this class reads them.
	 */
	public static final int GOOD_UNKOWN_STATUS = 0, GOOD_NOT_STATUS = 1, GOOD_STATUS = 2, GOOD_DENY_STATUS = 3;

	/**
	 * 本地数据库的id
	 */
	@Id
	private int _ID;

	private String activityPlace;
	/**
	 * beginTime, endTime, createTime and the other times are kept as text and never parsed in this
	 * class.
	 */
	private String beginTime;
	private int browseCount;
	private String captionName;
	private int commentCount;
	/**
	 * Stored as given and may be null. commentCount is a separate field and is not derived from
	 * this list's size.
	 */
	private List<CommentData.Comment> commentList;
	private String createTime;
	/**
	 * 自定义分类
	 */
	private int customType;
	private String description;
	private String endTime;
	private int enterCount;
	private String enterLastTime;
	private String enterPhone;
	private int favoriteCount;
	private int goodStatus;
	private int goodCount;
	/**
	 * 收藏状态，取值见FAVORITE_*_STATUS
	 */
	private int favoriteStatus;
	/**
	 * 费用
	 */
	private float fee;
	/**
	 * Free-text fee description kept alongside the numeric fee; neither is derived from the other.
	 */
	private String feeDesc;
	/**
	 * 活动Id
	 */
	private String id;
	private int isNeedProve;
	// 公开类型
	private int isPublic;
	// 行程
	private String itinerary;
	private String lastUpdateTime;
	// 集合地点
	private String massPlace;
	// 集合时间
	private String massTime;
	// 人数限制
	private int maxNumber, minNumber;
	private String notes;
	private String organizerClub;
	private int organizerID;
	private String organizerNickName;
	// 出发地点
	private String originatePlace;
	// 活动的图片说明
	private String picDesc1, picDesc2, picDesc3, picDesc4, picDesc5;
	// 活动的图片
	private String pictures;
	// 头像
	private String portrait;


	private String realOrganizerName;
	private int shareCount;
	/**
	 * Holds one of the EXECUTE_STATE values. getExecuteStateString reads it, and any other value
	 * is labelled as unknown.
	 */
	private int status;
	private String summary;
	private String tag;
	private String title;
	/**
	 * 活动分类：1非AA活动，2AA活动
	 */
	private int type;

	public String getActivityPlace() {
		return activityPlace;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public int getBrowseCount() {
		return browseCount;
	}

	public String getCaptionName() {
		return captionName;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public List<CommentData.Comment> getCommentList() {
		return commentList;
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * 自定义分类
	 * 
	 * @return
	 */
	public int getCustomType() {
		return customType;
	}

	public String getDescription() {
		return description;
	}

	public String getEndTime() {
		return endTime;
	}

	public int getEnterCount() {
		return enterCount;
	}

	public String getEnterLastTime() {
		return enterLastTime;
	}

	public String getEnterPhone() {
		return enterPhone;
	}

	/**
	 * A switch maps each state from 0 to 9 to its label. For example, status 3
	 * (EXECUTE_STATE_ACTIVE_ENROLLING) gives "成行（召集中）". Codes outside that range keep the initial
	 * label, which is the same one used for EXECUTE_STATE_UNKNOWN.
	 */
	public String getExecuteStateString() {
		String label = "未知";

		switch (status) {
		case EXECUTE_STATE_UNKNOWN:
			label = "未知";
			break;
		case EXECUTE_STATE_INIT:
			label = "初始";
			break;
		case EXECUTE_STATE_ENROLLING:
			label = "召集中";
			break;
		case EXECUTE_STATE_ACTIVE_ENROLLING:
			label = "成行（召集中）";
			break;
		case EXECUTE_STATE_ACTIVE_ENROLLED:
			label = "成行（召集结束）";
			break;
		case EXECUTE_STATE_FAIL:
			label = "未成行";
			break;
		case EXECUTE_STATE_ONGOING:
			label = "进行中";
			break;
		case EXECUTE_STATE_PAUSE:
			label = "暂停";
			break;
		case EXECUTE_STATE_FINISHED:
			label = "活动结束";
			break;
		case EXECUTE_STATE_CLOSED:
			label = "关闭";
			break;
		}

		return label;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}

	public int getFavoriteStatus() {
		return favoriteStatus;
	}

	public float getFee() {
		return fee;
	}

	/**
	 * 自定义费用描述
	 * 
	 * @return
	 */
	public String getFeeDesc() {
		return feeDesc;
	}

	public int getGoodCount() {
		return goodCount;
	}

	public int getGoodStatus() {
		return goodStatus;
	}

	public String getId() {
		return id;
	}

	/**
	 * Parses the text id, so "42" gives 42. A null, empty or non-numeric id makes Integer.parseInt
	 * throw NumberFormatException, so callers need a numeric id.
	 */
	public int getIdInteger() {
		return Integer.parseInt(id);
	}

	public int getIsNeedProve() {
		return isNeedProve;
	}

	public int getIsPublic() {
		return isPublic;
	}

	/**
	 * 行程
	 * 
	 * @return
	 */
	public String getItinerary() {
		return itinerary;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public String getMassPlace() {
		return massPlace;
	}

	public String getMassTime() {
		return massTime;
	}

	public int getMaxNumber() {
		return maxNumber;
	}

	public int getMinNumber() {
		return minNumber;
	}

	public String getNotes() {
		return notes;
	}

	/**
	 * 组织者所属俱乐部
	 * 
	 * @return
	 */
	public String getOrganizerClub() {
		return organizerClub;
	}

	public int getOrganizerID() {
		return organizerID;
	}

	/**
	 * 组织者昵称
	 * 
	 * @return
	 */
	public String getOrganizerNickName() {
		return organizerNickName;
	}

	public String getOriginatePlace() {
		return originatePlace;
	}

	public String getPicDesc1() {
		return picDesc1;
	}

	public String getPicDesc2() {
		return picDesc2;
	}

	public String getPicDesc3() {
		return picDesc3;
	}

	public String getPicDesc4() {
		return picDesc4;
	}

	public String getPicDesc5() {
		return picDesc5;
	}

	/**
	 * Builds a new list on each call, so changes made to the returned list do not reach the
	 * pictures field.
	 */
	public List<String> getPictureList() {
		List<String> list = new ArrayList<String>();

		// Null or empty text gives an empty list rather than the single empty entry that splitting
		// "" would produce.
		if (pictures == null || pictures.isEmpty()) {
			return list;
		}

		// The bar is escaped because split takes a regex. "a.jpg|b.jpg" yields two entries, an
		// empty middle segment as in "a.jpg||b.jpg" stays as an empty string, and trailing empty
		// segments are dropped.
		String[] array = getPictures().split("\\|");
		for (String string : array) {
			list.add(string);
		}

		return list;
	}

	public String getPictures() {
		return pictures;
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
		// Prepends the server address setting and "/lv" to the stored path with no separator
		// added; a null portrait appends the text "null".
		return com.travel.lvjianghu.manager.BaseHttpManager.getServerUrl() + "/lv" + getPortrait();
	}
	
	/**
	 * 真实组织者
	 * 
	 * @return
	 */
	public String getRealOrganizerName() {
		return realOrganizerName;
	}

	public int getShareCount() {
		return shareCount;
	}

	public int getStatus() {
		return status;
	}

	public String getSummary() {
		return summary;
	}

	public String getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	/**
	 * 活动分类：1非AA活动，2AA活动
	 * 
	 * @return
	 */
	public String getTypeString(Context context) {
		String label = "";

		switch (type) {
		// TYPE_RANDOM shares value 1 with TYPE_CLUB, and TYPE_AA shares 2 with TYPE_FAVORITE. A
		// case for either twin would be a duplicate case label and not compile.
		case TYPE_RANDOM:
			// Type 1 shows the random label, even for an activity set with TYPE_CLUB, since both
			// names equal 1.
			label = context.getString(R.string.activity_type_random);
			break;
		case TYPE_AA:
			label = context.getString(R.string.activity_type_aa);
			break;
		// Every other code falls here, including TYPE_NONE 0, TYPE_ENROLLED 3 and TYPE_FINISHED 4,
		// so type 3 also shows the finished label.
		default:
			label = context.getString(R.string.activity_type_finished);
			break;
		}

		return label;
	}

	/**
	 * 本地数据库的id
	 * 
	 * @return
	 */
	public int get_ID() {
		// Differs from getId: this is the local key set through set_ID, and it is 0 until set.
		return _ID;
	}

	public void setActivityPlace(String activityPlace) {
		this.activityPlace = activityPlace;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setBrowseCount(int browseCount) {
		this.browseCount = browseCount;
	}

	public void setCaptionName(String captionName) {
		this.captionName = captionName;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setCommentList(List<CommentData.Comment> commentList) {
		this.commentList = commentList;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * 自定义分类
	 * 
	 * @param customType
	 */
	public void setCustomType(int customType) {
		this.customType = customType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setEnterCount(int enterCount) {
		this.enterCount = enterCount;
	}

	public void setEnterLastTime(String enterLastTime) {
		this.enterLastTime = enterLastTime;
	}

	public void setEnterPhone(String enterPhone) {
		this.enterPhone = enterPhone;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	/**
	 * Takes one of the FAVORITE status codes and stores it without checking.
	 */
	public void setFavoriteStatus(int favoriteStatus) {
		this.favoriteStatus = favoriteStatus;
	}

	public void setFee(float fee) {
		this.fee = fee;
	}

	/**
	 * 自定义费用描述
	 * 
	 * @param feeDesc
	 */
	public void setFeeDesc(String feeDesc) {
		this.feeDesc = feeDesc;
	}

	public void setGoodCount(int goodCount) {
		this.goodCount = goodCount;
	}

	public void setGoodStatus(int goodStatus) {
		this.goodStatus = goodStatus;
	}

	/**
	 * getIdInteger parses this value, so it must hold digits whenever that method is used.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setIsNeedProve(int isNeedProve) {
		this.isNeedProve = isNeedProve;
	}

	public void setIsPublic(int isPublic) {
		this.isPublic = isPublic;
	}

	/**
	 * 行程
	 * 
	 * @param itinerary
	 */
	public void setItinerary(String itinerary) {
		this.itinerary = itinerary;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public void setMassPlace(String massPlace) {
		this.massPlace = massPlace;
	}

	public void setMassTime(String massTime) {
		this.massTime = massTime;
	}

	public void setMaxNumber(int maxNumber) {
		this.maxNumber = maxNumber;
	}

	public void setMinNumber(int minNumber) {
		this.minNumber = minNumber;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * 组织者所属俱乐部
	 * 
	 * @param organizerClub
	 */
	public void setOrganizerClub(String organizerClub) {
		this.organizerClub = organizerClub;
	}

	public void setOrganizerID(int organizerID) {
		this.organizerID = organizerID;
	}

	/**
	 * 组织者昵称
	 * 
	 * @param organizerNickName
	 */
	public void setOrganizerNickName(String organizerNickName) {
		this.organizerNickName = organizerNickName;
	}

	public void setOriginatePlace(String originatePlace) {
		this.originatePlace = originatePlace;
	}

	public void setPicDesc1(String picDesc1) {
		this.picDesc1 = picDesc1;
	}

	public void setPicDesc2(String picDesc2) {
		this.picDesc2 = picDesc2;
	}

	public void setPicDesc3(String picDesc3) {
		this.picDesc3 = picDesc3;
	}

	public void setPicDesc4(String picDesc4) {
		this.picDesc4 = picDesc4;
	}

	public void setPicDesc5(String picDesc5) {
		this.picDesc5 = picDesc5;
	}

	/**
	 * getPictureList expects this as "|"-separated entries; null or empty is allowed and gives an
	 * empty list.
	 */
	public void setPictures(String pictures) {
		this.pictures = pictures;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	
	/**
	 * 真实组织者
	 * 
	 * @param realOrganizerName
	 */
	public void setRealOrganizerName(String realOrganizerName) {
		this.realOrganizerName = realOrganizerName;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	/**
	 * No range check: values outside 0 to 9 are stored and later labelled as unknown.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * No range check; getTypeString maps any value other than 1 or 2 to the finished label.
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * 本地数据库的id
	 * 
	 * @param _ID
	 */
	public void set_ID(int _ID) {
		this._ID = _ID;
	}
}
