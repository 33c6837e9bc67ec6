/*
 * Loads one page (Constants.SIZE from skip) of the technicians of the given shops from
 * UrlAddress.MECHANICLIST. The shop ids travel as a JSON array, so the request goes out with post2;
 * the stored "lnglat" is sent as position so that distanceKm is filled. The page goes to
 * mView.onListTechnicianSuccess, a failure to mView.onFail with its code.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.ShopDetailsTechnicianContract;
import com.raltaro.kangmeishangjiayh.config.Constants;
import com.raltaro.kangmeishangjiayh.net.Netparameter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.net.util.BaseResponse;
import com.raltaro.kangmeishangjiayh.net.util.BaseSubscriber;
import com.raltaro.kangmeishangjiayh.net.util.ExceptionHandle;
import com.raltaro.kangmeishangjiayh.net.util.FailMsg;
import com.raltaro.kangmeishangjiayh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class ShopDetailsTechnicianPresenter extends BasePresenter<ShopDetailsTechnicianContract.technicianView> implements ShopDetailsTechnicianContract.technicianPresenter {
    /**
     * The context given to the constructor, passed to every helper used by the request.
     */
    Context mContext;

    public ShopDetailsTechnicianPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetListData(List<String> merchantIds, int skip) {
        // Reads the stored "lnglat" preference. The second argument is used when none is stored,
        // so position is always present.
        String position = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "116.448915,40.028829");
        // Typed as Map<String, Object> because the values here include a List and plain ints, not
        // only strings.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        // The list is put into the map as a list and not joined into one string.
        map.put("merchantIds", merchantIds);
        // size and skip stay Integer values, unlike the form-field presenters that append "". This
        // way they go out as JSON numbers.
        map.put("size", Constants.SIZE);
        map.put("skip", skip);
        map.put("position", position);
        // post2 is used here instead of post, so the map travels in the JSON form that the
        // merchantIds array needs.
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MECHANICLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // Items are parsed with the same HomeBean.MechanicListBean type that the project
                // technician list uses.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<HomeBean.MechanicListBean> list = new Gson().fromJson(json, new TypeToken<List<HomeBean.MechanicListBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onListTechnicianSuccess(list);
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
}
