/*
 * Connects ShopHomeActivity's view fields to its layout and sends taps on five views to its
 * onClick method, which tells them apart by view id. The constructor finds each view by id under a
 * root view and assigns the fields. For clickable views it also adds a debouncing listener and
 * stores the view. unbind clears the fields and those listeners, and may run only once.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allure.lbanners.LMBanners;
import com.raltaro.kangmeishangjiayh.R;

public class ShopHomeActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this, and a null value marks the binding as already unbound.
     */
    private ShopHomeActivity target;

    private View shopYhjTvView;
    private View shopKefuTvView;
    private View shopFenleiTvView;
    private View shopCartImgView;
    private View orderImgView;

    /**
     * Uses the decor view as the root, so the layout must be set before this runs.
     */
    public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
        this.target = target;

        View view;
        target.searchLv = Utils.findRequiredViewAsType(source, R.id.search_lv, "field 'searchLv'", LinearLayout.class);
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", LMBanners.class);
        // Lookups throw if the id is absent or the view has the wrong type. The quoted text
        // appears in that error.
        view = Utils.findRequiredView(source, R.id.shop_yhj_tv, "field 'shopYhjTv' and method 'onClick'");
        target.shopYhjTv = Utils.castView(view, R.id.shop_yhj_tv, "field 'shopYhjTv'", LinearLayout.class);
        shopYhjTvView = view;
        // Debounced: further clicks on any debounced view are ignored until the main thread
        // re-enables them, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // shop_car_tv and shop_order_tv are bound as fields only. The cart and order taps come
        // from shop_cart_img and order_img further down.
        target.shopCarTv = Utils.findRequiredViewAsType(source, R.id.shop_car_tv, "field 'shopCarTv'", LinearLayout.class);
        target.shopOrderTv = Utils.findRequiredViewAsType(source, R.id.shop_order_tv, "field 'shopOrderTv'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.shop_kefu_tv, "field 'shopKefuTv' and method 'onClick'");
        target.shopKefuTv = Utils.castView(view, R.id.shop_kefu_tv, "field 'shopKefuTv'", LinearLayout.class);
        shopKefuTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_fenlei_tv, "field 'shopFenleiTv' and method 'onClick'");
        target.shopFenleiTv = Utils.castView(view, R.id.shop_fenlei_tv, "field 'shopFenleiTv'", LinearLayout.class);
        shopFenleiTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.yqyhImg = Utils.findRequiredViewAsType(source, R.id.yqyh_img, "field 'yqyhImg'", ImageView.class);
        target.huodongProduceRlv = Utils.findRequiredViewAsType(source, R.id.huodong_produce_rlv, "field 'huodongProduceRlv'", RecyclerView.class);
        target.tuijianProduceRlv = Utils.findRequiredViewAsType(source, R.id.tuijian_produce_rlv, "field 'tuijianProduceRlv'", RecyclerView.class);
        // shop_cart_img has no activity field. This stored view is the binding's only reference to
        // it, and unbind uses it.
        view = Utils.findRequiredView(source, R.id.shop_cart_img, "method 'onClick'");
        shopCartImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_img, "method 'onClick'");
        orderImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopHomeActivity target = this.target;
        // Nulling target before clearing anything makes any later unbind throw, so the clearing
        // runs only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchLv = null;
        target.homeBanner = null;
        target.shopYhjTv = null;
        target.shopCarTv = null;
        target.shopOrderTv = null;
        target.shopKefuTv = null;
        target.shopFenleiTv = null;
        target.yqyhImg = null;
        target.huodongProduceRlv = null;
        target.tuijianProduceRlv = null;

        // Listeners are detached because each one captures the activity, which would otherwise
        // stay reachable from these views.
        shopYhjTvView.setOnClickListener(null);
        shopYhjTvView = null;
        shopKefuTvView.setOnClickListener(null);
        shopKefuTvView = null;
        shopFenleiTvView.setOnClickListener(null);
        shopFenleiTvView = null;
        shopCartImgView.setOnClickListener(null);
        shopCartImgView = null;
        orderImgView.setOnClickListener(null);
        orderImgView = null;
    }
}
