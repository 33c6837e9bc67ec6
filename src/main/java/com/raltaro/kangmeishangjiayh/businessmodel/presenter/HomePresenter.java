/*
 * Loads six independent data sets for one view: the main page data, a promoted list, category
 * data, a recommended list, a mechanic list and a city shop list. Each method fills a parameter
 * map, sends it with the shared Retrofit client, then re-serializes getData() and parses it into
 * the bean type its view callback expects. Only onGetHomeData and onPromotedListData report
 * failures through mView.onFail. The other four stay silent on a network error or a false
 * FailMsg.showMsg result. The methods share only mContext and mView, so no call order is required.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiayh.base.BaseApplication;
import com.raltaro.kangmeishangjiayh.base.BasePresenter;
import com.raltaro.kangmeishangjiayh.bean.HomeBean;
import com.raltaro.kangmeishangjiayh.bean.ProjectBean;
import com.raltaro.kangmeishangjiayh.bean.ShopDetailsBean;
import com.raltaro.kangmeishangjiayh.businessmodel.contract.HomeContract;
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

public class HomePresenter extends BasePresenter<HomeContract.homeView> implements HomeContract.homePresenter {

    /**
     * The context is used to build common parameters, to obtain the Retrofit client, and by every
     * BaseSubscriber and FailMsg.showMsg call.
     */
    public Context mContext;

    public HomePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onGetHomeData(String address) {
        // A null address, an empty one, or the literal "未知" is replaced by the fixed name "北京市".
        // This means cityName is never empty in this request.
        if (address == null || "".equals(address) || "未知".equals(address)) {
            address = "北京市";
        }
        // Position is whatever text is stored under "lnglat", sent unchanged. The fixed coordinate
        // pair is used only when nothing is stored.
        String position = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "116.448915,40.028829");
        Map map = Netparameter.initParameter(mContext);
        map.put("cityName", address);
        map.put("position", position);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.HOMECONSUMER, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    HomeBean bean = new Gson().fromJson(json, new TypeToken<HomeBean>() {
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
    public void onPromotedListData(String city, String position, String type) {
        // Unlike onGetHomeData, city and position are used exactly as the caller passes them, with
        // no fallback or stored default.
        Map map = Netparameter.initParameter(mContext);
        map.put("cityName", city);
        map.put("position", position);
        map.put("type", type);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.PROMOTEDLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    // Parsed into the same MechanicListBean list type as onAnMoMeiYeData, but
                    // delivered through onPromotedSuccess.
                    List<HomeBean.MechanicListBean> list = new Gson().fromJson(json, new TypeToken<List<HomeBean.MechanicListBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onPromotedSuccess(list);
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
    public void onCategoryData(String type) {
        // Uses a fresh HashMap instead of Netparameter.initParameter, so only "type" is sent, and
        // it goes by get rather than post.
        Map map = new HashMap<>();
        map.put("type", type);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.CATEGORY_DICT, map, new BaseSubscriber<BaseResponse>(mContext) {
            // Errors are only printed. The view gets no callback here, and none either when
            // showMsg returns false below.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                // The view receives the raw JSON text of getData() instead of a parsed bean, so it
                // is left to the view to interpret the result.
                Log.e("devtag", "onCategoryData...成功*********" + json);
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onCategorySuccess(json);
                    }
                }
            }
        });
    }

    @Override
    public void onRecommedData(String city) {
        Map map = Netparameter.initParameter(mContext);
        map.put("city", city);
        // size "-1" and sort "0" are fixed on every call; only city varies.
        map.put("size", "-1");
        map.put("sort", "0");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MESSAGEITEMLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<ProjectBean> list = new Gson().fromJson(json, new TypeToken<List<ProjectBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onRecommedSuccess(list);
                    }
                }
            }
        });
    }

    @Override
    public void onAnMoMeiYeData(String city) {
        // A typed Map<String, Object> holding just city, without the initParameter entries, and
        // sent with post2 instead of post.
        Map<String, Object> map = new HashMap<>();
        map.put("city", city);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MECHANICLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    List<HomeBean.MechanicListBean> list = new Gson().fromJson(json, new TypeToken<List<HomeBean.MechanicListBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onAnMoMeiYeSuccess(list);
                    }
                }
            }
        });
    }

    @Override
    public void onCityShopData(String city) {
        Map map = Netparameter.initParameter(mContext);
        // The city goes under the key "param", not "city" or "cityName" as in the other requests
        // of this presenter.
        map.put("param", city);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.LISTBYCITY, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    // Parsed into a List<ShopDetailsBean> and passed to onGetShopSuccess. No
                    // callback follows when showMsg returns false.
                    List<ShopDetailsBean> list = new Gson().fromJson(json, new TypeToken<List<ShopDetailsBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onGetShopSuccess(list);
                    }
                }
            }
        });
    }
}
