/*
 * Handles two requests for one view. onGetList sends a merchantId with the common parameters to
 * UrlAddress.VALIDLIST and returns a List<YouhuijuanListBean> through onGetListSuccess. onLingqu
 * sends an id to UrlAddress.GETCOUPON and signals onLingquSuccess with no data. Both methods route
 * network errors and false FailMsg.showMsg results to the same mView.onFail. A view that fires
 * both calls therefore cannot tell from onFail alone which one failed.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.YouhuijuanListBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.HomeYhjContract;
import com.raltaro.kangmeishangjiayh.net.Netparameter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.net.util.BaseResponse;
import com.raltaro.kangmeishangjiayh.net.util.BaseSubscriber;
import com.raltaro.kangmeishangjiayh.net.util.ExceptionHandle;
import com.raltaro.kangmeishangjiayh.net.util.FailMsg;
import com.raltaro.kangmeishangjiayh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class HomeYhjPresenter extends BasePresenter<HomeYhjContract.homeYhjView> implements HomeYhjContract.homeYhjPresenter {

    Context mContext;

    public HomeYhjPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetList(String merchantId) {
        Map map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);
        // size is stored as the Integer -1 rather than a string; the raw Map accepts this. The
        // request then goes out through post2 rather than post.
        map.put("size",-1);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.VALIDLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    // getData() was re-serialized above so it can be parsed here into a typed
                    // list. The TypeToken keeps the YouhuijuanListBean element type.
                    List<YouhuijuanListBean> yhjList = new Gson().fromJson(json, new TypeToken<List<YouhuijuanListBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onGetListSuccess(yhjList);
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
    public void onLingqu(String id) {
        Map map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // The id is added to the common parameter map and sent with get.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETCOUPON, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // Nothing from the response data is used. Only the result of FailMsg.showMsg
                // decides between onLingquSuccess and onFail.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onLingquSuccess();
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
