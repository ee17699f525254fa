package com.travel.lvjianghu.manager.entity;

/**
 * Favourite answers; nothing reads their members.
 */
public class FavoriteData {
  public static class Favorite {
  }
}
