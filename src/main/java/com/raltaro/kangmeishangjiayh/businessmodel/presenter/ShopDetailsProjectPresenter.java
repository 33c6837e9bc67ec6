/*
 * Loads one page (Constants.SIZE items from skip) of a shop's projects from
 * UrlAddress.MESSAGEITEMLIST, filtered by merchantId only. The page goes to mView.onDataSuccess, a
 * failure to mView.onFail with its code.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.ShopDetailsProjectContract;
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

public class ShopDetailsProjectPresenter extends BasePresenter<ShopDetailsProjectContract.shopDetailsView> implements ShopDetailsProjectContract.shopDetailsPresenter {
    /**
     * The context given to the constructor, passed to every helper used by the request.
     */
    Context mContext;

    public ShopDetailsProjectPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetData(String merchantId, int skip) {
        Map map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);
        // The page size always comes from Constants.SIZE and only skip varies. If SIZE were 10,
        // skip 0, 10 and 20 would ask for the first three pages.
        map.put("size", Constants.SIZE + "");
        // skip is sent as a string, like size, by appending "".
        map.put("skip", skip + "");
        // Same endpoint ServiceCategoryPresenter uses, but only merchantId, size and skip are
        // added here: no city, category, sort or position.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MESSAGEITEMLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // getData() is re-serialized and parsed with a TypeToken so the items become
                // ProjectBean. A rejected code goes to onFail instead.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<ProjectBean> list = new Gson().fromJson(json, new TypeToken<List<ProjectBean>>() {
                    }.getType());
                    if (mView != null) {
                        // The page is handed over as parsed. Appending it to earlier pages is left
                        // to the view.
                        mView.onDataSuccess(list);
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
