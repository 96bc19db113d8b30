/*
 * Binds an ImgsItemMedical row in a multitype RecyclerView list. onCreateViewHolder inflates the
 * row layout and keeps its title text and DynamicImageView in a holder. onBindViewHolder writes
 * the item's title and hands the item's image list to that view. A tap on the images goes to the
 * OnImgsCallback given at construction, with the whole list and no position.
 */
package com.soldenia.dynamic.adapter.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldenia.dynamic.adapter.R;
import com.soldenia.dynamic.adapter.entity.ImgsItemMedical;
import com.soldenia.dynamic.adapter.widget.DynamicImageView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

public class ImgsItem2Binder extends ItemViewBinder<ImgsItemMedical, ImgsItem2Binder.ImgsItem2Holder> {

    /**
     * Receives image taps from all rows bound by this binder. It must be non-null once a row with
     * images can be tapped.
     */
    private final OnImgsCallback onImgsCallback;

    public ImgsItem2Binder(OnImgsCallback onImgsCallback) {
        this.onImgsCallback = onImgsCallback;
    }

    @NotNull
    @Override
    public ImgsItem2Binder.ImgsItem2Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.dynamic_inc_medical_imgsitem2, parent, false);
        return new ImgsItem2Binder.ImgsItem2Holder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull ImgsItem2Binder.ImgsItem2Holder holder, ImgsItemMedical imgsItem) {
        holder.title.setText(imgsItem.getTitleContent());
        Object value = imgsItem.getValue();
        // Only a non-empty List is shown; any other value, or an empty list, shows no images and
        // takes no tap, so a recycled holder drops what a previous item set.
        if(value instanceof List && !((List)value).isEmpty()) {
            holder.value.updateImage((List<String>) value);
            // The listener captures this item's list, and each bind replaces or clears it, so a
            // tap reports the row's current item.
            holder.value.setOnClickListener(v -> {
                onImgsCallback.onImagesClick((ArrayList<String>)value);
            });
        } else {
            holder.value.updateImage(new ArrayList<>());
            holder.value.setOnClickListener(null);
        }
    }

    static class ImgsItem2Holder extends RecyclerView.ViewHolder {

        private TextView title;
        private DynamicImageView value;

        public ImgsItem2Holder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.imageTitle);
            this.value = itemView.findViewById(R.id.imageValue);
        }
    }

    /**
     * Gets the full list of the tapped row; since no index is passed, which image was touched is
     * not reported.
     */
    public interface OnImgsCallback {
        void onImagesClick(ArrayList<String> urlList);
    }
}
