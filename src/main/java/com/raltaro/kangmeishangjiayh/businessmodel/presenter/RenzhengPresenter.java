/*
 * Drives the verification code of the qualification check. onVerfication asks
 * UrlAddress.VERIFICATIONCODE for a new code image and hands its {id, url} to
 * mView.onVerificationSuccess. onResult sends that id with the typed code to
 * UrlAddress.VERIFICATIONCHECK; the server answers the success code with data true when the code is
 * right and false when it is wrong, and that Boolean goes to mView.onVerificationResultSuccess.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.RenzhengSelectCheckBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.RenzhengContract;
import com.raltaro.kangmeishangjiayh.net.Netparameter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.net.util.BaseResponse;
import com.raltaro.kangmeishangjiayh.net.util.BaseSubscriber;
import com.raltaro.kangmeishangjiayh.net.util.ExceptionHandle;
import com.raltaro.kangmeishangjiayh.net.util.FailMsg;
import com.raltaro.kangmeishangjiayh.net.util.RetrofitClient;

import java.util.Map;

public class RenzhengPresenter extends BasePresenter<RenzhengContract.zizhirenzhengView> implements RenzhengContract.zizhirenzhengPresenter {
    /**
     * The context given to the constructor; both requests pass it to Netparameter, RetrofitClient,
     * BaseSubscriber and FailMsg.showMsg.
     */
    Context mContext;

    public RenzhengPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onVerfication() {
        // Asking for a new code sends only the common parameters, as a GET; checking a code below
        // is a POST.
        Map map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.VERIFICATIONCODE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // onFail takes no code, so the view cannot tell a network error from a
                    // rejected request on this screen.
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The data object is parsed as one RenzhengSelectCheckBean. The view has to
                    // keep its id, because onResult needs that id to check the code typed for this
                    // image.
                    RenzhengSelectCheckBean bean = new Gson().fromJson(json, new TypeToken<RenzhengSelectCheckBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onVerificationSuccess(bean);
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
    public void onResult(String id, String code) {
        Map map = Netparameter.initParameter(mContext);
        // The id must come from the latest onVerfication answer, so that the typed code is paired
        // with the image the user actually saw.
        map.put("id", id);
        map.put("code", code);
        // POST carrying the common parameters plus id and code.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.VERIFICATIONCHECK, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // A wrong code still arrives here as a success, with data false, and not through
                // onFail. onFail covers only transport errors and codes that FailMsg.showMsg
                // rejects.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // data true: 校验码正确；false: 校验码有误
                    Boolean flag = new Gson().fromJson(json, new TypeToken<Boolean>() {
                    }.getType());
                    // If data is missing, Gson writes it as "null" and parses that back to a null
                    // Boolean, which reaches the view unchanged. The view therefore has to handle
                    // null as well as true and false.
                    if (mView != null) {
                        mView.onVerificationResultSuccess(flag);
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
