/*
 * Binds a MedOrderDicomImgsItemMedical row as a label plus either a remark view or a clickable
 * image. onBindViewHolder checks the item's content string. When the content holds nothing, it
 * shows the remark and hides the image. Otherwise it hides the remark, shows the image, and passes
 * the unchanged content string to the OnMedOrderInfoDicomImgsCallback when the image is tapped.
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

public class MedOrderInfoDicomImgsItemBinder extends ItemViewBinder<MedOrderDicomImgsItemMedical, MedOrderInfoDicomImgsItemBinder.MedImgsItemHolder> {
    /**
     * Called with a row's content on image taps. It must be non-null for any row whose content is
     * not empty.
     */
    private final OnMedOrderInfoDicomImgsCallback onMedOrderInfoDicomImgsCallback;
    private static final String TAG = "MedOrderInfoDicomImgs";

    public MedOrderInfoDicomImgsItemBinder(OnMedOrderInfoDicomImgsCallback onMedOrderInfoDicomImgsCallback) {
        this.onMedOrderInfoDicomImgsCallback = onMedOrderInfoDicomImgsCallback;
    }
    @NotNull
    @Override
    public MedOrderInfoDicomImgsItemBinder.MedImgsItemHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.dynamic_med_order_details_dicom_imgsitem, parent, false);
        return new MedOrderInfoDicomImgsItemBinder.MedImgsItemHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull MedOrderInfoDicomImgsItemBinder.MedImgsItemHolder holder, MedOrderDicomImgsItemMedical medOrderDicomImgsItemMedical) {
        holder.upImgsLabelView.setText(medOrderDicomImgsItemMedical.getKeyName());
        String content = medOrderDicomImgsItemMedical.getContent();
        // null, the empty string and the literal "[]" all count as no data. "[ ]" or " []" does
        // not match, so it shows the image.
        if(content == null || content.equals("[]") || content.equals("")) {
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.vImageView.setVisibility(View.GONE);
        }else {
            holder.remarkView.setVisibility(View.GONE);
            holder.vImageView.setVisibility(View.VISIBLE);
            // The listener captures this bind's content, and a later bind with content replaces
            // it.
            holder.vImageView.setOnClickListener(v -> {
                onMedOrderInfoDicomImgsCallback.onVideoDataJump(content);
            });
        }
    }

    static class MedImgsItemHolder extends RecyclerView.ViewHolder {
        private TextView upImgsLabelView;
        private ImageView vImageView;
        private View remarkView;

        public MedImgsItemHolder(@NonNull View itemView) {
            super(itemView);
            this.upImgsLabelView = itemView.findViewById(R.id.upImgsLabel);
            this.vImageView = itemView.findViewById(R.id.img_data_img);
            this.remarkView = itemView.findViewById(R.id.upImgsLabel_remarks);
        }
    }

    public interface OnMedOrderInfoDicomImgsCallback {
        /**
         * The argument is the content string exactly as stored on the item, unparsed.
         */
        void onVideoDataJump(String videoUrl);
    }
}
