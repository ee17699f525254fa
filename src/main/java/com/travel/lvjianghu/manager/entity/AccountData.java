/*
 * Holds a user's account data as two UserInfo slots, each a plain bean with getters and setters. A
 * few accessors derive values instead of returning a field. The ID card hides null or "0", the
 * numeric id parses the string id, and the portrait URI is built on the server URL. toString
 * writes most fields as JSON text.
 */
package com.travel.lvjianghu.manager.entity;

public class AccountData
{
  /**
   * Two independent slots of the same type; nothing here copies one into the other.
   */
  private UserInfo user;
  private UserInfo userInfo;

  public UserInfo getUser()
  {
    return this.user;
  }

  public UserInfo getUserInfo() {
    return this.userInfo;
  }

  public void setUser(UserInfo user) {
    this.user = user;
  }

  public void setUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
  }

  /**
   * Profile fields of one user. Ints default to 0 and strings to null unless set, except
   * emergencys, which starts as an empty string.
   */
  public static class UserInfo
  {
    /**
     * Values the gender field is compared against; the default 0 matches neither.
     */
    public static final int GENDER_FEMALE = 2;
    public static final int GENDER_MALE = 1;
    private String address;
    private int agility;
    private String birthday;
    private String createTime;
    private String email;
    private String emergencys = "";
    private int gender;
    private String id;
    private String idCard;
    private int intelligence;
    private int isCertify;
    private String lastLoginTime;
    private String lastUpdateTime;
    private String level;
    private String loginName;
    private String nickName;
    private String password;
    private String phone;
    private String portrait;
    private String realName;
    private int role;
    private int score;
    private int status;
    private int virility;

    public String getAddress()
    {
      return this.address;
    }

    public int getAgility() {
      return this.agility;
    }

    public String getBirthday() {
      return this.birthday;
    }

    public String getCreateTime() {
      return this.createTime;
    }

    public String getEmail() {
      return this.email;
    }

    public String getEmergencys() {
      return this.emergencys;
    }

    public int getGender() {
      return this.gender;
    }

    public String getId() {
      return this.id;
    }

    public String getIdCard() {
      // Treats a missing ID card and the value "0" alike, so callers and toString see an empty
      // string for both.
      if ((this.idCard == null) || (this.idCard.equals("0")))
        return "";
      return this.idCard;
    }
    
    /**
     * Parses the string id, so "42" gives 42. It throws NumberFormatException when the id is null,
     * empty or not a decimal int.
     */
    public int getIdInteger() {
      return Integer.parseInt(this.id);
    }

    public int getIntelligence() {
      return this.intelligence;
    }

    public int getIsCertify() {
      return this.isCertify;
    }

    public String getLastLoginTime() {
      return this.lastLoginTime;
    }

    public String getLastUpdateTime() {
      return this.lastUpdateTime;
    }

    public String getLevel() {
      return this.level;
    }

    public String getLoginName() {
      return this.loginName;
    }

    public String getNickName() {
      return this.nickName;
    }

    public String getPassword() {
      return this.password;
    }

    public String getPhone() {
      return this.phone;
    }

    public String getPortrait() {
      return this.portrait;
    }

	/**
	 * Appends "/lv" and the stored portrait path to BaseHttpManager.getServerUrl(). A portrait of
	 * "/img/a.png" gives the server URL followed by "/lv/img/a.png". A null portrait ends the text
	 * with "null".
	 */
	public String getPortraitUri()
	{
      return com.travel.lvjianghu.manager.BaseHttpManager.getServerUrl() + "/lv" + getPortrait();
    }

    public String getRealName() {
      return this.realName;
    }

    public int getRole() {
      return this.role;
    }

    public int getScore() {
      return this.score;
    }

    public int getStatus() {
      return this.status;
    }

    public int getVirility() {
      return this.virility;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public void setAgility(int agility) {
      this.agility = agility;
    }

    public void setBirthday(String birthday) {
      this.birthday = birthday;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setEmail(String email) {
      this.email = email;
    }

    public void setEmergencys(String emergencys) {
      this.emergencys = emergencys;
    }

    public void setGender(int gender) {
      this.gender = gender;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setIdCard(String idCard) {
      this.idCard = idCard;
    }

    public void setIntelligence(int intelligence) {
      this.intelligence = intelligence;
    }

    public void setIsCertify(int isCertify) {
      this.isCertify = isCertify;
    }

    public void setLastLoginTime(String lastLoginTime) {
      this.lastLoginTime = lastLoginTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
      this.lastUpdateTime = lastUpdateTime;
    }

    public void setLevel(String level) {
      this.level = level;
    }

    public void setLoginName(String loginName) {
      this.loginName = loginName;
    }

    public void setNickName(String nickName) {
      this.nickName = nickName;
    }

    public void setPassword(String password) {
      this.password = password;
    }

    public void setPhone(String phone) {
      this.phone = phone;
    }

    public void setPortrait(String portrait) {
      this.portrait = portrait;
    }

    public void setRealName(String realName) {
      this.realName = realName;
    }

    public void setRole(int role) {
      this.role = role;
    }

    public void setScore(int score) {
      this.score = score;
    }

    public void setStatus(int status) {
      this.status = status;
    }

    public void setVirility(int virility) {
      this.virility = virility;
    }

    @Override
    public String toString()
    {
      StringBuffer sb = new StringBuffer();
      // The id is written unquoted while every other value, numbers included, is quoted, and
      // values are appended as they are. Password and address are left out, and IdCard goes
      // through getIdCard. Example: id "7" and role 2 start the output
      // {"id":7,"LoginName":"…","Role":"2".
      sb.append("{\"id\":").append(getId()).append(",\"LoginName\":\"").append(getLoginName()).append("\",\"Role\":\"").append(getRole()).append("\",\"NickName\":\"").append(getNickName()).append("\",\"Portrait\":\"").append(getPortrait()).append("\",\"Phone\":\"").append(getPhone()).append("\",\"Email\":\"").append(getEmail()).append("\",\"Gender\":\"").append(getGender()).append("\",\"Birthday\":\"").append(getBirthday()).append("\",\"IdCard\":\"").append(getIdCard()).append("\",\"RealName\":\"").append(getRealName()).append("\",\"IsCertify\":\"").append(getIsCertify()).append("\",\"Status\":\"").append(getStatus()).append("\",\"CreateTime\":\"").append(getCreateTime()).append("\",\"LastLoginTime\":\"").append(getLastLoginTime()).append("\",\"LastUpdateTime\":\"").append(getLastUpdateTime()).append("\",\"Level\":\"").append(getLevel()).append("\",\"Score\":\"").append(getScore()).append("\",\"Emergencys\":\"").append(getEmergencys()).append("\",\"Virility\":\"").append(getVirility()).append("\",\"Agility\":\"").append(getAgility()).append("\",\"Intelligence\":\"").append(getIntelligence()).append("\"}");
      return sb.toString();
    }
  }
}
