package com.azhon.appupdate.listener;

import java.io.File;

/**
 * Replacement for AppUpdate's OnDownloadListenerAdapter (library not served): empty callbacks to
 * override selectively.
 */
public class OnDownloadListenerAdapter implements OnDownloadListener {
    @Override
    public void start() {
    }

    @Override
    public void downloading(int max, int progress) {
    }

    @Override
    public void done(File apk) {
    }

    @Override
    public void error(Exception e) {
    }
}
