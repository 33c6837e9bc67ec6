/*
 * Base observer for RetrofitClient requests. Subclasses implement onNext and the typed onError,
 * while any raw error, HTTP or otherwise, is first classified by ExceptionHandle.
 */
package com.raltaro.kangmeishangjiayh.net.util;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求回调：错误统一转成ResponeThrowable
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    protected Context context;

    public BaseSubscriber(Context context) {
        this.context = context;
    }

    public abstract void onError(ExceptionHandle.ResponeThrowable e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
    }
}
