package com.azhon.appupdate.listener;

import java.io.File;

/**
 * Replacement for AppUpdate's OnDownloadListener (library not served): download progress
 * callbacks, called on the main thread.
 */
public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void error(Exception e);
}
