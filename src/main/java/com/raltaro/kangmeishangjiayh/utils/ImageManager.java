/*
 * Lazily created shared loader that hands each URL to Glide. Glide loads the image asynchronously
 * into the view and ties the request to the given context's lifecycle.
 */
package com.raltaro.kangmeishangjiayh.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class ImageManager {

    private static ImageManager instance;

    public static ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
