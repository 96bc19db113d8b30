/*
 * Renders one order-information row into a key TextView and a value TextView, choosing the value's
 * format from the item's key type. The holder looks up both views once, and each onBindViewHolder
 * fills the value by key type and writes the key name last. Types 41 and 80 carry a JSON string
 * array decoded by parseJson, 60 may carry epoch milliseconds, 70 shows a fixed string resource,
 * and every other type shows the raw content.
 */
package com.soldenia.dynamic.adapter.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldenia.dynamic.adapter.R;
import com.soldenia.dynamic.adapter.entity.MedOrderLargeTxtMedical;
import com.soldenia.dynamic.adapter.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

/**
 * 大文本样式适配器-医嘱信息显示
 */
public class MedOrderInfoTxtItemBinder extends ItemViewBinder<MedOrderLargeTxtMedical, MedOrderInfoTxtItemBinder.MedInfoTxtHolder> {
    private static final String TAG = "MedOrderInfoTxtItemBinder";

    @NotNull
    @Override
    public MedInfoTxtHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // Inflated unattached, because RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.dynamic_med_order_details_txitem, parent, false);
        return new MedInfoTxtHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull MedInfoTxtHolder holder, MedOrderLargeTxtMedical item) {
        // Every branch writes the value view, so a recycled holder never keeps the previous item's
        // value.
        switch (item.getKeyType()) {
            case 41:
                // 多选
                List<String> mDatas = parseJson(item.getContent());
                // No selection shows nothing, so a recycled holder drops its previous text.
                setMultipleText(mDatas, holder.medLabelValueTv);
                if (mDatas.isEmpty()) {
                    holder.medLabelValueTv.setText("");
                }
                break;
            case 60:
                if (!TextUtils.isEmpty(item.getContent()) && StringUtil.isNumeric(item.getContent())) {
                    // Content accepted by StringUtil.isNumeric is read as epoch milliseconds and
                    // must fit in a long for parseLong; empty or non-numeric content is shown
                    // unchanged.
                    holder.medLabelValueTv.setText(TimeUtils.millis2String(Long.parseLong(item.getContent()), "yyyy-MM-dd HH:mm"));
                } else {
                    holder.medLabelValueTv.setText(item.getContent());
                }
                break;
            case 80:
                // Unlike case 41, the parts are joined with no separator: ["170","cm"] shows as
                // 170cm.
                List<String> lengthList = parseJson(item.getContent());
                StringBuilder lengthSb = new StringBuilder();
                for (String lengthS : lengthList) {
                    lengthSb.append(lengthS);
                }
                // An empty result shows nothing, so a recycled holder drops its previous text.
                if (lengthSb.toString().isEmpty()) {
                    holder.medLabelValueTv.setText("");
                } else {
                    holder.medLabelValueTv.setText(lengthSb);
                }
                break;
            default:
                // Type 70 ignores its content and always shows the tip resource.
                if (item.getKeyType() == 70) {
                    holder.medLabelValueTv.setText(R.string.dynamic_dom_tip);
                } else {
                    holder.medLabelValueTv.setText(item.getContent());
                }
                break;
        }
        holder.medLabelKeyTv.setText(item.getKeyName());
    }

    /**
     * 显示多选类型控件文本（逗号分隔）
     */
    private void setMultipleText(List<String> staticvalues, TextView tv) {
        // Leaves the view untouched on an empty list; the caller clears it afterwards.
        if (staticvalues.isEmpty()) {
            return;
        }

        StringBuilder staticValStr = new StringBuilder();
        for (String v : staticvalues) {
            staticValStr.append(v).append(",");
        }
        // The loop leaves a trailing comma, which is dropped here: ["a","b","c"] builds a,b,c, and
        // shows a,b,c.
        tv.setText(staticValStr.substring(0, staticValStr.length() - 1));
    }


    private List<String> parseJson(String json) {
        // Gson returns null for null or empty input, and that becomes an empty list so callers can
        // loop without a check; malformed JSON throws JsonSyntaxException out of the bind.
        List<String> mDatas = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        if (mDatas == null) {
            return new ArrayList<>();
        }
        return mDatas;
    }

    static class MedInfoTxtHolder extends RecyclerView.ViewHolder {
        private TextView medLabelKeyTv;
        private TextView medLabelValueTv;

        public MedInfoTxtHolder(@NonNull View itemView) {
            super(itemView);
            medLabelKeyTv = itemView.findViewById(R.id.main_suit_key);
            medLabelValueTv = itemView.findViewById(R.id.main_suit_value);
        }
    }
}
