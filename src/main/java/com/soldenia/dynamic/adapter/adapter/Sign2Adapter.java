/*
 * Shows text rows in the dynamic_orderdetails_sign2_item layout, one per Data, each holding its
 * text in strRecord. Holder finds the text view once when a row is created, and convert sets the
 * text and forwards clicks on that view to the adapter's child-click listener.
 */
package com.soldenia.dynamic.adapter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldenia.dynamic.adapter.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Sign2Adapter extends BaseQuickAdapter<Sign2Adapter.Data, Sign2Adapter.Holder> {
    public Sign2Adapter(@Nullable List<Sign2Adapter.Data> data) {
        super(R.layout.dynamic_orderdetails_sign2_item, data);
    }

    @Override
    protected void convert(@NotNull Holder holder, Data item) {
        // A null strRecord gives an empty text view.
        holder.signText.setText(item.strRecord);
        // Uses the view's own id, so the child-click listener receives that id as the clicked
        // view.
        holder.addOnClickListener(holder.signText.getId());
    }

    /**
     * Declared as the adapter's holder type and built from a View, so the base adapter can create
     * it for each row.
     */
    public static class Holder extends BaseViewHolder {
        TextView signText;

        public Holder(View view) {
            super(view);
            // Looked up once per holder and reused for every row it binds later.
            signText = view.findViewById(R.id.byhim_sign_text);
        }
    }

    public static class Data {
        /**
         * Package-private and read directly by convert; the setter returns this so calls can be
         * chained.
         */
        String strRecord;

        public Data() {
        }

        public Data(String strRecord) {
            this.strRecord = strRecord;
        }

        public String getStrRecord() {
            return strRecord;
        }

        public Data setStrRecord(String strRecord) {
            this.strRecord = strRecord;
            return this;
        }
    }
}
