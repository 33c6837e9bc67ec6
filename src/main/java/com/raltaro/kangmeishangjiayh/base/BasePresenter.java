/*
 * Holds the attached view in mView, which is null before attach and after detach.
 */
package com.raltaro.kangmeishangjiayh.base;

/**
 * 所有presenter的父类：持有当前的view，页面销毁时解除
 */
public class BasePresenter<V> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
