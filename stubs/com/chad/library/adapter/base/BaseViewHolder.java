/*
 * Stand-in, written for this project, for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder,
 * which no registry here serves: only the members that this project calls.
 */
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    /**
     * Makes the row's child view with this id a click target of its own, as 2.x does for its
     * child-click listener (which nothing here sets). An id that the row does not hold changes
     * nothing, so the row's own click still reaches the item-click listener.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setClickable(true);
        }
        return this;
    }
}
