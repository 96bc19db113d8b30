/*
 * A wrapping row layout of fixed-size thumbnails, one per address, each loaded by Glide; every
 * updateImage call rebuilds the children.
 */
package com.soldenia.dynamic.adapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.soldenia.dynamic.adapter.R;

import java.util.List;

/**
 * 图片列表控件：每个地址一张缩略图，按行排列、自动换行；点击整个控件交给其点击监听。
 */
public class DynamicImageView extends FlexboxLayout {

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without WRAP, thumbnails past the row's width would not move down to a new line.
        setFlexWrap(FlexWrap.WRAP);
    }

    /**
     * 显示这些图片，替换之前的
     */
    public void updateImage(List<String> urls) {
        // Clearing first makes each call replace the shown images rather than add to them.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // 72 dp squares with 2 dp margins: at density 2 that is 144 px and 4 px.
        int size = (int) (72 * density);
        int margin = (int) (2 * density);
        for (String url : urls) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(imageView, params);
            Glide.with(getContext())
                    .load(url)
                    .placeholder(R.drawable.dynamic_ic_placeshow_dyimg)
                    .error(R.drawable.dynamic_ic_placeshow_dyimg)
                    .into(imageView);
        }
    }
}
