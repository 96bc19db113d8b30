/*
 * Binds a MedOrderImgsItemMedical row as a label over a three-column thumbnail grid whose data
 * arrives as a JSON string. onBindViewHolder parses the item's content with Gson into
 * ImageItemEntity objects and keeps each one's URL in an ImageRvAdapter.Data. It then attaches a
 * new ImageRvAdapter to the nested RecyclerView. A thumbnail tap goes to the
 * OnMedOrderInfoImgsCallback with the adapter's getImgList result and the tapped position.
 */
package com.soldenia.dynamic.adapter.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldenia.dynamic.adapter.R;
import com.soldenia.dynamic.adapter.adapter.ImageRvAdapter;
import com.soldenia.dynamic.adapter.entity.ImageItemEntity;
import com.soldenia.dynamic.adapter.entity.MedOrderImgsItemMedical;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

public class MedOrderInfoImgsItemBinder extends ItemViewBinder<MedOrderImgsItemMedical, MedOrderInfoImgsItemBinder.MedImgsItemHolder> {
    /**
     * Shared by all rows and called on each thumbnail tap, so it must be non-null once images can
     * be tapped.
     */
    private final OnMedOrderInfoImgsCallback onMedOrderInfoImgsCallback;

    public MedOrderInfoImgsItemBinder(OnMedOrderInfoImgsCallback onMedOrderInfoImgsCallback) {
        this.onMedOrderInfoImgsCallback = onMedOrderInfoImgsCallback;
    }
    @NotNull
    @Override
    public MedOrderInfoImgsItemBinder.MedImgsItemHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.dynamic_med_order_details_imgsitem, parent, false);
        return new MedOrderInfoImgsItemBinder.MedImgsItemHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull MedOrderInfoImgsItemBinder.MedImgsItemHolder holder, MedOrderImgsItemMedical medOrderImgsItemMedical) {
        holder.upImgsLabelView.setText(medOrderImgsItemMedical.getKeyName());
        String content = medOrderImgsItemMedical.getContent();
        // A null content empties the grid, so a recycled holder shows no earlier item's images.
        if(content != null) {
            // Content is expected to be a JSON array. Malformed text makes fromJson throw, and
            // nothing in this method catches it.
            ArrayList<ImageItemEntity> imgItems = new Gson().fromJson(content, new TypeToken<ArrayList<ImageItemEntity>>() {}.getType());
            // Gson yields null for empty or blank content
            if(imgItems == null) {
                imgItems = new ArrayList<>();
            }
            ArrayList<ImageRvAdapter.Data> imgsDatas = new ArrayList<>();
            // Order is kept: the nth parsed entry becomes the nth Data entry.
            for (ImageItemEntity imageItemEntity: imgItems) {
                ImageRvAdapter.Data imgData = new ImageRvAdapter.Data();
                imgData.url = imageItemEntity.getUrl();
                imgsDatas.add(imgData);
            }
            ImageRvAdapter imageRvAdapter = new ImageRvAdapter(imgsDatas);
            // The adapter is rebuilt on each bind, so the position refers to this item's parsed
            // list. With three columns, position 5 is the last cell of the second row.
            imageRvAdapter.setOnItemClickListener((adapter, view, position) -> {
                onMedOrderInfoImgsCallback.onImageClick(imageRvAdapter.getImgList(), position);
            });
            holder.upImgsRecyclerView.setHasFixedSize(true);
            holder.upImgsRecyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
            holder.upImgsRecyclerView.setNestedScrollingEnabled(false);
            // A parsed empty array still attaches an adapter with no entries, so the grid shows
            // nothing.
            holder.upImgsRecyclerView.setAdapter(imageRvAdapter);
        } else {
            holder.upImgsRecyclerView.setAdapter(null);
        }
    }

    static class MedImgsItemHolder extends RecyclerView.ViewHolder {
        private TextView upImgsLabelView;
        private RecyclerView upImgsRecyclerView;

        public MedImgsItemHolder(@NonNull View itemView) {
            super(itemView);
            this.upImgsLabelView = itemView.findViewById(R.id.upImgsLabel);
            this.upImgsRecyclerView = itemView.findViewById(R.id.med_info_recycler_view);
            // Grid settings are applied once at creation, and binds repeat them before attaching
            // each new adapter.
            this.upImgsRecyclerView.setHasFixedSize(true);
            this.upImgsRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            this.upImgsRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    public interface OnMedOrderInfoImgsCallback {
        /**
         * pos is counted from 0 in the adapter built by the latest bind of the tapped row.
         */
        void onImageClick(ArrayList<String> urlList, int pos);
    }
}
