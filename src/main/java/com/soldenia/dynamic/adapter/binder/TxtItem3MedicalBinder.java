/*
 * Renders a TxtItem row as a title text and a value text in a layout chosen by the subclass; the
 * default is the medical-order layout. The layout and both view ids are fixed at construction.
 * Each new holder looks its two views up once, and each bind overwrites both texts.
 */
package com.soldenia.dynamic.adapter.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldenia.dynamic.adapter.R;
import com.soldenia.dynamic.adapter.entity.TxtItem;

import me.drakeet.multitype.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

/**
 * 短文本样式适配器-医嘱
 */
public class TxtItem3MedicalBinder extends ItemViewBinder<TxtItem, TxtItem3MedicalBinder.TxtItemHolder> {

    private final int layoutId;
    private final int titleId;
    private final int valueId;

    public TxtItem3MedicalBinder() {
        this(R.layout.dynamic_inc_medical_largetxtitem2, R.id.textTitle, R.id.textValue);
    }

    /**
     * Shows the item in another layout, whose title and value views have these ids.
     */
    protected TxtItem3MedicalBinder(int layoutId, int titleId, int valueId) {
        this.layoutId = layoutId;
        this.titleId = titleId;
        this.valueId = valueId;
    }

    @NotNull
    @Override
    public TxtItemHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root = inflater.inflate(layoutId, parent, false);
        return new TxtItemHolder(root, titleId, valueId);
    }

    @Override
    public void onBindViewHolder(@NotNull TxtItemHolder holder, TxtItem txtItem) {
        holder.title.setText(txtItem.getTitleContent());
        // A null value becomes an empty string, so a reused row drops its earlier text. Any other
        // value shows its toString, so a list of a and b reads [a, b].
        Object value = txtItem.getValue();
        holder.value.setText(value == null ? "" : value.toString());
    }

    static class TxtItemHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView value;

        public TxtItemHolder(@NonNull View itemView, int titleId, int valueId) {
            super(itemView);
            this.title = itemView.findViewById(titleId);
            this.value = itemView.findViewById(valueId);
        }
    }
}
