/*
 * Binds a titled row whose value is shown as tags through a SignAdapter on a Flexbox RecyclerView.
 * An ArrayList value gives one tag per element, any other non-null value gives a single tag from
 * its toString, and a null value or an empty list leaves no adapter. The layout manager is set
 * once in the holder. Each bind first clears the adapter and then installs a new one when there is
 * something to show.
 */
package com.soldenia.dynamic.adapter.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.soldenia.dynamic.adapter.R;
import com.soldenia.dynamic.adapter.adapter.SignAdapter;
import com.soldenia.dynamic.adapter.entity.TagsItemMedical;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

/**
 * 标签样式适配器  一级标签
 */
public class TagsItemMedicalBinder extends ItemViewBinder<TagsItemMedical, TagsItemMedicalBinder.TagsItemHolder> {

    @NotNull
    @Override
    public TagsItemHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.dynamic_inc_medical_tagsitem, parent, false);

        return new TagsItemHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull TagsItemHolder holder, TagsItemMedical item) {
        holder.tagsLabelView.setText(item.getTitleContent());
        Object value = item.getValue();
        // A null value or an empty list shows no tags, so a recycled holder keeps none of its
        // previous ones.
        holder.tagsRecyclerView.setAdapter(null);
        if (value != null) {
            // Only ArrayList is checked, so other List types such as Collections.singletonList
            // fall to the else branch and show as one tag holding the list's text form.
            if (value instanceof ArrayList) {
                List<SignAdapter.Data> labelList = new ArrayList<>();
                // Unchecked cast: each element must be a String, or the loop throws
                // ClassCastException.
                List<String> labelStrList = (List<String>) value;
                for (String label : labelStrList) {
                    labelList.add(new SignAdapter.Data(label));
                }
                // An empty list keeps the adapter that was cleared above: [] shows the title only,
                // while ["a","b"] shows two tags.
                if (!labelStrList.isEmpty()) {
                    holder.tagsRecyclerView.setAdapter(new SignAdapter(labelList));
                }
            } else {
                holder.tagsRecyclerView.setAdapter(new SignAdapter(Collections.singletonList(new SignAdapter.Data(value.toString()))));
            }
        }
    }

    static class TagsItemHolder extends RecyclerView.ViewHolder {
        private TextView tagsLabelView;
        private RecyclerView tagsRecyclerView;

        public TagsItemHolder(@NonNull View itemView) {
            super(itemView);
            tagsLabelView = itemView.findViewById(R.id.zhenduan_tips);
            tagsRecyclerView = itemView.findViewById(R.id.worktable_signrv);
            // Set once per holder; binds change only the adapter.
            tagsRecyclerView.setNestedScrollingEnabled(false);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(itemView.getContext());

            //设置主轴排列方式
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            // Tags flow in rows and wrap to a new line when a row is full, and STRETCH sizes items
            // to their line's height.
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
            tagsRecyclerView.setLayoutManager(flexboxLayoutManager);
        }
    }
}
