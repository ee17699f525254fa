/*
 * Translates raw results into SyncStatus values. One method handles HTTP status codes and the
 * other handles numeric result codes from the service; both default to Failed when no case
 * matches.
 */
package com.travel.lvjianghu.manager.entity;

import java.net.HttpURLConnection;

public class SyncUtils
{
  /**
   * Service result codes, each mapped to its own SyncStatus by serviceResultToSyncStatus; any code
   * not listed here maps to Failed.
   */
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

  /**
   * Only HTTP 200 yields OK; every other status, 201 and 204 included, yields Failed.
   */
  public static SyncStatus httpStatusToSyncStatus(int httpStatus)
  {
    SyncStatus status = SyncStatus.Failed;
    switch (httpStatus) {
    default:
      break;
    case HttpURLConnection.HTTP_OK:
      status = SyncStatus.OK;
      break;
    }

    return status;
  }

  /**
   * Example: 302011 gives PhoneExist and 0 gives OK, while unknown codes keep Failed. Statuses
   * such as NoUpdate or IOError are never produced here.
   */
  public static SyncStatus serviceResultToSyncStatus(int resultCode)
  {
    SyncStatus status = SyncStatus.Failed;
    switch (resultCode) {
    case SERVICE_RESULT_SUCCESS:
      status = SyncStatus.OK;
      break;
    case SERVICE_RESULT_INVALID_PARAM:
      status = SyncStatus.InvalidParam;
      break;
    case SERVICE_RESULT_MISMATCH_PARAM_FORMAT:
      status = SyncStatus.MatchParamFailed;
      break;
    case SERVICE_RESULT_INVALID_HTTP_HEADER:
      status = SyncStatus.InvalidHttpHeader;
      break;
    case SERVICE_RESULT_PASSWORD_ERROR:
      status = SyncStatus.InvalidPassword;
      break;
    case SERVICE_RESULT_USER_ALREADY_EXIST:
      status = SyncStatus.AlreadyExist;
      break;
    case SERVICE_RESULT_PHONE_EXIST:
      status = SyncStatus.PhoneExist;
      break;
    case SERVICE_RESULT_NOT_EXIST:
      status = SyncStatus.NotExist;
      break;
    case SERVICE_RESULT_SEND_FAILED:
      status = SyncStatus.SendFailed;
      break;
    case SERVICE_RESULT_VERIFY_EXPIRED:
      status = SyncStatus.VerifyExpired;
      break;
    case SERVICE_RESULT_VERIFY_FAILED:
      // This is the last case, so leaving the switch needs no break; a case added below it must
      // add one.
      status = SyncStatus.VerifyFailed;
    }

    return status;
  }
}
