/*
 * Requests a list from UrlAddress.FAVORMERCHANTLIST for the attached view and hands it back as
 * FollowStoreBean objects. onGetDatList builds the common parameter map, adds size and skip, and
 * posts it through the shared Retrofit client. The BaseSubscriber callbacks then call either
 * mView.onSuccess with the parsed list or mView.onFail. mView is checked for null before every
 * call.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.FollowStoreBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.FollowStoreContract;
import com.raltaro.kangmeishangjiayh.net.Netparameter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.net.util.BaseResponse;
import com.raltaro.kangmeishangjiayh.net.util.BaseSubscriber;
import com.raltaro.kangmeishangjiayh.net.util.ExceptionHandle;
import com.raltaro.kangmeishangjiayh.net.util.FailMsg;
import com.raltaro.kangmeishangjiayh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class FollowStorePresenter extends BasePresenter<FollowStoreContract.followStoreView> implements FollowStoreContract.followStorePresenter {
    Context mContext;

    public FollowStorePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetDatList(int size, int skip) {
        Map map = Netparameter.initParameter(mContext);
        // Both values are stored as strings: size 10 and skip 20 go out as "10" and "20".
        map.put("size", size + "");
        map.put("skip", skip + "");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.FAVORMERCHANTLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // getData() is turned back into JSON so it can be parsed into a typed list below.
                // The anonymous TypeToken keeps the List<FollowStoreBean> element type, which
                // erasure would otherwise lose.
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // The data is parsed only when FailMsg.showMsg returns true for the code and
                // message. A false result ends in onFail, just as a network error does in onError.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<FollowStoreBean> storeList = new Gson().fromJson(json, new TypeToken<List<FollowStoreBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSuccess(storeList);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });
    }
}
