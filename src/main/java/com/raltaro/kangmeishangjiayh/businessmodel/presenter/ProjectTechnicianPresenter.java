/*
 * Loads the technicians who offer one project from UrlAddress.ITEMMECHANICLIST. The project id and
 * the "lng,lat" position go out as form fields; the server fills distanceKm from the position. The
 * list goes to mView.onListTechnicianSuccess, a failure to mView.onFail with its code.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.ProjectTechnicianContract;
import com.raltaro.kangmeishangjiayh.net.Netparameter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.net.util.BaseResponse;
import com.raltaro.kangmeishangjiayh.net.util.BaseSubscriber;
import com.raltaro.kangmeishangjiayh.net.util.ExceptionHandle;
import com.raltaro.kangmeishangjiayh.net.util.FailMsg;
import com.raltaro.kangmeishangjiayh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class ProjectTechnicianPresenter extends BasePresenter<ProjectTechnicianContract.technicianView> implements ProjectTechnicianContract.technicianPresenter {
    /**
     * The context given to the constructor; each request passes it to Netparameter.initParameter,
     * RetrofitClient, BaseSubscriber and FailMsg.showMsg.
     */
    Context mContext;

    public ProjectTechnicianPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetListData(String itemId, String lnglat) {
        // Starts from the common parameters that Netparameter builds for this context and adds the
        // two request fields on top of them.
        Map map = Netparameter.initParameter(mContext);
        map.put("itemId", itemId);
        map.put("position", lnglat);
        // The call returns at once. The answer comes back later through one of the two
        // BaseSubscriber callbacks below.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ITEMMECHANICLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                // mView is checked before every use because the callback runs after the request,
                // when the view may no longer be there.
                if (mView != null) {
                    mView.onFail(e.code);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // getData() is turned back into JSON and parsed again with a TypeToken. The
                // TypeToken keeps the List element type that Java erases at run time, so each item
                // becomes a HomeBean.MechanicListBean.
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // The data is parsed only when FailMsg.showMsg returns true for this code and
                // message. Otherwise the server's own code goes to onFail, so transport errors and
                // rejected requests reach the view through the same method.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<HomeBean.MechanicListBean> list = new Gson().fromJson(json, new TypeToken<List<HomeBean.MechanicListBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onListTechnicianSuccess(list);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(baseResponse.getCode());
                    }
                }
            }
        });
    }
}
