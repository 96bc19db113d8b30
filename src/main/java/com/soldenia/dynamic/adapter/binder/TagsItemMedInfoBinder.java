/*
 * Binds a titled row whose value is always shown as exactly one tag, whatever type the value has.
 * The holder gives its RecyclerView a Flexbox layout manager once. Each bind sets the title and
 * swaps in a new Sign2Adapter, or clears the adapter when the value is null.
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
import com.soldenia.dynamic.adapter.adapter.Sign2Adapter;
import com.soldenia.dynamic.adapter.entity.TagsItemMedical;

import java.util.Collections;

import me.drakeet.multitype.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

/**
 * 标签样式适配器  一级标签
 */
public class TagsItemMedInfoBinder extends ItemViewBinder<TagsItemMedical, TagsItemMedInfoBinder.TagsItemHolder> {

    @NotNull
    @Override
    public TagsItemHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.dynamic_inc_medinfo_tagsitem, parent, false);

        return new TagsItemHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull TagsItemHolder holder, TagsItemMedical item) {
        holder.tagsLabelView.setText(item.getTitleContent());
        Object value = item.getValue();
        // A null value shows no tags, so a recycled holder keeps no stale ones.
        if (value != null) {
            // The value becomes text through toString, so a list value becomes one tag holding the
            // list's text form rather than one tag per element.
            holder.tagsRecyclerView.setAdapter(new Sign2Adapter(Collections.singletonList(new Sign2Adapter.Data(value.toString()))));
        } else {
            holder.tagsRecyclerView.setAdapter(null);
        }
    }

    static class TagsItemHolder extends RecyclerView.ViewHolder {
        private TextView tagsLabelView;
        private RecyclerView tagsRecyclerView;

        public TagsItemHolder(@NonNull View itemView) {
            super(itemView);
            tagsLabelView = itemView.findViewById(R.id.zhenduan_tips);
            tagsRecyclerView = itemView.findViewById(R.id.worktable_signrv);
            // Configured once per holder; binds only replace the adapter, so the layout manager
            // and its settings persist across recycling.
            tagsRecyclerView.setNestedScrollingEnabled(false);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(itemView.getContext());

            //设置主轴排列方式
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            // Tags are laid out in a row and wrap onto a new line when the row is full, and
            // STRETCH gives the items in a line that line's height.
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
            tagsRecyclerView.setLayoutManager(flexboxLayoutManager);
        }
    }
}
