package com.ym.base.tools.imageloader;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class RCImageLoader {

    /**
     * Loads url into view with Glide; an empty url clears the view.
     */
    public static void loadNormal(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            return;
        }
        Glide.with(view).load(url).into(view);
    }
}
