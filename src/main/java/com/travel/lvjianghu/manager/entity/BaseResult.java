package com.travel.lvjianghu.manager.entity;

public class BaseResult
{
  protected String desc;
  protected String resultCode;

  public String getDesc()
  {
    return this.desc;
  }

  public String getResultCode() {
    return this.resultCode;
  }

  public void setDesc(String paramString) {
    this.desc = paramString;
  }

  public void setResultCode(String paramString) {
    this.resultCode = paramString;
  }
}
