/*
 * Binds a LargeTxtMedical row in the medical layout as a label and a value text, turning the
 * item's untyped value into one string. A bind resets the value text, then fills it from a String
 * directly or from a non-empty ArrayList. For a list, it joins either the list's strings or, for
 * lists of Gson LinkedTreeMap entries, the names of the entries whose isSelected flag is true,
 * through parseMultitypeValues. Every appended piece is followed by two spaces.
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

public class LargeTxtItemBinder extends ItemViewBinder<LargeTxtMedical, LargeTxtItemBinder.LargeTxtHolder> {
    private static final String TAG = "LargeTxtItemBinder";

    @NotNull
    @Override
    public LargeTxtItemBinder.LargeTxtHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.dynamic_inc_medical_largetxtitem, parent, false);
        return new LargeTxtItemBinder.LargeTxtHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull LargeTxtItemBinder.LargeTxtHolder holder, LargeTxtMedical largeTxtMedical) {
        holder.largeLabelView.setText(largeTxtMedical.getTitleContent());
        Object largeObj = largeTxtMedical.getValue();
        // Null, empty lists and other types show no value, so a recycled holder's earlier text goes.
        holder.largeValueView.setText("");
        if(largeObj != null) {
            if(largeObj instanceof ArrayList) {
                ArrayList<Object> largeList = (ArrayList<Object>)largeObj;
                if(!largeList.isEmpty()) {
                    // The kind of list is judged by element 0 only. For example, ["p", "q"] yields
                    // "p  q  ".
                    Object eleObj = largeList.get(0);
                    StringBuilder valueBuilder = new StringBuilder();
                    if(eleObj instanceof String) {
                        ArrayList<String> strLargeList = (ArrayList<String>)largeObj;
                        for(String value: strLargeList) {
                            valueBuilder.append(value);
                            valueBuilder.append("  ");
                        }
                    }else if(eleObj instanceof LinkedTreeMap) {
                        // For option maps the builder can still end up empty when nothing is
                        // selected, which leaves the value blank.
                        parseMultitypeValues(largeList, valueBuilder);
                    }
                    // The builder is passed as a CharSequence. If the first element is of any
                    // other type, the text is blank.
                    holder.largeValueView.setText(valueBuilder);
                }
            } else if(largeObj instanceof String) {
                holder.largeValueView.setText(largeObj.toString());
            }
        }

    }

    // Appends the names of the selected options
    private void parseMultitypeValues(ArrayList<Object> largeList, StringBuilder valueBuilder) {
        // Example: [{name:"A", isSelected:false}, {name:"B", isSelected:true}] gives "B  ". A flag
        // stored as the string "true" fails the Boolean check and is skipped.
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

    /**
     * Caches the label and value views of one inflated row for reuse across binds.
     */
    static class LargeTxtHolder extends RecyclerView.ViewHolder {
        private TextView largeLabelView;
        private TextView largeValueView;

        public LargeTxtHolder(@NonNull View itemView) {
            super(itemView);
            this.largeLabelView = itemView.findViewById(R.id.largeLabel);
            this.largeValueView = itemView.findViewById(R.id.condition_result);
        }
    }
}
