/*
 * Loads the three data sets of the service category screen. onCategoryData reads the category row
 * of one service type from UrlAddress.CATEGORY_DICT (get, only "type", as HomePresenter does) and
 * onGetShopData the shops of a city from UrlAddress.LISTBYCITY; both stay silent on failure, like
 * their HomePresenter twins. onGetListData asks UrlAddress.MESSAGEITEMLIST for one page of projects
 * filtered by city, category and shop and sorted by sort (0 销量最高, 1 距离最近, -1 none), with the
 * stored "lnglat" as position; it reports failures through mView.onFail with the code.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.bean.ServiceCategory;
import com.raltaro.kangmeishangjiayh.bean.ShopDetailsBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.ServiceCategoryContract;
import com.raltaro.kangmeishangjiayh.net.Netparameter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.net.util.BaseResponse;
import com.raltaro.kangmeishangjiayh.net.util.BaseSubscriber;
import com.raltaro.kangmeishangjiayh.net.util.ExceptionHandle;
import com.raltaro.kangmeishangjiayh.net.util.FailMsg;
import com.raltaro.kangmeishangjiayh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceCategoryPresenter extends BasePresenter<ServiceCategoryContract.ServiceCategoryView> implements ServiceCategoryContract.ServiceCategoryPresenter {
    /**
     * The context given to the constructor, shared by all three requests.
     */
    Context mContext;

    public ServiceCategoryPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCategoryData(String type) {
        // A plain HashMap is used instead of Netparameter.initParameter, so none of the common
        // parameters go with this request.
        Map map = new HashMap<>();
        map.put("type", type);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.CATEGORY_DICT, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // A failure only prints the stack trace. No view method is called.
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("devtag", "onCategoryData...成功*********" + json);
                // There is no else branch, so a request that FailMsg.showMsg rejects also ends
                // without any view call.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<ServiceCategory> list = new Gson().fromJson(json, new TypeToken<List<ServiceCategory>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onCategorySuccess(list);
                    }
                }
            }
        });
    }

    @Override
    public void onGetShopData(String city) {
        Map map = Netparameter.initParameter(mContext);
        // The city is sent under the key "param", not "city".
        map.put("param", city);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.LISTBYCITY, map, new BaseSubscriber<BaseResponse>(mContext) {
            // As with the category request, errors are only printed and the view is not told.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("devtag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<ShopDetailsBean> list = new Gson().fromJson(json, new TypeToken<List<ShopDetailsBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onGetShopSuccess(list);
                    }
                }
            }
        });
    }

    @Override
    public void onGetListData(String city, String category, String shopId, int size, int skip, int sort) {
        // Reads the stored "lnglat" preference. The second argument is used when nothing is
        // stored, so the request always carries a position.
        String position = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "116.448915,40.028829");
        Map map = Netparameter.initParameter(mContext);
        map.put("city", city);
        map.put("category", category);
        // The shop filter goes out under the server's key merchantId.
        map.put("merchantId", shopId);
        // Numbers become strings by appending "". For example, size 10, skip 20 and sort -1 are
        // sent as "10", "20" and "-1".
        map.put("size", size + "");
        map.put("skip", skip + "");
        map.put("sort", sort + "");
        map.put("position", position);
        // The same endpoint as the shop details project list, here with city, category, sort and
        // position added.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MESSAGEITEMLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // Unlike the two requests above, this one reports failures, so the view can
                    // stop loading or paging.
                    mView.onFail(e.code);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // The data is parsed into ProjectBean items only on a code that FailMsg.showMsg
                // accepts. Otherwise the server code goes to onFail.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<ProjectBean> list = new Gson().fromJson(json, new TypeToken<List<ProjectBean>>() {
                    }.getType());
                    if (mView != null) {
                        // The presenter keeps no paging state. The caller tracks skip and decides
                        // whether the list replaces or extends what is shown.
                        mView.onProjectSuccess(list);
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
