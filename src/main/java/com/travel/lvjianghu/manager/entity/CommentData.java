package com.travel.lvjianghu.manager.entity;

/**
 * Comments of an activity; nothing reads their members.
 */
public class CommentData {
  public static class Comment {
  }
}
