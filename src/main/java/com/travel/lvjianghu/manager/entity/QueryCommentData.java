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

  public void setCommentList(List<CommentData.Comment> paramList) {
    this.commentList = paramList;
  }

  public void setTotalCount(int paramInt) {
    this.totalCount = paramInt;
  }
}
