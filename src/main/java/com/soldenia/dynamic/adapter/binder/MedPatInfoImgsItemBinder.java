/*
 * Binds a labelled row whose content is a JSON array of image entries, shown as a three-column
 * grid. onBindViewHolder decodes the entries with Gson, keeps only each entry's URL in
 * ImageRvAdapter.Data, and installs a fresh ImageRvAdapter on every bind. A tap on a grid cell is
 * forwarded to the callback given at construction, along with the adapter's image list and the
 * tapped position.
 */
package com.soldenia.dynamic.adapter.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldenia.dynamic.adapter.R;
import com.soldenia.dynamic.adapter.adapter.ImageRvAdapter;
import com.soldenia.dynamic.adapter.entity.ImagePatInfoItemEntity;
import com.soldenia.dynamic.adapter.entity.MedOrderImgsItemMedical;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

/**
 * 图片列表
 */
public class MedPatInfoImgsItemBinder extends ItemViewBinder<MedOrderImgsItemMedical, MedPatInfoImgsItemBinder.MedImgsItemHolder> {

    /**
     * Called on every grid click, so it must be non-null when images are shown.
     */
    private final OnMedPatInfoImgsCallback onMedPatInfoImgsCallback;
    public MedPatInfoImgsItemBinder(OnMedPatInfoImgsCallback onMedPatInfoImgsCallback) {
        this.onMedPatInfoImgsCallback = onMedPatInfoImgsCallback;
    }

    @NotNull
    @Override
    public MedImgsItemHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.dynamic_med_pat_details_imgsitem, parent, false);

        return new MedImgsItemHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull MedImgsItemHolder holder, MedOrderImgsItemMedical medPatImgsItemMedical) {
        holder.upImgsLabelView.setText(medPatImgsItemMedical.getKeyName());
        String content = medPatImgsItemMedical.getContent();
        // When content is null the grid is emptied, so no earlier item's images stay.
        if (content != null) {
            // Empty content makes Gson return null, and the null check below turns that into an
            // empty grid; malformed JSON throws JsonSyntaxException.
            ArrayList<ImagePatInfoItemEntity> imgsPathList = new Gson().fromJson(content, new TypeToken<ArrayList<ImagePatInfoItemEntity>>() {
            }.getType());
            ArrayList<ImageRvAdapter.Data> imgsDatas = new ArrayList<>();
            ImageRvAdapter.Data imgData;
            if (imgsPathList != null) {
                // Entries keep their order, so grid position n matches the n-th array entry; for
                // example, a two-entry array gives cells 0 and 1 in array order.
                for (ImagePatInfoItemEntity imgItem : imgsPathList) {
                    imgData = new ImageRvAdapter.Data();
                    imgData.url = imgItem.getUrl();
                    imgsDatas.add(imgData);
                }
            }

            ImageRvAdapter imageRvAdapter = new ImageRvAdapter(imgsDatas);
            // The listener reads the list from the adapter at click time and passes whatever
            // getImgList returns, together with the clicked position.
            imageRvAdapter.setOnItemClickListener((adapter, view, position) -> {
                onMedPatInfoImgsCallback.onImageClick(imageRvAdapter.getImgList(), position);
            });

            // The grid is set up again on every bind with the application context, using the same
            // three-column setup the holder constructor already applied.
            holder.upImgsRecyclerView.setHasFixedSize(true);
            holder.upImgsRecyclerView.setLayoutManager(new GridLayoutManager(Utils.getApp(), 3));
            holder.upImgsRecyclerView.setNestedScrollingEnabled(false);
            holder.upImgsRecyclerView.setAdapter(imageRvAdapter);
        } else {
            holder.upImgsRecyclerView.setAdapter(null);
        }
    }

    public interface OnMedPatInfoImgsCallback {
        void onImageClick(ArrayList<String> imgList, int position);
    }

    static class MedImgsItemHolder extends RecyclerView.ViewHolder {
        private TextView upImgsLabelView;
        private RecyclerView upImgsRecyclerView;

        public MedImgsItemHolder(@NonNull View itemView) {
            super(itemView);
            upImgsLabelView = itemView.findViewById(R.id.upImgsLabel);
            upImgsRecyclerView = itemView.findViewById(R.id.med_info_recycler_view);
            // The holder configures the grid once at creation, so the RecyclerView has a layout
            // manager before its first bind.
            upImgsRecyclerView.setHasFixedSize(true);
            upImgsRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            upImgsRecyclerView.setNestedScrollingEnabled(false);
        }
    }


}
