/*
 * Holds a list of CommentData.Comment items together with a totalCount that is stored separately
 * and need not equal the list's size.
 */
package com.travel.lvjianghu.manager.entity;

import java.util.List;

public class QueryCommentData
{
  private List<CommentData.Comment> commentList;
  private int totalCount;

  public List<CommentData.Comment> getCommentList()
  {
    return this.commentList;
  }

  public int getTotalCount() {
    return this.totalCount;
  }

  public void setCommentList(List<CommentData.Comment> commentList) {
    this.commentList = commentList;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }
}
