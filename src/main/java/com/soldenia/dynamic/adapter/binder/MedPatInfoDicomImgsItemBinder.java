/*
 * Binds a labelled row that shows a clickable image view when the content string is non-empty, or
 * a remark view when there is none. The content string is not parsed. When the image is tapped,
 * the string is handed unchanged to the callback supplied at construction.
 */
package com.soldenia.dynamic.adapter.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldenia.dynamic.adapter.R;
import com.soldenia.dynamic.adapter.entity.MedOrderDicomImgsItemMedical;

import me.drakeet.multitype.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

/**
 * 图片列表
 */
public class MedPatInfoDicomImgsItemBinder extends ItemViewBinder<MedOrderDicomImgsItemMedical, MedPatInfoDicomImgsItemBinder.MedImgsItemHolder> {

    /**
     * Receives the raw content on each image click, so it must be non-null whenever an item with
     * content is shown.
     */
    private final OnMedPatInfoDicomImgsCallback onMedPatInfoDicomImgsCallback;
    public MedPatInfoDicomImgsItemBinder(OnMedPatInfoDicomImgsCallback onMedPatInfoDicomImgsCallback) {
        this.onMedPatInfoDicomImgsCallback = onMedPatInfoDicomImgsCallback;
    }

    @NotNull
    @Override
    public MedImgsItemHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.dynamic_med_pat_details_dicom_imgsitem, parent, false);

        return new MedImgsItemHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull MedImgsItemHolder holder, MedOrderDicomImgsItemMedical item) {
        holder.upImgsLabelView.setText(item.getKeyName());
        String url = item.getContent();
        // Content counts as empty when it is null, the empty string or the literal empty JSON
        // array []; whitespace or any other text counts as present.
        if (url != null && !url.equals("[]") && !url.equals("")) {
            holder.remarkView.setVisibility(View.GONE);
            holder.vImageView.setVisibility(View.VISIBLE);
            // The lambda captures this bind's url, and each bind with content replaces the
            // listener, so a click reports the url of the item currently shown.
            holder.vImageView.setOnClickListener(v -> {
                onMedPatInfoDicomImgsCallback.videoDataJumpEvent(url);
            });
        }else {
            // Both visibilities are set in each branch, so a recycled holder never keeps the
            // previous item's state.
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.vImageView.setVisibility(View.GONE);
        }
    }

    public interface OnMedPatInfoDicomImgsCallback {
        void videoDataJumpEvent(String videoUrl);
    }

    static class MedImgsItemHolder extends RecyclerView.ViewHolder {
        private TextView upImgsLabelView;
        private ImageView vImageView;
        /**
         * 图片为空时显示的文本组件
         */
        private View remarkView;

        public MedImgsItemHolder(@NonNull View itemView) {
            super(itemView);
            upImgsLabelView = itemView.findViewById(R.id.upImgsLabel);
            vImageView = itemView.findViewById(R.id.img_data_img);
            remarkView = itemView.findViewById(R.id.upImgsLabel_remarks);
        }
    }


}
