/*
 * Shows a list of image URLs with one image per row, loading each through Glide. Clicks on each
 * row's worktable_imgrv view go to the base adapter's child-click listener, and getImgList
 * collects the URLs in row order.
 */
package com.soldenia.dynamic.adapter.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldenia.dynamic.adapter.R;

import java.util.ArrayList;
import java.util.List;

public class ImageRvAdapter extends BaseQuickAdapter<ImageRvAdapter.Data, BaseViewHolder> {
    public ImageRvAdapter(@Nullable List<ImageRvAdapter.Data> data) {
        super(R.layout.dynamic_imglayout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Data item) {
        // Loads into the ImageView of the recycled row, so a reused row gets the new URL's image.
        Glide.with(helper.itemView.getContext())
                .load(item.url)
                .into((ImageView) helper.getView(R.id.worktable_imgit));
        // Only registers the view; handling is up to the child-click listener set on this adapter.
        helper.addOnClickListener(R.id.worktable_imgrv);
    }

    /**
     * 获取图片url集合
     */
    public ArrayList<String> getImgList() {
        // Builds a new list in data order on each call, with null URLs included as they are.
        ArrayList<String> urlList = new ArrayList<>();
        for (Data data : getData()) {
            urlList.add(data.url);
        }
        return urlList;
    }

    public static class Data {

        public String url;

        public String getUrl() {
            return url;
        }

        public Data setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
