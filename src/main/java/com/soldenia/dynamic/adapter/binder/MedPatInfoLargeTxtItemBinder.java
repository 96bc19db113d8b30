/*
 * Renders one text row into a label view and a large value view, choosing how to show the value
 * from the item's key type. The holder finds both views once, and each onBindViewHolder fills the
 * value by key type and then writes the label. Types 41 and 80 carry a JSON string array decoded
 * by parseJson, 60 may carry epoch milliseconds, 70 shows a fixed string resource, and anything
 * else shows the content as is.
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
 * 大文本样式适配器-病情信息显示
 */
public class MedPatInfoLargeTxtItemBinder extends ItemViewBinder<MedOrderLargeTxtMedical, MedPatInfoLargeTxtItemBinder.MedInfoLargeTxtHolder> {
    private static final String TAG = "MedPatInfoLargeTxtItemBinder";


    @NotNull
    @Override
    public MedInfoLargeTxtHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // Inflated without attaching, because RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.dynamic_med_pat_details_largetxtitem, parent, false);
        return new MedInfoLargeTxtHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull MedInfoLargeTxtHolder holder, MedOrderLargeTxtMedical item) {
        // Each branch sets the value text, which keeps a recycled holder from showing an older
        // item's value.
        switch (item.getKeyType()) {
            case 41:
                // 多选
                List<String> mDatas = parseJson(item.getContent());
                // An empty list shows nothing, so no stale text stays on a recycled holder.
                setMultipleText(mDatas, holder.largeValueView);
                if (mDatas.isEmpty()) {
                    holder.largeValueView.setText("");
                }
                break;
            case 60:
                if (!TextUtils.isEmpty(item.getContent()) && StringUtil.isNumeric(item.getContent())) {
                    // Only content that StringUtil.isNumeric accepts is parsed as epoch
                    // milliseconds, and the value must fit in a long for parseLong.
                    holder.largeValueView.setText(TimeUtils.millis2String(Long.parseLong(item.getContent()), "yyyy-MM-dd HH:mm"));
                } else {
                    holder.largeValueView.setText(item.getContent());
                }
                break;
            case 80:
                // The array parts are concatenated with no separator: ["3","days"] becomes 3days.
                List<String> lengthList = parseJson(item.getContent());
                StringBuilder lengthSb = new StringBuilder();
                for (String lengthS : lengthList) {
                    lengthSb.append(lengthS);
                }
                // Empty results show nothing.
                if (lengthSb.toString().isEmpty()) {
                    holder.largeValueView.setText("");
                } else {
                    holder.largeValueView.setText(lengthSb);
                }
                break;
            default:
                // Type 70 shows the tip resource whatever the content holds.
                if (item.getKeyType() == 70) {
                    holder.largeValueView.setText(R.string.dynamic_dom_tip);
                } else {
                    holder.largeValueView.setText(item.getContent());
                }
                break;
        }
        // Written after the switch so that every key type gets its label.
        holder.largeLabelView.setText(item.getKeyName());
    }

    /**
     * 显示多选类型控件文本（逗号分隔）
     */
    private void setMultipleText(List<String> staticvalues, TextView tv) {
        // Leaves the view untouched when the list is empty; onBindViewHolder clears it in that
        // case.
        if (staticvalues.isEmpty()) {
            return;
        }

        StringBuilder staticValStr = new StringBuilder();
        for (String v : staticvalues) {
            staticValStr.append(v).append(",");
        }
        // Drops the trailing comma left by the loop: ["x","y"] builds x,y, and shows x,y. A
        // non-empty list guarantees a length of at least 1 here.
        tv.setText(staticValStr.substring(0, staticValStr.length() - 1));
    }


    private List<String> parseJson(String json) {
        // Gson gives null for null or empty input, which is returned as an empty list; malformed
        // JSON throws JsonSyntaxException to the caller.
        List<String> mDatas = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        if (mDatas == null) {
            return new ArrayList<>();
        }
        return mDatas;
    }

    static class MedInfoLargeTxtHolder extends RecyclerView.ViewHolder {
        private TextView largeLabelView;
        private TextView largeValueView;

        public MedInfoLargeTxtHolder(@NonNull View itemView) {
            super(itemView);
            largeLabelView = itemView.findViewById(R.id.largeLabel);
            largeValueView = itemView.findViewById(R.id.condition_result);
        }
    }
}
