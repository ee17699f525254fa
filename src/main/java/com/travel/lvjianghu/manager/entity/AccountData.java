package com.travel.lvjianghu.manager.entity;

public class AccountData
{
  private UserInfo user;
  private UserInfo userInfo;

  public UserInfo getUser()
  {
    return this.user;
  }

  public UserInfo getUserInfo() {
    return this.userInfo;
  }

  public void setUser(UserInfo paramUserInfo) {
    this.user = paramUserInfo;
  }

  public void setUserInfo(UserInfo paramUserInfo) {
    this.userInfo = paramUserInfo;
  }

  public static class UserInfo
  {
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
      if ((this.idCard == null) || (this.idCard.equals("0")))
        return "";
      return this.idCard;
    }
    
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

    public void setAddress(String paramString) {
      this.address = paramString;
    }

    public void setAgility(int paramInt) {
      this.agility = paramInt;
    }

    public void setBirthday(String paramString) {
      this.birthday = paramString;
    }

    public void setCreateTime(String paramString) {
      this.createTime = paramString;
    }

    public void setEmail(String paramString) {
      this.email = paramString;
    }

    public void setEmergencys(String paramString) {
      this.emergencys = paramString;
    }

    public void setGender(int paramInt) {
      this.gender = paramInt;
    }

    public void setId(String paramString) {
      this.id = paramString;
    }

    public void setIdCard(String paramString) {
      this.idCard = paramString;
    }

    public void setIntelligence(int paramInt) {
      this.intelligence = paramInt;
    }

    public void setIsCertify(int paramInt) {
      this.isCertify = paramInt;
    }

    public void setLastLoginTime(String paramString) {
      this.lastLoginTime = paramString;
    }

    public void setLastUpdateTime(String paramString) {
      this.lastUpdateTime = paramString;
    }

    public void setLevel(String paramString) {
      this.level = paramString;
    }

    public void setLoginName(String paramString) {
      this.loginName = paramString;
    }

    public void setNickName(String paramString) {
      this.nickName = paramString;
    }

    public void setPassword(String paramString) {
      this.password = paramString;
    }

    public void setPhone(String paramString) {
      this.phone = paramString;
    }

    public void setPortrait(String paramString) {
      this.portrait = paramString;
    }

    public void setRealName(String paramString) {
      this.realName = paramString;
    }

    public void setRole(int paramInt) {
      this.role = paramInt;
    }

    public void setScore(int paramInt) {
      this.score = paramInt;
    }

    public void setStatus(int paramInt) {
      this.status = paramInt;
    }

    public void setVirility(int paramInt) {
      this.virility = paramInt;
    }

    @Override
    public String toString()
    {
      StringBuffer localStringBuffer = new StringBuffer();
      localStringBuffer.append("{\"id\":").append(getId()).append(",\"LoginName\":\"").append(getLoginName()).append("\",\"Role\":\"").append(getRole()).append("\",\"NickName\":\"").append(getNickName()).append("\",\"Portrait\":\"").append(getPortrait()).append("\",\"Phone\":\"").append(getPhone()).append("\",\"Email\":\"").append(getEmail()).append("\",\"Gender\":\"").append(getGender()).append("\",\"Birthday\":\"").append(getBirthday()).append("\",\"IdCard\":\"").append(getIdCard()).append("\",\"RealName\":\"").append(getRealName()).append("\",\"IsCertify\":\"").append(getIsCertify()).append("\",\"Status\":\"").append(getStatus()).append("\",\"CreateTime\":\"").append(getCreateTime()).append("\",\"LastLoginTime\":\"").append(getLastLoginTime()).append("\",\"LastUpdateTime\":\"").append(getLastUpdateTime()).append("\",\"Level\":\"").append(getLevel()).append("\",\"Score\":\"").append(getScore()).append("\",\"Emergencys\":\"").append(getEmergencys()).append("\",\"Virility\":\"").append(getVirility()).append("\",\"Agility\":\"").append(getAgility()).append("\",\"Intelligence\":\"").append(getIntelligence()).append("\"}");
      return localStringBuffer.toString();
    }
  }
}
