/*
 * Drives a RecyclerView through a MultiTypeAdapter whose rows come from one shared Items list, for
 * order or patient detail screens. Builder creates the adapter and the list, links them, registers
 * binders for three entity classes with either the order or the patient set of binders and
 * callbacks, and attaches the adapter. create() gives the new model that same adapter and list.
 * loadList replaces the rows: it orders MedDetailsUserFill records, maps each key type to an
 * entity class, converts through Gson and refreshes. The add methods change the list without
 * refreshing the view.
 */
package com.soldenia.dynamic.adapter;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soldenia.dynamic.adapter.binder.MedOrderInfoDicomImgsItemBinder;
import com.soldenia.dynamic.adapter.binder.MedOrderInfoImgsItemBinder;
import com.soldenia.dynamic.adapter.binder.MedOrderInfoTxtItemBinder;
import com.soldenia.dynamic.adapter.binder.MedPatInfoDicomImgsItemBinder;
import com.soldenia.dynamic.adapter.binder.MedPatInfoImgsItemBinder;
import com.soldenia.dynamic.adapter.binder.MedPatInfoLargeTxtItemBinder;
import com.soldenia.dynamic.adapter.entity.MedOrderDicomImgsItemMedical;
import com.soldenia.dynamic.adapter.entity.MedOrderImgsItemMedical;
import com.soldenia.dynamic.adapter.entity.MedOrderLargeTxtMedical;
import com.soldenia.dynamic.adapter.enums.MedOrderTitleTypeEnum;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class RemoteDynamicMedModel {

    private static final String TAG = "RemoteDynamicMedModel";
    /**
     * Same instance the adapter reads from, shared from the builder.
     */
    private Items mItems;

    private MultiTypeAdapter mMultiTypeAdapter;

    /**
     * Private so instances only come from Builder.create(), which fills both fields that every
     * public method relies on.
     */
    private RemoteDynamicMedModel() {

    }

    private void setMultiTypeAdapter(MultiTypeAdapter multiTypeAdapter) {
        this.mMultiTypeAdapter = multiTypeAdapter;
    }

    private void setItems(Items items) {
        mItems = items;
    }

    /**
     * A null list returns before clearing, so the current rows stay on screen.
     */
    public void loadList(List<MedDetailsUserFill> list) {
        if (list == null) {
            return;
        }
        // Clearing happens before ordering, so if the ordered result is null or empty the list
        // ends up empty; the adapter is notified either way, so old rows go.
        mItems.clear();
        // The cast requires an ArrayList; any other List implementation throws ClassCastException.
        list = MedInfoDynamicOrder.INSTANCE.orderDynamic((ArrayList<MedDetailsUserFill>) list);

        if (list != null && list.size() > 0) {
            for (MedDetailsUserFill med : list) {
                // The entity class is chosen by the record's key type; a null class means the
                // record is dropped.
                Class c = MedOrderTitleTypeEnum.getDesc(med.getKeyType());
                Gson gson = new Gson();
                // Converts by a JSON round trip, so fields of med whose JSON names match the
                // target class are copied and the others keep their defaults.
                String str = gson.toJson(med);
                if (c != null) {
                    Object item = gson.fromJson(str, c);
                    // Logs the simple name of each class actually produced, which shows how each
                    // record was mapped.
                    Log.i(TAG, "medicalClass:----" + item.getClass().getSimpleName());
                    mItems.add(item);
                }
            }
        }
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    public void updateList() {
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Appends to the current rows and refreshes the whole list.
     */
    public void updateList(Items list) {
        mItems.addAll(list);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * pos is an index into the shared list and must be valid for its current contents.
     */
    public void updateForPosition(int pos) {
        mMultiTypeAdapter.notifyItemChanged(pos);
    }

    /**
     * No notification is sent; call an update method afterwards so the row appears.
     */
    public void addItem(Object obj) {
        mItems.add(obj);
    }

    /**
     * Inserts before the row at pos, from 0 up to the current size, without a refresh.
     */
    public void addItem(int pos, Object obj) {
        mItems.add(pos, obj);
    }

    public static class Builder {
        private MultiTypeAdapter mMultiTypeAdapter;
        private Items mItems;

        public Builder() {
            // Adapter and list are linked here, so the model built later works on the list the
            // adapter shows.
            mMultiTypeAdapter = new MultiTypeAdapter();
            mItems = new Items();
            mMultiTypeAdapter.setItems(mItems);
        }

        /**
         * @return 本身
         */
        public Builder regOrderDetailsAdapter(RecyclerView recyclerView, MedOrderInfoDicomImgsItemBinder.OnMedOrderInfoDicomImgsCallback listener1, MedOrderInfoImgsItemBinder.OnMedOrderInfoImgsCallback listener2) {
            // ItemBinder注册
            mMultiTypeAdapter.register(MedOrderLargeTxtMedical.class, new MedOrderInfoTxtItemBinder());
            // Both image binders get their own callback: listener2 goes to the plain image rows
            // and listener1 to the DICOM image rows.
            mMultiTypeAdapter.register(MedOrderImgsItemMedical.class, new MedOrderInfoImgsItemBinder(listener2));
            mMultiTypeAdapter.register(MedOrderDicomImgsItemMedical.class, new MedOrderInfoDicomImgsItemBinder(listener1));
            recyclerView.setAdapter(mMultiTypeAdapter);

            return this;
        }

        /**
         * @return 本身
         */
        public Builder regPatDetailsAdapter(RecyclerView recyclerView, MedPatInfoDicomImgsItemBinder.OnMedPatInfoDicomImgsCallback listener1, MedPatInfoImgsItemBinder.OnMedPatInfoImgsCallback listener2) {
            // ItemBinder注册
            mMultiTypeAdapter.register(MedOrderLargeTxtMedical.class, new MedPatInfoLargeTxtItemBinder());
            // Same three entity classes as the order screen, but drawn by the patient binders,
            // with the callbacks passed in the same way.
            mMultiTypeAdapter.register(MedOrderImgsItemMedical.class, new MedPatInfoImgsItemBinder(listener2));
            mMultiTypeAdapter.register(MedOrderDicomImgsItemMedical.class, new MedPatInfoDicomImgsItemBinder(listener1));
            recyclerView.setAdapter(mMultiTypeAdapter);

            return this;
        }

        /**
         * Hands over the builder's own adapter and list, not copies; a second create() gives a
         * model over the same data.
         */
        public RemoteDynamicMedModel create() {
            RemoteDynamicMedModel model = new RemoteDynamicMedModel();
            model.setItems(mItems);
            model.setMultiTypeAdapter(mMultiTypeAdapter);
            return model;
        }
    }
}
