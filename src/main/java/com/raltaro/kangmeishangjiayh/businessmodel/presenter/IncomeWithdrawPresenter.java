/*
 * Loads two sets of data for one view from separate GET requests on the shared Retrofit client.
 * onGetPayWithdraw reads a single WithdrawBean from UrlAddress.PAYWITHDRAW and passes it to
 * onSuccess. onGetPayShowLog reads a list of PayShowLogBean from UrlAddress.PAYSHARELOG and passes
 * it to onPayShowLogSuccess. Both send network errors and false FailMsg.showMsg results to
 * mView.onFail, so the view cannot tell from onFail which request failed. The calls share no state
 * and can run in either order.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.PayShowLogBean;
import com.raltaro.kangmeishangjiayh.bean.WithdrawBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.IncomeWithdrawContract;
import com.raltaro.kangmeishangjiayh.net.Netparameter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.net.util.BaseResponse;
import com.raltaro.kangmeishangjiayh.net.util.BaseSubscriber;
import com.raltaro.kangmeishangjiayh.net.util.ExceptionHandle;
import com.raltaro.kangmeishangjiayh.net.util.FailMsg;
import com.raltaro.kangmeishangjiayh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class IncomeWithdrawPresenter extends BasePresenter<IncomeWithdrawContract.incomeWithdrawView> implements IncomeWithdrawContract.incomeWithdrawPresenter {
    Context mContext;

    public IncomeWithdrawPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetPayWithdraw() {
        Map map = Netparameter.initParameter(mContext);
        // type is always "share"; no caller value goes into this request.
        map.put("type", "share");
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.PAYWITHDRAW, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The data is a single object, so the TypeToken targets WithdrawBean rather
                    // than a list type.
                    WithdrawBean bean = new Gson().fromJson(json, new TypeToken<WithdrawBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSuccess(bean);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });
    }

    @Override
    public void onGetPayShowLog() {
        // Nothing is added beyond the entries from Netparameter.initParameter.
        Map map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.PAYSHARELOG, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }

                // This is the same onFail used by onGetPayWithdraw, so a log failure and a
                // withdraw failure look alike to the view.
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // getData() is re-parsed here as a List<PayShowLogBean>; the TypeToken keeps
                    // the element type at runtime.
                    List<PayShowLogBean> list = new Gson().fromJson(json, new TypeToken<List<PayShowLogBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onPayShowLogSuccess(list);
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
