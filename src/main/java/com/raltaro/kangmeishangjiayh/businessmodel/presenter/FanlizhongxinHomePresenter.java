/*
 * Loads the rebate centre figures (invited users, yesterday's and total income) from
 * UrlAddress.SHAREHOME and hands them to mView.onSuccess as one FanlizhongxinHomeBean.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.FanlizhongxinHomeBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.FanlizhongxinHomeContract;
import com.raltaro.kangmeishangjiayh.net.Netparameter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.net.util.BaseResponse;
import com.raltaro.kangmeishangjiayh.net.util.BaseSubscriber;
import com.raltaro.kangmeishangjiayh.net.util.ExceptionHandle;
import com.raltaro.kangmeishangjiayh.net.util.FailMsg;
import com.raltaro.kangmeishangjiayh.net.util.RetrofitClient;

import java.util.Map;

/**
 * Each callback checks mView before calling it, so a response that arrives with no view attached
 * reaches nobody.
 */
public class FanlizhongxinHomePresenter extends BasePresenter<FanlizhongxinHomeContract.fanlizhongxinView> implements FanlizhongxinHomeContract.fanlizhongxinPresenter {
    Context mContext;

    public FanlizhongxinHomePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetData() {
        // Only the common parameters are sent; this request adds no fields of its own.
        Map map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.SHAREHOME, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Turning data back into JSON lets it be parsed into FanlizhongxinHomeBean
                // whatever object type getData holds; this step runs before the code check, so it
                // also runs on failure responses.
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // If data is null, the JSON is "null" and Gson returns a null bean, which is
                    // passed to onSuccess as is.
                    FanlizhongxinHomeBean bean = new Gson().fromJson(json, new TypeToken<FanlizhongxinHomeBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSuccess(bean);
                    }
                } else {
                    // A failing code gives onFail with no bean.
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });
    }
}
