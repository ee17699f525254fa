package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.manager.entity.SyncStatus;

/**
 * Result of a server request, delivered on the main thread: the parsed answer, a refused answer's
 * status, or no answer at all.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onStatus(SyncStatus status);

    void onFailure();
}
