/*
 * Generic Retrofit endpoints where the caller passes the path on each call. post sends the map as
 * form fields, post2 sends it as a JSON body through the Gson converter, and get sends it as query
 * parameters.
 */
package com.raltaro.kangmeishangjiayh.net.util;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface BaseApiService {

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> post(@Url String url, @FieldMap Map<String, Object> map);

    @POST
    Observable<BaseResponse> post2(@Url String url, @Body Map<String, Object> map);

    @GET
    Observable<BaseResponse> get(@Url String url, @QueryMap Map<String, Object> map);
}
