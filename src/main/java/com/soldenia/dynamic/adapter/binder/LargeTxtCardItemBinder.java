/*
 * Binds a LargeTxtMedical row into the card layout as a label and a result text. onBindViewHolder
 * clears the result, then fills it from the item's value. A String is shown as it is. A non-empty
 * ArrayList is joined into one line: as plain strings, or, when its first element is a Gson
 * LinkedTreeMap, as the names of the selected options collected by parseMultitypeValues. Each
 * appended piece is followed by two spaces.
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

public class LargeTxtCardItemBinder extends ItemViewBinder<LargeTxtMedical, LargeTxtCardItemBinder.LargeTxtHolder> {
    private static final String TAG = "LargeTxtCardItemBinder";

    @NotNull
    @Override
    public LargeTxtCardItemBinder.LargeTxtHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.dynamic_inc_card_largetxtitem, parent, false);
        return new LargeTxtCardItemBinder.LargeTxtHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull LargeTxtCardItemBinder.LargeTxtHolder holder, LargeTxtMedical largeTxtMedical) {
        holder.largeLabelView.setText(largeTxtMedical.getTitleContent());
        Object largeObj = largeTxtMedical.getValue();
        // Null or unsupported values show nothing, so a recycled holder drops the previous item's
        // text.
        holder.largeValueView.setText("");
        if(largeObj != null) {
            if(largeObj instanceof ArrayList) {
                ArrayList<Object> largeList = (ArrayList<Object>)largeObj;
                // An empty list leaves the cleared, blank text in place.
                if(!largeList.isEmpty()) {
                    Object eleObj = largeList.get(0);
                    StringBuilder valueBuilder = new StringBuilder();
                    // The first element alone picks the branch, and the whole list is then read
                    // that way. For ["x", "y", "z"], the text becomes "x  y  z  ".
                    if(eleObj instanceof String) {
                        ArrayList<String> strLargeList = (ArrayList<String>)largeObj;
                        for(String value: strLargeList) {
                            valueBuilder.append(value);
                            valueBuilder.append("  ");
                        }
                    }else if(eleObj instanceof LinkedTreeMap) {
                        parseMultitypeValues(largeList, valueBuilder);
                    }
                    // For any other first-element type the builder stays empty, which still writes
                    // blank text to the view.
                    holder.largeValueView.setText(valueBuilder);
                }
            } else if(largeObj instanceof String) {
                holder.largeValueView.setText(largeObj.toString());
            }
        }

    }

    // Appends the names of the selected options
    private void parseMultitypeValues(ArrayList<Object> largeList, StringBuilder valueBuilder) {
        // Worked case: [{name:"Low", isSelected:true}, {name:"High", isSelected:true}] appends
        // "Low  High  " in list order. A map whose isSelected is false or not a Boolean, or whose
        // name is null, adds nothing.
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
     * Holds the two text views, looked up once per inflated card so that binds do not search the
     * layout again.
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
