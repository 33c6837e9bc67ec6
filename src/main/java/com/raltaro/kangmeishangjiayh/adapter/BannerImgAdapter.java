/*
 * Supplies the pages of an LMBanners carousel. For each image path it builds a center-cropped
 * ImageView and loads the image from the server base URL joined with that path. Taps are reported
 * by page position to a listener set through setBannerInterface.
 */
package com.raltaro.kangmeishangjiayh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.adapter.LBaseAdapter;
import com.raltaro.kangmeishangjiayh.net.UrlAddress;
import com.raltaro.kangmeishangjiayh.utils.ImageManager;

/**
 * 轮播图：图片路径拼上服务器地址显示，点击回调位置
 */
public class BannerImgAdapter implements LBaseAdapter<String> {

    private Context mContext;
    private BannerInterface bannerInterface;

    public BannerImgAdapter(Context context) {
        mContext = context;
    }

    public void setBannerInterface(BannerInterface bannerInterface) {
        this.bannerInterface = bannerInterface;
    }

    @Override
    public View getView(LMBanners lBanners, Context context, final int position, String data) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The path is appended to UrlAddress.URL as-is, with no separator added between them.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + data, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; taps made before setBannerInterface is called do
                // nothing.
                if (bannerInterface != null) {
                    bannerInterface.onItem(position);
                }
            }
        });
        return imageView;
    }

    public interface BannerInterface {
        void onItem(int i);
    }
}
