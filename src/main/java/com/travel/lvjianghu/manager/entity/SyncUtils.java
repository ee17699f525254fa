package com.travel.lvjianghu.manager.entity;

public class SyncUtils
{
  public static final int SERVICE_RESULT_INVALID_HTTP_HEADER = 200003;
  public static final int SERVICE_RESULT_INVALID_PARAM = 200001;
  public static final int SERVICE_RESULT_MISMATCH_PARAM_FORMAT = 200002;
  public static final int SERVICE_RESULT_NOT_EXIST = 303001;
  public static final int SERVICE_RESULT_PASSWORD_ERROR = 302001;
  public static final int SERVICE_RESULT_SEND_FAILED = 302008;
  public static final int SERVICE_RESULT_SUCCESS = 0;
  public static final int SERVICE_RESULT_USER_ALREADY_EXIST = 302003;
  public static final int SERVICE_RESULT_VERIFY_EXPIRED = 302009;
  public static final int SERVICE_RESULT_VERIFY_FAILED = 302010;
  public static final int SERVICE_RESULT_PHONE_EXIST = 302011;

  public static SyncStatus httpStatusToSyncStatus(int paramInt)
  {
    SyncStatus localHttpSyncStatus = SyncStatus.Failed;
    switch (paramInt) {
    default:
      break;
    case 200:
      localHttpSyncStatus = SyncStatus.OK;
      break;
    }

    return localHttpSyncStatus;
  }

  public static SyncStatus serviceResultToSyncStatus(int paramInt)
  {
    SyncStatus localHttpSyncStatus = SyncStatus.Failed;
    switch (paramInt) {
    case 0:
      localHttpSyncStatus = SyncStatus.OK;
      break;
    case 200001:
      localHttpSyncStatus = SyncStatus.InvalidParam;
      break;
    case 200002:
      localHttpSyncStatus = SyncStatus.MatchParamFailed;
      break;
    case 200003:
      localHttpSyncStatus = SyncStatus.InvalidHttpHeader;
      break;
    case 302001:
      localHttpSyncStatus = SyncStatus.InvalidPassword;
      break;
    case 302003:
      localHttpSyncStatus = SyncStatus.AlreadyExist;
      break;
    case 302011:
      localHttpSyncStatus = SyncStatus.PhoneExist;
      break;
    case 303001:
      localHttpSyncStatus = SyncStatus.NotExist;
      break;
    case 302008:
      localHttpSyncStatus = SyncStatus.SendFailed;
      break;
    case 302009:
      localHttpSyncStatus = SyncStatus.VerifyExpired;
      break;
    case 302010:
      localHttpSyncStatus = SyncStatus.VerifyFailed;
    }

    return localHttpSyncStatus;
  }
}
