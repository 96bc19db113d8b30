/*
 * Binds a LargeTxtMedical row as a title and a text value built from a loosely typed value, as
 * produced by Gson parsing. onBindViewHolder first writes the value's toString. It then replaces
 * that text when the value is a String or a non-empty ArrayList. For a list, the first element
 * decides whether the entries are joined as plain strings or read as option maps through
 * parseMultitypeValues. Each appended piece is followed by two spaces, so any non-empty joined
 * text ends with a double space.
 */
package com.soldenia.dynamic.adapter.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;
import com.soldenia.dynamic.adapter.R;
import com.soldenia.dynamic.adapter.entity.LargeTxtMedical;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

public class LargeTxt2ItemBinder extends ItemViewBinder<LargeTxtMedical, LargeTxt2ItemBinder.TxtItemHolder> {

    @NotNull
    @Override
    public TxtItemHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.dynamic_inc_medical_largetxtitem2, parent, false);
        return new TxtItemHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull TxtItemHolder holder, LargeTxtMedical txtItem) {
        holder.title.setText(txtItem.getTitleContent());
        // Sets raw toString text first, or none for a null value; the branches below overwrite it
        // for String and non-empty ArrayList values, so other types keep this raw form.
        if(txtItem.getValue() != null) {
            holder.value.setText(txtItem.getValue().toString());
        } else {
            holder.value.setText("");
        }
        Object largeObj = txtItem.getValue();
        if(largeObj != null) {
            if(largeObj instanceof ArrayList) {
                ArrayList<Object> largeList = (ArrayList<Object>)largeObj;
                // An empty list keeps the raw toString text set above, which for an ArrayList is
                // "[]".
                if(!largeList.isEmpty()) {
                    // Only the first element is inspected, and a list starting with a String is
                    // read as all strings. Example: ["a", "b"] shows "a  b  ".
                    Object eleObj = largeList.get(0);
                    StringBuilder valueBuilder = new StringBuilder();
                    if(eleObj instanceof String) {
                        ArrayList<String> strLargeList = (ArrayList<String>)largeObj;
                        for(String value: strLargeList) {
                            valueBuilder.append(value);
                            valueBuilder.append("  ");
                        }
                    }else if(eleObj instanceof LinkedTreeMap) {
                        parseMultitypeValues(largeList, valueBuilder);
                    }
                    // If the first element is neither a String nor a LinkedTreeMap, the builder
                    // stays empty, so the value shows blank rather than the raw text.
                    holder.value.setText(valueBuilder);
                }
            } else if(largeObj instanceof String) {
                holder.value.setText(largeObj.toString());
            }
        }

    }

    // Appends the names of the selected options
    private void parseMultitypeValues(ArrayList<Object> largeList, StringBuilder valueBuilder) {
        // Each element is cast to LinkedTreeMap, the map type Gson uses for JSON objects read as
        // Object. For [{name:A, isSelected:true}, {name:B, isSelected:false}, {name:C}], only "A
        // " is appended. A false, missing or non-Boolean flag adds nothing, and so does a null
        // name.
        for (Object multiSelectObj: largeList) {
            LinkedTreeMap<Object, Object> linkedTreeMap = (LinkedTreeMap) multiSelectObj;
            Object isSelObj = linkedTreeMap.get("isSelected");
            if (isSelObj instanceof Boolean) {
                boolean isSelected = (boolean) isSelObj;
                if(isSelected) {
                    Object nameObj = linkedTreeMap.get("name");
                    if(nameObj != null) {
                        valueBuilder.append(nameObj);
                        valueBuilder.append("  ");
                    }
                }
            }
        }
    }

    static class TxtItemHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView value;
        public TxtItemHolder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.textTitle);
            this.value = itemView.findViewById(R.id.textValue);
        }
    }
}
