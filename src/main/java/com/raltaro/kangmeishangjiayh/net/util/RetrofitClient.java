/*
 * Builds one shared Retrofit service with 10-second connect and read timeouts and runs each
 * request through it. Results are delivered to a BaseSubscriber on the main thread.
 */
package com.raltaro.kangmeishangjiayh.net.util;

import android.content.Context;

import com.raltaro.kangmeishangjiayh.net.UrlAddress;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：post表单、post2 json、get查询参数，结果回到主线程；
 * 请求按发出的顺序逐个执行，后发的请求结果后到（如定位后的城市数据不会被之前的请求结果覆盖）
 */
public class RetrofitClient {

    private static RetrofitClient instance;
    private BaseApiService apiService;

    private RetrofitClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(UrlAddress.URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The service resolves each @Url path against UrlAddress.URL.
        apiService = retrofit.create(BaseApiService.class);
    }

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls share one
     * client.
     */
    public static synchronized RetrofitClient getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public RetrofitClient createBaseApi() {
        return this;
    }

    public void post(String url, Map<String, Object> parameters, BaseSubscriber<BaseResponse> subscriber) {
        subscribe(apiService.post(url, parameters), subscriber);
    }

    public void post2(String url, Map<String, Object> parameters, BaseSubscriber<BaseResponse> subscriber) {
        subscribe(apiService.post2(url, parameters), subscriber);
    }

    public void get(String url, Map<String, Object> parameters, BaseSubscriber<BaseResponse> subscriber) {
        subscribe(apiService.get(url, parameters), subscriber);
    }

    /**
     * RxJava2CallAdapterFactory.create() runs the HTTP call on the subscribing thread, and
     * Schedulers.single() is one shared thread, so requests run strictly one after another. A
     * stalled request holds back all later ones for up to its timeouts.
     */
    private void subscribe(Observable<BaseResponse> observable, BaseSubscriber<BaseResponse> subscriber) {
        observable.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
