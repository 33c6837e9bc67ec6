/*
 * Connects the views of the technician detail activity's layout to that activity's fields and
 * sends clicks from eight of those views to its single onViewClicked method, using the ButterKnife
 * helpers. The constructor looks up each view by id in a source view, checks its type and assigns
 * it to the activity. For clickable views it also attaches a debouncing listener and keeps the
 * view in a private field, so that unbind can later remove the listeners and clear every field.
 * Each instance can be unbound only once; a second call throws.
 */
package com.raltaro.kangmeishangjiayh.businessmodel.home;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.raltaro.kangmeishangjiayh.R;
import com.raltaro.kangmeishangjiayh.utils.expand.ExpandableTextView;
import com.raltaro.kangmeishangjiayh.view.FlowLayout;
import com.raltaro.kangmeishangjiayh.view.XCRoundRectImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TechnicianDetails3Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private TechnicianDetails3Activity target;

  /**
   * Views that have click listeners, kept only so unbind can detach the listeners; some of them,
   * such as shop_lv, have no field in the activity.
   */
  private View loveLvView;
  private View chatTvView;
  private View orderTvView;
  private View shopLvView;
  private View rightIconView;
  private View fwbzLvView;
  private View zizhiRenzhengTvView;
  private View backImgView;

  public TechnicianDetails3Activity_ViewBinding(TechnicianDetails3Activity target) {
    // Uses the window's decor view as the search root, so the whole window is searched; the
    // content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public TechnicianDetails3Activity_ViewBinding(final TechnicianDetails3Activity target, View source) {
    this.target = target;

    // Scratch slot for views that need a listener as well as, or instead of, a typed field.
    View view;
    // Each lookup throws if the id is missing from source or the view is not of the stated class,
    // and the quoted description names the field in that error, so a layout change fails here at
    // bind time rather than later with a null field.
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
    target.photoRlv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'photoRlv'", RecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    target.loveImg = Utils.findRequiredViewAsType(source, R.id.love_img, "field 'loveImg'", ImageView.class);
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", XCRoundRectImageView.class);
    target.photoBgImg = Utils.findRequiredViewAsType(source, R.id.photo_bg_image, "field 'photoBgImg'", ImageView.class);
    target.nikeTv = Utils.findRequiredViewAsType(source, R.id.nike_tv, "field 'nikeTv'", TextView.class);
    target.technicianTitleTv = Utils.findRequiredViewAsType(source, R.id.technician_title_tv, "field 'technicianTitleTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    // The description names both the field and the method because this one view feeds both;
    // castView then checks the type separately from the lookup.
    view = Utils.findRequiredView(source, R.id.love_lv, "field 'loveLv' and method 'onViewClicked'");
    target.loveLv = Utils.castView(view, R.id.love_lv, "field 'loveLv'", LinearLayout.class);
    loveLvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession; every bound view
    // forwards to the same onViewClicked(View), so that method must tell the views apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_tv, "field 'chatTv' and method 'onViewClicked'");
    target.chatTv = Utils.castView(view, R.id.chat_tv, "field 'chatTv'", TextView.class);
    chatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flowLayout'", FlowLayout.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", ExpandableTextView.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImg'", ImageView.class);
    target.similerTv = Utils.findRequiredViewAsType(source, R.id.similer_tv, "field 'similerTv'", TextView.class);
    target.guanzhuNumTv = Utils.findRequiredViewAsType(source, R.id.guanzhu_num_tv, "field 'guanzhuNumTv'", TextView.class);
    target.pingjiaNumTv = Utils.findRequiredViewAsType(source, R.id.pingjia_num_tv, "field 'pingjiaNumTv'", TextView.class);
    // shop_lv is needed only for its click, so no cast or target field is involved; the lookup
    // still throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.shop_lv, "method 'onViewClicked'");
    shopLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // right_icon, fwbz_lv, zizhi_renzheng_tv and back_img follow the same click-only pattern as
    // shop_lv.
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onViewClicked'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fwbz_lv, "method 'onViewClicked'");
    fwbzLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhi_renzheng_tv, "method 'onViewClicked'");
    zizhiRenzhengTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before any other clearing, so a second unbind
    // fails fast with IllegalStateException instead of re-clearing fields.
    TechnicianDetails3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree once it is unbound.
    target.tranVp = null;
    target.photoRlv = null;
    target.ratingBar = null;
    target.loveImg = null;
    target.photoImg = null;
    target.photoBgImg = null;
    target.nikeTv = null;
    target.technicianTitleTv = null;
    target.numberTv = null;
    target.loveTv = null;
    target.loveLv = null;
    target.shareTv = null;
    target.orderStatusTv = null;
    target.chatTv = null;
    target.orderTv = null;
    target.flowLayout = null;
    target.distanceTv = null;
    target.infoTv = null;
    target.rootLv = null;
    target.tablayout = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.topImg = null;
    target.similerTv = null;
    target.guanzhuNumTv = null;
    target.pingjiaNumTv = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // activity reachable; the views themselves are then released from this binding.
    loveLvView.setOnClickListener(null);
    loveLvView = null;
    chatTvView.setOnClickListener(null);
    chatTvView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
    shopLvView.setOnClickListener(null);
    shopLvView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    fwbzLvView.setOnClickListener(null);
    fwbzLvView = null;
    zizhiRenzhengTvView.setOnClickListener(null);
    zizhiRenzhengTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
