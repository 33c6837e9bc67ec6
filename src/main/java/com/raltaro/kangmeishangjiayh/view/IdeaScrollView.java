/*
 * A ScrollView that adds nothing of its own, only the constructor used when it is inflated from
 * XML.
 */
package com.raltaro.kangmeishangjiayh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情的滚动容器
 */
public class IdeaScrollView extends ScrollView {

    public IdeaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
