/*
 * Scrollable long-image view whose one child is an ImageView at full width, with height following
 * the image's aspect ratio.
 */
package com.raltaro.kangmeishangjiayh.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ScrollView;

import java.io.InputStream;

/**
 * 长图：图片铺满宽度，上下滚动查看
 */
public class BigView extends ScrollView {

    private ImageView mImageView;

    public BigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setAdjustViewBounds(true);
        // ScrollView allows only one direct child, so XML children for this view would make it
        // throw.
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 流只在这里读完解码，不保留（调用方负责关闭）
     */
    public void setImage(InputStream inputStream) {
        // An undecodable stream gives a null bitmap, which clears the image.
        mImageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
    }
}
