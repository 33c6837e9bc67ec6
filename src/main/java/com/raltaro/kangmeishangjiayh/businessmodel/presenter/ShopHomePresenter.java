/*
 * Loads the shop home (banner, promoted and recommended products) from UrlAddress.SHOPHOME and
 * hands it to mView.onHomeSuccess as one ShopHomeBean; failures end in mView.onFail.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.ShopHomeBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.ShopHomeContract;
import com.raltaro.kangmeishangjiayh.net.Netparameter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.net.util.BaseResponse;
import com.raltaro.kangmeishangjiayh.net.util.BaseSubscriber;
import com.raltaro.kangmeishangjiayh.net.util.ExceptionHandle;
import com.raltaro.kangmeishangjiayh.net.util.FailMsg;
import com.raltaro.kangmeishangjiayh.net.util.RetrofitClient;

import java.util.Map;

public class ShopHomePresenter extends BasePresenter<ShopHomeContract.shopHomeView> implements ShopHomeContract.shopHomePresenter {
    /**
     * The context given to the constructor, passed to every helper used by the request.
     */
    Context mContext;

    public ShopHomePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetHomeData() {
        // Sends only the common parameters, as a GET. The shop home takes no filter.
        Map map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.SHOPHOME, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // onFail takes no code here, so the view handles every failure the same way.
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // The data is parsed only on a code that FailMsg.showMsg accepts.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The whole data object is parsed as one ShopHomeBean, re-serialized first
                    // because getData() is untyped for Gson.
                    ShopHomeBean bean = new Gson().fromJson(json, new TypeToken<ShopHomeBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onHomeSuccess(bean);
                    }
                } else {
                    if (mView != null) {
                        // A rejected code also ends in the argument-less onFail, the same as a
                        // transport error.
                        mView.onFail();
                    }
                }
            }
        });
    }
}
