/*
 * Carries the response payload of the app-start request, split into start info and version info,
 * both plain beans. AppVersionInfo drives the update flow. Its codeVersion is compared with the
 * installed version code, url is where the APK is fetched from, and showVersion and description
 * fill the update dialog.
 */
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

  public void setAppStartInfo(AppStartInfo appStartInfo) {
    this.appStartInfo = appStartInfo;
  }

  public void setAppVersionInfo(AppVersionInfo appVersionInfo) {
    this.appVersionInfo = appVersionInfo;
  }

  /**
   * Record of id, creation time and firstPic; the update code reads none of it.
   */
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

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setFirstPic(String firstPic) {
      this.firstPic = firstPic;
    }

    public void setId(String id) {
      this.id = id;
    }
  }

  public static class AppVersionInfo
  {
    /**
     * Compared with PackageInfo.versionCode and embedded in the downloaded APK's file name. An
     * unset value stays 0, which is not newer than any installed build with a positive code.
     */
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

    public void setCodeVersion(int codeVersion) {
      this.codeVersion = codeVersion;
    }

    public void setCreteTime(String creteTime) {
      this.creteTime = creteTime;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setShowVersion(String showVersion) {
      this.showVersion = showVersion;
    }

    public void setType(int type) {
      this.type = type;
    }

    public void setUrl(String url) {
      this.url = url;
    }
  }
}
