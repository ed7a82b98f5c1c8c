/*
 * RecyclerView row holder that caches child views by id, so a successful findViewById runs only
 * once per holder. Every setter looks up its view through that cache and returns this, so calls
 * can be chained, as in holder.setText(a, x).setVisibleGone(b, true).
 */
package com.zg.cheyidao.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * AnswerAdapter 的行：按 id 缓存查找过的子 View
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps each view id to the child found for it; SparseArray is used because the keys are ints.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // A failed lookup also stores null, so an id that is not in the row is searched for again
        // on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: if V does not match the real view type, a ClassCastException is thrown
        // where the caller uses the result.
        return (V) view;
    }

    public ViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public ViewHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    /**
     * visible 为 false 时隐藏且不占位
     */
    public ViewHolder setVisibleGone(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
