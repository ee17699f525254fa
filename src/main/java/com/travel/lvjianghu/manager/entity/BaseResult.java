/*
 * Common result envelope holding a resultCode kept as a string and a desc text; both are protected
 * so subclasses can reach them.
 */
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

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setResultCode(String resultCode) {
    this.resultCode = resultCode;
  }
}
