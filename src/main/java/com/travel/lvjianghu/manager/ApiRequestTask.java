/*
 * Uploads one file in the background and reports the server's reply on the main thread through a
 * ResultCallback. doInBackground passes a path and a local file path to
 * BaseHttpManager.uploadFile. onPostExecute treats a null reply as a connection failure and maps
 * the reply's result code to a SyncStatus. On OK, it extracts the "url" field as the success
 * value.
 */
package com.travel.lvjianghu.manager;

import android.os.AsyncTask;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.TravelApplication;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.manager.entity.SyncUtils;
import com.travel.lvjianghu.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class ApiRequestTask extends AsyncTask {
    final BaseHttpManager api;
    private ResultCallback<String> callback;

    public ApiRequestTask(BaseHttpManager api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String result;
        // params must be a String[] of at least two entries: the path first, then the local file
        // path.
        String path = ((String[]) params)[0];
        String filePath = ((String[]) params)[1];
        result = BaseHttpManager.uploadFile(path, filePath);
        return result;
    }

    @Override
    protected final void onPostExecute(Object result) {
        String response = (String) result;
        // A null reply means the upload got no answer: onFailure runs and a connection-refused
        // toast is shown.
        if (response == null) {
            if (callback != null) {
                callback.onFailure();
            }
            ToastUtil.showToast(TravelApplication.getInstance(),
                    R.string.result_connection_refused);
        } else {
            com.lidroid.xutils.util.LogUtils.d("response = " + response);
            // The result code string is parsed as an int, so a reply with a non-numeric code
            // throws NumberFormatException here.
            SyncStatus status = SyncUtils.serviceResultToSyncStatus(
                    Integer.parseInt(BaseHttpManager.parseResult(response)
                            .getResultCode()));
            if (status == SyncStatus.OK) {
                String url = null;
                try {
                    url = new JSONObject(response).getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // onSuccess fires only when an OK reply carries a "url" field; a JSON error
                    // leaves url null and is reported as a status.
                    if (callback != null) {
                        if (url != null) {
                            callback.onSuccess(url);
                        } else {
                            callback.onStatus(SyncStatus.ParseJsonEntityFailed);
                        }
                    }
                }
            } else {
                // Any status other than OK is passed on unchanged through onStatus.
                if (callback != null) {
                    callback.onStatus(status);
                }
            }
            super.onPostExecute(response);
        }
    }
}
