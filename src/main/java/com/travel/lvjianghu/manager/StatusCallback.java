package com.travel.lvjianghu.manager;

/**
 * Outcome of a step that carries no data.
 */
public interface StatusCallback {
    void onSuccess();

    void onFailure();

    void onCancel();
}
