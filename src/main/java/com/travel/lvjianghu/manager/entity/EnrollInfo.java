/*
 * Holds an activity id, a count, a description and a list of OtherUser entries, and can render
 * that list as one pipe-separated string.
 */
package com.travel.lvjianghu.manager.entity;

import com.travel.lvjianghu.ui.widget.OtherUser;

import java.util.List;

public class EnrollInfo
{
  private int activityID;
  private String description;
  private int num;
  private List<OtherUser> otherUsers;

  /**
   * Keeps the given list itself, so addOtherUser and removeOtherUser also change the caller's
   * list.
   */
  public EnrollInfo(int paramInt1, int paramInt2, List<OtherUser> paramList, String paramString)
  {
    this.activityID = paramInt1;
    this.num = paramInt2;
    this.otherUsers = paramList;
    this.description = paramString;
  }

  /**
   * Throws NullPointerException when the list is null.
   */
  public void addOtherUser(OtherUser paramName) {
    this.otherUsers.add(paramName);
  }

  public int getActivityID() {
    return this.activityID;
  }

  public String getDescription() {
    return this.description;
  }

  public int getNum() {
    return this.num;
  }

  public List<OtherUser> getOtherUsers() {
    return this.otherUsers;
  }

  /**
   * Joins each user's toString with "|" between entries and none after the last. Users A and B
   * give "A|B", and a null or empty list gives an empty string.
   */
  public String getOtherUsersString() {
    StringBuilder localStringBuilder = new StringBuilder();
    if ((this.otherUsers == null) || (this.otherUsers.size() == 0))
      return "";
    int i = this.otherUsers.size();
    for (int j = 0; j < i; j++) {
      OtherUser localName = (OtherUser)this.otherUsers.get(j);
      if (j == i - 1)
        localStringBuilder.append(localName.toString());
      else
        localStringBuilder.append(localName.toString() + "|");
    }
    return localStringBuilder.toString();
  }

  public void removeOtherUser(OtherUser paramName) {
    this.otherUsers.remove(paramName);
  }

  public void setActivityID(int paramInt) {
    this.activityID = paramInt;
  }

  public void setDescription(String paramString) {
    this.description = paramString;
  }

  public void setNum(int paramInt) {
    this.num = paramInt;
  }

  public void setOtherUsers(List<OtherUser> paramList) {
    this.otherUsers = paramList;
  }
}
