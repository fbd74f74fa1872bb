package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

/**
 * Replacement for AppUpdate's UpdateConfiguration (library not served): carries the download
 * listener; no background toast is ever shown.
 */
public class UpdateConfiguration {
    private OnDownloadListener onDownloadListener = new OnDownloadListenerAdapter();

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }
}
