/*
 * Binds an ImgsItemMedical row as a label over a three-column grid of thumbnails. onBindViewHolder
 * wraps each string of the item's list in an ImageRvAdapter.Data and builds a fresh ImageRvAdapter
 * for the nested RecyclerView. A thumbnail tap goes to the OnImgsCallback with the adapter's
 * getImgList result and the tapped position. The holder sets up the grid once when it is created,
 * and each bind sets it up again before attaching the new adapter.
 */
package com.soldenia.dynamic.adapter.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldenia.dynamic.adapter.R;
import com.soldenia.dynamic.adapter.adapter.ImageRvAdapter;
import com.soldenia.dynamic.adapter.entity.ImgsItemMedical;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

public class ImgsItemBinder extends ItemViewBinder<ImgsItemMedical, ImgsItemBinder.ImgsItemHolder> {
    /**
     * Called on each thumbnail tap from any row, so it must be non-null before a row with images
     * is shown.
     */
    private final OnImgsCallback onImgsCallback;

    public ImgsItemBinder(OnImgsCallback onImgsCallback) {
        this.onImgsCallback = onImgsCallback;
    }
    @NotNull
    @Override
    public ImgsItemBinder.ImgsItemHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.dynamic_inc_medical_imgsitem, parent, false);
        return new ImgsItemBinder.ImgsItemHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull ImgsItemBinder.ImgsItemHolder holder, ImgsItemMedical imgsItem) {
        holder.upImgsLabelView.setText(imgsItem.getTitleContent());
        Object imgsObj = imgsItem.getValue();
        // Only an ArrayList is rendered. Other values, null included, empty the grid, so a
        // recycled holder shows no earlier item's thumbnails.
        if(imgsObj instanceof ArrayList) {
            ArrayList<String> imgsList = (ArrayList<String>)imgsObj;
            // Each URL becomes one Data entry in loop order. An empty list gives an adapter with
            // no entries and so an empty grid.
            ArrayList<ImageRvAdapter.Data> imgsDatas = new ArrayList<>();
            for (String url: imgsList) {
                ImageRvAdapter.Data imgData = new ImageRvAdapter.Data();
                imgData.url = url;
                imgsDatas.add(imgData);
            }
            ImageRvAdapter imageRvAdapter = new ImageRvAdapter(imgsDatas);
            // The position is the tapped cell's index in the nested adapter. With three columns,
            // the second cell of the second row is position 4.
            imageRvAdapter.setOnItemClickListener((adapter, view, position) -> onImgsCallback.onImageClick(imageRvAdapter.getImgList(), position));
            holder.upImgsRecyclerView.setHasFixedSize(true);
            // Three spans per row: seven images fill two full rows and one cell of a third.
            holder.upImgsRecyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
            // Nested scrolling is off, so the inner grid does not scroll on its own inside the
            // outer list.
            holder.upImgsRecyclerView.setNestedScrollingEnabled(false);
            holder.upImgsRecyclerView.setAdapter(imageRvAdapter);
        } else {
            holder.upImgsRecyclerView.setAdapter(null);
        }
    }

    static class ImgsItemHolder extends RecyclerView.ViewHolder {
        private TextView upImgsLabelView;
        private RecyclerView upImgsRecyclerView;

        public ImgsItemHolder(@NonNull View itemView) {
            super(itemView);
            this.upImgsLabelView = itemView.findViewById(R.id.upImgsLabel);
            this.upImgsRecyclerView = itemView.findViewById(R.id.worktable_imgrv);
            // Grid setup for a newly created holder; onBindViewHolder applies the same three
            // values again on each bind.
            this.upImgsRecyclerView.setHasFixedSize(true);
            this.upImgsRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            this.upImgsRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    public interface OnImgsCallback {
        /**
         * pos is the tapped cell's adapter position, counted from 0.
         */
        void onImageClick(ArrayList<String> urlList, int pos);
    }
}
