/*
 * Serves the technician details screen. onGetData loads one technician by id from
 * UrlAddress.MECHANICDETAIL, with the stored "lnglat" as position so that distanceKm is filled,
 * and hands it to mView.onDataSuccess. onFollow adds the technician to the followed ones through
 * UrlAddress.FAVORMECHANIC and signals mView.onFollowSuccess. Failures of either end in
 * mView.onFail with their code.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.TechnicianDetailsContract;
import com.raltaro.kangmeishangjiayh.net.Netparameter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.net.util.BaseResponse;
import com.raltaro.kangmeishangjiayh.net.util.BaseSubscriber;
import com.raltaro.kangmeishangjiayh.net.util.ExceptionHandle;
import com.raltaro.kangmeishangjiayh.net.util.FailMsg;
import com.raltaro.kangmeishangjiayh.net.util.RetrofitClient;

import java.util.Map;

public class TechnicianDetailsPresenter extends BasePresenter<TechnicianDetailsContract.technicianDetailsView> implements TechnicianDetailsContract.technicianDetailsPresenter {
    /**
     * The context given to the constructor, shared by both requests.
     */
    Context mContext;

    public TechnicianDetailsPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetData(String id) {
        // Reads the stored "lnglat" preference. The second argument is used when none is stored,
        // so a position is always sent.
        String position = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "116.448915,40.028829");
        Map map = Netparameter.initParameter(mContext);
        map.put("id", id);
        map.put("position", position);
        // GET with the common parameters plus id and position.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.MECHANICDETAIL, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // Transport failures pass the ResponeThrowable code to the view.
                    mView.onFail(e.code);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // A single technician is parsed with the same HomeBean.MechanicListBean type
                    // that the technician lists use for each item.
                    HomeBean.MechanicListBean bean = new Gson().fromJson(json, new TypeToken<HomeBean.MechanicListBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onDataSuccess(bean);
                    }
                } else {
                    if (mView != null) {
                        // The code of a rejected request goes to the same onFail as transport
                        // errors.
                        mView.onFail(baseResponse.getCode());
                    }
                }
            }
        });
    }

    @Override
    public void onFollow(String id) {
        // Following sends only the technician id with the common parameters. No position is needed
        // here.
        Map map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // POST, unlike the GET that loads the details.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.FAVORMECHANIC, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(e.code);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response data is never read. Only the code decides between onFollowSuccess
                // and onFail.
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        // No new technician data is loaded after following. Updating the screen is
                        // left to the view.
                        mView.onFollowSuccess();
                    }
                } else {
                    if (mView != null) {
                        // Failures of onFollow and onGetData share one onFail, so the view cannot
                        // tell from the callback which request failed.
                        mView.onFail(baseResponse.getCode());
                    }
                }
            }
        });
    }
}
