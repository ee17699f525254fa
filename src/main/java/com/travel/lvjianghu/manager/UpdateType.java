package com.travel.lvjianghu.manager;

/**
 * Which field of the user an updateUser request changes; sent by name.
 */
public enum UpdateType {
    TYPE_UPDATE_NICKNAME,
    TYPE_UPDATE_REALNAME,
    TYPE_UPDATE_EMAIL,
    TYPE_UPDATE_PID,
    TYPE_UPDATE_GENDER,
    TYPE_UPDATE_BIRTHDAY
}
