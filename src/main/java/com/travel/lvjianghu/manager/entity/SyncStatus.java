/*
 * Outcome codes for requests. SyncUtils maps HTTP statuses and service result codes onto them and
 * uses Failed for anything it does not recognise.
 */
package com.travel.lvjianghu.manager.entity;

public enum SyncStatus
{
  OK,

  Failed,

  NoUpdate,

  InvalidParam,

  MatchParamFailed,

  ParseJsonEntityFailed,

  InvalidHttpHeader,

  InvalidPassword,

  AlreadyExist,

  NotExist,

  LoadFailed,

  IsLogging,

  AlreadyLoggedIn,

  ConnectionFailed,

  IOFailed,

  NoFileFound,

  IOError,

  NoSkeletonInfo,

  SqlAccessFailed,

  OutOfMemory,

  SendFailed,

  VerifyExpired,

  VerifyFailed,
  PhoneExist;
}
