/*
 * Holds one activity together with its nested parts (assembly, price, time, introductions, limit,
 * qualification, note and pictures), mapped for xUtils storage through foreign keys on _ID.
 * Introductions are kept in two forms: a list of IActivityIntroduction objects, and two strings
 * joined by a vertical bar. The String getters for titles and HTML build the bar-joined form from
 * introductionList. The List getters split the stored strings instead, so they only see what was
 * last passed to setIntroductionTitleString and setIntroductionHtmlString.
 */
package com.travel.lvjianghu.manager.entityNew;

import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Unique;

import java.util.ArrayList;
import java.util.List;

public class IActivity {

    /**
     * Separator written between joined introduction entries; contains() matches it literally.
     */
    private static final String DIVIDE = "|";

    /**
     * Regex form of the same bar for String.split, because a bare "|" regex matches the empty
     * string and would split between every character.
     */
    private static final String SPLIT = "\\|";

    /**
     * Unique column holding the string identifier, kept apart from the integer key _ID.
     */
    @Unique
    private String id;
    /**
     * Integer primary key for xUtils, declared here because IActivity does not extend BaseEntity.
     */
    @Id
    private int _ID;

    /**
     * 主标题
     */
    private String title;

    /**
     * 地点
     */
    private String place;

    /**
     * 以 | 分隔的介绍标题
     */
    private String introductionTitleString;
	/**
	 * 以 | 分隔的介绍 HTML 内容
	 */
	private String introductionHtmlString;

	private String extend1;

	private String extend2;

	private String extend3;

	private String extend4;

	/**
	 * 创建时间
	 */
	private String createTime;

	/**
	 * 创建用户id
	 */
	private String createUserId;

	/**
	 * 上次修改时间
	 */
	private String lastUpdateTime;
	/**
	 * 状态
	 */
	private Integer status;

	@Foreign(foreign = "_ID")
	private IAssemble assemble;

	/**
	 * 费用
	 */
	@Foreign(foreign = "_ID")
	private IActivityPrice price;

	/**
	 * 时间
	 */
	@Foreign(foreign = "_ID")
	private IActivityTime time;

	/**
	 * 活动介绍数据
	 */
	@Foreign(foreign = "_ID")
	private List<IActivityIntroduction> introductionList;

	/**
	 * The only foreign key here that names its column, limit_id; the others leave the column name
	 * to the library default.
	 */
	@Foreign(column = "limit_id", foreign = "_ID")
	private IActivityLimit limit;

	/**
	 * 参与资格
	 */
	@Foreign(foreign = "_ID")
	private IActivityQualification qualification;

	/**
	 * 温馨提醒
	 */
	@Foreign(foreign = "_ID")
	private IActivityNote note;

	/**
	 * 活动图片数据
	 */
	@Foreign(foreign = "_ID")
	private IActivityPicture picture;


	public IAssemble getAssemble() {
		return assemble;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public String getExtend1() {
		return extend1;
	}

	public String getExtend2() {
		return extend2;
	}

	public String getExtend3() {
		return extend3;
	}

	public String getExtend4() {
		return extend4;
	}

	public String getId() {
		return id;
	}

	/**
	 * Splits the stored HTML string on the bar: "a|b|c" gives [a, b, c], a string without a bar
	 * gives a one-element list, and null gives an empty list. String.split drops trailing empty
	 * parts, so "a|b|" gives [a, b].
	 */
	public List<String> getIntroductionHtmlList() {
		List<String> list = new ArrayList<String>();

		if (introductionHtmlString != null) {
			if (introductionHtmlString.contains(DIVIDE)) {
				String[] arr = introductionHtmlString.split(SPLIT);
				for (String s : arr) {
					list.add(s);
				}
			} else {
				list.add(introductionHtmlString);
			}
		}

		return list;
	}

	/**
	 * Joins each introduction's HTML description with a bar between entries but not after the
	 * last, so two entries give h1|h2 and an empty list gives an empty string. Needs
	 * introductionList and every entry's description to be non-null.
	 */
	public String getIntroductionHtmlString() {
		StringBuilder out = new StringBuilder();

		int length = introductionList.size();
		for (int i = 0; i < length; i++) {
			out.append(introductionList.get(i).getDescription().getHtmlDescription());
			if (i < length - 1) {
				out.append(DIVIDE);
			}
		}

		return out.toString();
	}

	public List<IActivityIntroduction> getIntroductionList() {
		return introductionList;
	}

	/**
	 * Splits the stored title string on the bar, then breaks each part longer than two characters
	 * with a newline after its second character, so "abcd" becomes "ab\ncd". A string with no bar
	 * is added whole, without this line break.
	 */
	public List<String> getIntroductionTitleList() {
		List<String> list = new ArrayList<String>();

		if (introductionTitleString != null) {
			if (introductionTitleString.contains(DIVIDE)) {
				String[] arr = introductionTitleString.split(SPLIT);
				for (String s : arr) {
					int length = s.length();
					// Parts of two characters or fewer are kept whole, so substring(0, 2) never
					// runs past the end.
					if (length > 2) {
						list.add(s.substring(0, 2) + "\n" + s.substring(2, length));
					} else {
						list.add(s);
					}
				}
			} else {
				list.add(introductionTitleString);
			}
		}

		return list;
	}

	/**
	 * Builds the bar-joined title string from introductionList in list order, with the same
	 * non-null requirement and empty-list result as getIntroductionHtmlString.
	 */
	public String getIntroductionTitleString() {
		StringBuilder out = new StringBuilder();

		int length = introductionList.size();
		for (int i = 0; i < length; i++) {
			out.append(introductionList.get(i).getTitle());
			if (i < length - 1) {
				out.append(DIVIDE);
			}
		}

		return out.toString();
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public IActivityLimit getLimit() {
		return limit;
	}

	public IActivityNote getNote() {
		return note;
	}

	public IActivityPicture getPicture() {
		return picture;
	}

	public String getPlace() {
		return place;
	}

	public IActivityPrice getPrice() {
		return price;
	}

	public IActivityQualification getQualification() {
		return qualification;
	}

	public Integer getStatus() {
		return status;
	}

	public IActivityTime getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public int get_ID() {
		return _ID;
	}

	public void setAssemble(IAssemble assemble) {
		this.assemble = assemble;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public void setExtend1(String extend1) {
		this.extend1 = extend1;
	}

	public void setExtend2(String extend2) {
		this.extend2 = extend2;
	}

	public void setExtend3(String extend3) {
		this.extend3 = extend3;
	}

	public void setExtend4(String extend4) {
		this.extend4 = extend4;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntroductionHtmlString(String introductionHtmlString) {
		this.introductionHtmlString = introductionHtmlString;
	}

	public void setIntroductionList(List<IActivityIntroduction> introductionList) {
		this.introductionList = introductionList;
	}

	public void setIntroductionTitleString(String introductionTitleString) {
		this.introductionTitleString = introductionTitleString;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public void setLimit(IActivityLimit limit) {
		this.limit = limit;
	}

	public void setNote(IActivityNote note) {
		this.note = note;
	}

	public void setPicture(IActivityPicture picture) {
		this.picture = picture;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public void setPrice(IActivityPrice price) {
		this.price = price;
	}

	public void setQualification(IActivityQualification qualification) {
		this.qualification = qualification;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setTime(IActivityTime time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void set_ID(int _ID) {
		this._ID = _ID;
	}

	/**
	 * Wrapper whose only field is a list of activities named activityList, for data that nests the
	 * list under that name.
	 */
	public static class ActivityList {
		private List<IActivity> activityList;

		public List<IActivity> getActivityList() {
			return activityList;
		}

		public void setActivityList(List<IActivity> activityList) {
			this.activityList = activityList;
		}
	}
}
