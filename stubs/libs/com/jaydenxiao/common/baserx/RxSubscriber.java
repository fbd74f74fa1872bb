package com.jaydenxiao.common.baserx;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;

import rx.Subscriber;

/**
 * Replacement for com.jaydenxiao.common's RxSubscriber (library not served): hands results to
 * _onNext and turns any failure into a message for _onError. No loading dialog is shown.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    public RxSubscriber(Context context, boolean showDialog) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        try {
            _onNext(t);
        } catch (PackageManager.NameNotFoundException e) {
            _onError(e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof IOException) {
            _onError("网络不可用");
        } else {
            _onError(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    protected abstract void _onNext(T t) throws PackageManager.NameNotFoundException;

    protected abstract void _onError(String message);
}
