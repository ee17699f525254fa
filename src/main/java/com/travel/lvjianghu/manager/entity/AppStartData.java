package com.travel.lvjianghu.manager.entity;

public class AppStartData
{
  private AppStartInfo appStartInfo;
  private AppVersionInfo appVersionInfo;

  public AppStartInfo getAppStartInfo()
  {
    return this.appStartInfo;
  }

  public AppVersionInfo getAppVersionInfo() {
    return this.appVersionInfo;
  }

  public void setAppStartInfo(AppStartInfo paramAppStartInfo) {
    this.appStartInfo = paramAppStartInfo;
  }

  public void setAppVersionInfo(AppVersionInfo paramAppVersionInfo) {
    this.appVersionInfo = paramAppVersionInfo;
  }

  public static class AppStartInfo
  {
    private String createTime;
    private String firstPic;
    private String id;

    public String getCreateTime()
    {
      return this.createTime;
    }

    public String getFirstPic() {
      return this.firstPic;
    }

    public String getId() {
      return this.id;
    }

    public void setCreateTime(String paramString) {
      this.createTime = paramString;
    }

    public void setFirstPic(String paramString) {
      this.firstPic = paramString;
    }

    public void setId(String paramString) {
      this.id = paramString;
    }
  }

  public static class AppVersionInfo
  {
    private int codeVersion;
    private String creteTime;
    private String description;
    private String id;
    private String showVersion;
    private int type;
    private String url;

    public int getCodeVersion()
    {
      return this.codeVersion;
    }

    public String getCreteTime() {
      return this.creteTime;
    }

    public String getDescription() {
      return this.description;
    }

    public String getId() {
      return this.id;
    }

    public String getShowVersion() {
      return this.showVersion;
    }

    public int getType() {
      return this.type;
    }

    public String getUrl() {
      return this.url;
    }

    public void setCodeVersion(int paramInt) {
      this.codeVersion = paramInt;
    }

    public void setCreteTime(String paramString) {
      this.creteTime = paramString;
    }

    public void setDescription(String paramString) {
      this.description = paramString;
    }

    public void setId(String paramString) {
      this.id = paramString;
    }

    public void setShowVersion(String paramString) {
      this.showVersion = paramString;
    }

    public void setType(int paramInt) {
      this.type = paramInt;
    }

    public void setUrl(String paramString) {
      this.url = paramString;
    }
  }
}
