/*
 * Binds a titled row whose value is shown as one or more tags in a TagFlowLayout. A List value
 * yields one tag per element, any other non-null value yields one tag from its toString, and a
 * null value leaves only the title. Each tag view is inflated from its own layout by the anonymous
 * TagAdapter.
 */
package com.soldenia.dynamic.adapter.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldenia.dynamic.adapter.R;
import com.soldenia.dynamic.adapter.entity.TagsItemMedical;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

/**
 * 二级标签
 */
public class TagsItemMedical2Binder extends ItemViewBinder<TagsItemMedical, TagsItemMedical2Binder.TagsItem2Holder> {

    @NotNull
    @Override
    public TagsItem2Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.dynamic_inc_medical_tagsitem2, parent, false);

        return new TagsItem2Holder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull TagsItem2Holder holder, TagsItemMedical item) {
        holder.title.setText(item.getTitleContent());
        Object value = item.getValue();
        // A null value shows the title and no tags, so a recycled holder keeps no old tags.
        if (value == null) {
            // The title was already set above, so it still shows on this early return.
            holder.tagFlowLayout.removeAllViews();
            return;
        }
        List<String> labelStrList;
        if (value instanceof List) {
            // Unchecked cast: the list's elements must be Strings, since TagAdapter<String> hands
            // each one to getView as a String.
            labelStrList = (List<String>) value;
        } else {
            labelStrList = Collections.singletonList(value.toString());
        }
        // A new TagAdapter is set on every bind with a value, replacing tags from a recycled item.
        holder.tagFlowLayout.setAdapter(new TagAdapter<String>(labelStrList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Called once per tag; inflating against parent with attachToRoot false lets the
                // tag layout's params apply, while the returned view is added by the flow layout.
                View childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_inc_medical_tagsitem2_tag_item, parent, false);
                TextView tv = childView.findViewById(R.id.textMsg);
                tv.setText(s);
                return childView;
            }
        });
    }

    static class TagsItem2Holder extends RecyclerView.ViewHolder {
        private TextView title;
        private TagFlowLayout tagFlowLayout;

        public TagsItem2Holder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textTitle);
            tagFlowLayout = itemView.findViewById(R.id.textValue);
        }
    }
}
