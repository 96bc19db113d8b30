/*
 * Drives a RecyclerView through a MultiTypeAdapter whose rows come from one shared Items list.
 * Builder creates the adapter and the list, links them, registers one binder per entity class for
 * either the card or the order layout, and attaches the adapter to the RecyclerView. create() then
 * hands that same adapter and list to a new model. loadList orders MedicalUserFill records, turns
 * each into the entity class picked by its title type, and appends them. The add methods change
 * the list without refreshing, so an update call must follow them.
 */
package com.soldenia.dynamic.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soldenia.dynamic.adapter.binder.ImgsItem2Binder;
import com.soldenia.dynamic.adapter.binder.LargeTxt2ItemBinder;
import com.soldenia.dynamic.adapter.binder.LargeTxtCardItemBinder;
import com.soldenia.dynamic.adapter.binder.MedHisImgsItemBinder;
import com.soldenia.dynamic.adapter.binder.TagsItemMedInfoBinder;
import com.soldenia.dynamic.adapter.binder.TagsItemMedical2Binder;
import com.soldenia.dynamic.adapter.binder.TxtItem2MedicalBinder;
import com.soldenia.dynamic.adapter.binder.TxtItem3MedicalBinder;
import com.soldenia.dynamic.adapter.binder.TxtItemCardBinder;
import com.soldenia.dynamic.adapter.entity.ImgsItemMedical;
import com.soldenia.dynamic.adapter.entity.LargeTxtMedical;
import com.soldenia.dynamic.adapter.entity.MedicalUserFill;
import com.soldenia.dynamic.adapter.entity.TagsItemMedical;
import com.soldenia.dynamic.adapter.entity.TxtItem;
import com.soldenia.dynamic.adapter.entity.TxtItem2Medical;
import com.soldenia.dynamic.adapter.enums.MedicalTitleTypeEnum;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DynamicMedModel {

    /**
     * Same instance the adapter reads from, set by the builder, so every change here shows up once
     * the adapter is notified.
     */
    private Items mItems;

    private MultiTypeAdapter mMultiTypeAdapter;

    /**
     * Private so instances only come from Builder.create(), which sets both fields; without them
     * every public method would throw NullPointerException.
     */
    private DynamicMedModel() {

    }

    private void setMultiTypeAdapter(MultiTypeAdapter multiTypeAdapter) {
        this.mMultiTypeAdapter = multiTypeAdapter;
    }

    private void setItems(Items items) {
        mItems = items;
    }

    /**
     * Appends rather than replaces: rows already in the list stay, so two calls show both batches
     * one after the other.
     */
    public void loadList(List<MedicalUserFill> list) {
        if (list == null) {
            return;
        }
        // The cast requires an ArrayList; any other List implementation throws ClassCastException
        // here.
        list = DynamicOrder.INSTANCE.orderDynamic((ArrayList<MedicalUserFill>) list);
        if (list != null && list.size() > 0) {
            for (MedicalUserFill med : list) {
                // Records whose title type maps to no class are skipped without notice.
                Class c = MedicalTitleTypeEnum.getDesc(med.getTitleType());
                Gson gson = new Gson();
                // Converts by a JSON round trip: fields of med whose JSON names match the target
                // class are copied, and the rest keep the target's defaults.
                String str = gson.toJson(med);
                if (c != null)
                    mItems.add(gson.fromJson(str, c));
            }
            // Only reached when the ordered list has items; a null or empty result leaves the view
            // unrefreshed.
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }

    public void updateList() {
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    public void updateList(Items list) {
        mItems.addAll(list);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * pos is an index into the shared list, so it must be valid for its current contents.
     */
    public void updateForPosition(int pos) {
        mMultiTypeAdapter.notifyItemChanged(pos);
    }

    /**
     * No notification is sent; follow with updateList() or updateForPosition() so the view shows
     * the new row.
     */
    public void addItem(Object obj) {
        mItems.add(obj);
    }

    public void removeAll() {
        mItems.clear();
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Inserts before the row at pos and shifts later rows down; pos may range from 0 to the
     * current size, and no refresh is sent.
     */
    public void addItem(int pos, Object obj) {
        mItems.add(pos, obj);
    }

    public static class Builder {
        private MultiTypeAdapter mMultiTypeAdapter;
        private Items mItems;

        /**
         * The list is attached to the adapter here, so the adapter and the later model share one
         * instance.
         */
        public Builder() {
            mMultiTypeAdapter = new MultiTypeAdapter();
            mItems = new Items();
            mMultiTypeAdapter.setItems(mItems);
        }

        /**
         * 注册卡片类型的Adapter
         *
         * @return 本身
         */
        public Builder regCardAdapter(RecyclerView recyclerView, MedHisImgsItemBinder.OnMedHisImgsCallback callback) {
            // Each registration binds an entity class to the binder that draws it; the
            // RecyclerView only gets the adapter after all of them are in place.
            mMultiTypeAdapter.register(TxtItem.class, new TxtItemCardBinder());
            mMultiTypeAdapter.register(LargeTxtMedical.class, new LargeTxtCardItemBinder());
            mMultiTypeAdapter.register(ImgsItemMedical.class, new MedHisImgsItemBinder(callback));
            mMultiTypeAdapter.register(TagsItemMedical.class, new TagsItemMedInfoBinder());
            recyclerView.setAdapter(mMultiTypeAdapter);

            return this;
        }

        /**
         * @param listener 回调接口
         * @return 本身
         */
        public Builder regOrderAdapter(RecyclerView recyclerView, ImgsItem2Binder.OnImgsCallback listener) {
            // ItemBinder注册
            mMultiTypeAdapter.register(TxtItem.class, new TxtItem3MedicalBinder());
            mMultiTypeAdapter.register(ImgsItemMedical.class, new ImgsItem2Binder(listener));
            mMultiTypeAdapter.register(LargeTxtMedical.class, new LargeTxt2ItemBinder());
            mMultiTypeAdapter.register(TagsItemMedical.class, new TagsItemMedical2Binder());
            mMultiTypeAdapter.register(TxtItem2Medical.class, new TxtItem2MedicalBinder());
            recyclerView.setAdapter(mMultiTypeAdapter);

            return this;
        }

        /**
         * Passes the builder's own adapter and list, not copies, so calling create() again yields
         * another model over the same data.
         */
        public DynamicMedModel create() {
            DynamicMedModel model = new DynamicMedModel();
            model.setItems(mItems);
            model.setMultiTypeAdapter(mMultiTypeAdapter);
            return model;
        }
    }
}
