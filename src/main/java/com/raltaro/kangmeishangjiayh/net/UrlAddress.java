/*
 * Holds the server base URL and the relative API paths that RetrofitClient requests are made
 * against. The base URL is read once, when the class is first loaded, so changing the server.url
 * system property later has no effect. A server.url with a path must end in '/', or Retrofit
 * rejects it as a base URL.
 */
package com.raltaro.kangmeishangjiayh.net;

/**
 * 接口地址
 */
public class UrlAddress {

    /**
     * 服务器地址：设置项server.url（系统属性），默认本机
     */
    public static final String URL = System.getProperty("server.url", "http://127.0.0.1:18080/");

    //首页
    public static final String HOMECONSUMER = "api/home/consumer";
    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path. A leading
     * slash would drop any path given in server.url.
     */
    public static final String PROMOTEDLIST = "api/mechanic/promotedList";
    public static final String CATEGORY_DICT = "api/dict/category";
    public static final String MESSAGEITEMLIST = "api/item/list";
    public static final String MECHANICLIST = "api/mechanic/list";
    public static final String LISTBYCITY = "api/merchant/listByCity";
    public static final String MECHANICLISTBYRADIUS = "api/mechanic/listByRadius";
    //项目的技师、技师详情
    public static final String ITEMMECHANICLIST = "api/item/mechanicList";
    public static final String MECHANICDETAIL = "api/mechanic/detail";
    //店铺详情、资质校验码
    public static final String MERCHANTDETAIL = "api/merchant/detail";
    public static final String VERIFICATIONCODE = "api/verification/code";
    public static final String VERIFICATIONCHECK = "api/verification/check";
    //商城
    public static final String SHOPHOME = "api/shop/home";
    //关注
    public static final String FAVORMERCHANTLIST = "api/favor/merchantList";
    public static final String FAVORMECHANICLIST = "api/favor/mechanicList";
    public static final String FAVORMECHANIC = "api/favor/mechanic";
    //优惠券
    public static final String VALIDLIST = "api/coupon/validList";
    public static final String GETCOUPON = "api/coupon/get";
    //提现
    public static final String PAYWITHDRAW = "api/pay/withdraw";
    public static final String PAYSHARELOG = "api/pay/shareLog";
    public static final String PAYAPPLYWITHDRAW = "api/pay/applyWithdraw";
    //返利中心
    public static final String SHAREHOME = "api/share/home";
}
