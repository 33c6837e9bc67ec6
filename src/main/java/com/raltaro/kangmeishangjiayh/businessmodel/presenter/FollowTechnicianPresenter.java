/*
 * Requests a list from UrlAddress.FAVORMECHANICLIST and delivers it to the view as
 * HomeBean.MechanicListBean objects. onGetDatList adds size and skip to the common parameters and
 * posts them with the shared Retrofit client. The subscriber's onNext or onError then ends in
 * exactly one view callback: onSuccess with the list, or onFail. That callback is skipped when
 * mView is null.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.FollowTechnicianContract;
import com.raltaro.kangmeishangjiayh.net.Netparameter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.net.util.BaseResponse;
import com.raltaro.kangmeishangjiayh.net.util.BaseSubscriber;
import com.raltaro.kangmeishangjiayh.net.util.ExceptionHandle;
import com.raltaro.kangmeishangjiayh.net.util.FailMsg;
import com.raltaro.kangmeishangjiayh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class FollowTechnicianPresenter extends BasePresenter<FollowTechnicianContract.followTechnicianView> implements FollowTechnicianContract.followTechnicianPresenter {
    Context mContext;

    public FollowTechnicianPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetDatList(int size, int skip) {
        Map map = Netparameter.initParameter(mContext);
        // The ints are concatenated with "" so the map holds text, for example size 20 becomes
        // "20".
        map.put("size", size + "");
        map.put("skip", skip + "");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.FAVORMECHANICLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // getData() is re-serialized so Gson can read it again as a typed list. The
                // TypeToken subclass carries the generic List<HomeBean.MechanicListBean> type at
                // runtime.
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // If FailMsg.showMsg returns false, the list is never parsed and the view gets
                // onFail instead.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<HomeBean.MechanicListBean> list = new Gson().fromJson(json, new TypeToken<List<HomeBean.MechanicListBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSuccess(list);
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
