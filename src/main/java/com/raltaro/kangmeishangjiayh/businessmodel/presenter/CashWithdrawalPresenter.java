/*
 * Sends a withdrawal request: the payout channel (1 支付宝, 2 银行卡) and the typed amount go to
 * UrlAddress.PAYAPPLYWITHDRAW. The server checks the amount against the balance; a refusal comes
 * back with another code and a message, which FailMsg.showMsg toasts before mView.onFail.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.CashWithdrawalContract;
import com.raltaro.kangmeishangjiayh.net.Netparameter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.net.util.BaseResponse;
import com.raltaro.kangmeishangjiayh.net.util.BaseSubscriber;
import com.raltaro.kangmeishangjiayh.net.util.ExceptionHandle;
import com.raltaro.kangmeishangjiayh.net.util.FailMsg;
import com.raltaro.kangmeishangjiayh.net.util.RetrofitClient;

import java.util.Map;

/**
 * Every callback checks mView for null first, so a response that arrives while no view is attached
 * is only logged and otherwise dropped.
 */
public class CashWithdrawalPresenter extends BasePresenter<CashWithdrawalContract.cashWithdrawalView> implements CashWithdrawalContract.cashWithdrawalPresenter {
    Context mContext;

    public CashWithdrawalPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onWithdrawal(int type, String amount) {
        // Starts from the common parameters Netparameter builds for this context and adds the two
        // request fields; both are sent as strings, so type 2 goes as "2".
        Map map = Netparameter.initParameter(mContext);
        map.put("type", type + "");
        // amount is passed through exactly as the caller gives it, with no parsing or range check
        // here; "50.00" is sent as "50.00".
        map.put("amount", amount);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.PAYAPPLYWITHDRAW, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // e may be null; in that case only the stack trace print is skipped, and the view
                // still gets onFail.
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // showMsg judges the response code: true leads to onSuccess, which carries no
                // payload, and false leads to onFail.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onSuccess();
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
