/*
 * Loads one shop's details (name, logo, licence, hours, company, its technicians and projects)
 * from UrlAddress.MERCHANTDETAIL and hands them to mView.onGetShopDetailsSuccess as one
 * ShopContentBean; failures end in mView.onFail.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.ShopContentBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.ShopContract;
import com.raltaro.kangmeishangjiayh.net.Netparameter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.net.util.BaseResponse;
import com.raltaro.kangmeishangjiayh.net.util.BaseSubscriber;
import com.raltaro.kangmeishangjiayh.net.util.ExceptionHandle;
import com.raltaro.kangmeishangjiayh.net.util.FailMsg;
import com.raltaro.kangmeishangjiayh.net.util.RetrofitClient;

import java.util.Map;

public class ShopPresenter extends BasePresenter<ShopContract.shopView> implements ShopContract.shopPresenter {
    /**
     * The context given to the constructor, passed to every helper used by the request.
     */
    Context mContext;

    public ShopPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetShopDetails(String merchantId) {
        // Common parameters plus merchantId, sent as a GET.
        Map map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.MERCHANTDETAIL, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // onFail carries no code, so network errors and rejected requests look the
                    // same to the view.
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The data object is parsed as one ShopContentBean, which holds the shop's
                    // technicians and projects as well. One request fills the whole details
                    // screen.
                    ShopContentBean bean = new Gson().fromJson(json, new TypeToken<ShopContentBean>() {
                    }.getType());
                    if (mView != null) {
                        // Called only after a code that FailMsg.showMsg accepts.
                        mView.onGetShopDetailsSuccess(bean);
                    }
                } else {
                    if (mView != null) {
                        // A rejected code reaches the view through the same argument-less onFail.
                        mView.onFail();
                    }
                }
            }
        });
    }
}
