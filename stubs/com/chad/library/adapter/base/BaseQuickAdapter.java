/*
 * Stand-in, written for this project, for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter,
 * which no registry here serves: only the members that this project calls. One row per item of
 * the list, inflated from one layout; the holder is the subclass that the adapter names.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private final int mLayoutResId;
    private final List<T> mData;
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(@NonNull K helper, T item);

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Only data rows count; 2.x also counts header, footer and load-more rows.
        return mData.size();
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        K holder = createHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }

    /**
     * Makes the holder class named by the subclass's second type argument, through its (View)
     * constructor; a plain BaseViewHolder when that argument is BaseViewHolder itself.
     */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        for (Class<?> c = getClass(); c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == BaseQuickAdapter.class) {
                Type holderType = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (holderType instanceof Class && holderType != BaseViewHolder.class) {
                    try {
                        return (K) ((Class<?>) holderType).getConstructor(View.class).newInstance(view);
                    } catch (ReflectiveOperationException e) {
                        // Throws here where 2.x falls back to a plain BaseViewHolder.
                        throw new IllegalStateException("cannot create " + holderType, e);
                    }
                }
            }
        }
        return (K) new BaseViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
