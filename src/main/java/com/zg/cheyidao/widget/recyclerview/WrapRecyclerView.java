/*
 * A RecyclerView that wraps whatever adapter it is given in WrapAdapter. WrapAdapter lays out rows
 * as header views, then the caller's rows, then one footer row whose look follows State. Headers
 * and the footer are single fixed View instances that are never recycled. The caller's adapter
 * sees only its own positions, because every notification from it is shifted by the header count.
 * Header and state changes made after setAdapter are announced to the RecyclerView as inserts or
 * removals.
 */
package com.zg.cheyidao.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zg.cheyidao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加头部 View 的 RecyclerView，列表末尾有一行表示加载状态的尾部（State.NONE 时不显示尾部）
 */
public class WrapRecyclerView extends RecyclerView {

    public enum State {
        /** 还可加载更多，尾部留空 */
        NORMAL,
        /** 正在加载下一页 */
        LOADING,
        /** 已全部加载 */
        NO_MORE,
        /** 没有尾部 */
        NONE
    }

    private final List<View> headerViews = new ArrayList<>();
    /**
     * Starts at NONE, so a fresh list has no footer row until setState is called.
     */
    private State state = State.NONE;
    private WrapAdapter wrapAdapter;
    /**
     * Inflated once on first use and reused both as the footer row and by showFooterState, so a
     * state change updates it in place without a rebind.
     */
    private View footerView;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            // The new header goes in the last header slot, which lies before all of the caller's
            // rows.
            wrapAdapter.notifyItemInserted(headerViews.size() - 1);
        }
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        boolean hadFooter = this.state != State.NONE;
        boolean hasFooter = state != State.NONE;
        this.state = state;
        if (hasFooter) {
            showFooterState();
        }
        // Only a change between NONE and a footer state alters the row count. Switching among
        // NORMAL, LOADING and NO_MORE needs no notification, because the footer view is updated in
        // place.
        if (wrapAdapter != null && hadFooter != hasFooter) {
            // Computed after the new state is stored. When the footer appears, the count already
            // includes it, so it sits at count minus 1. When it goes, the count no longer includes
            // it, so it was at count. With 2 headers and 5 rows, both cases give position 7.
            int footerPosition = wrapAdapter.getItemCount() - (hasFooter ? 1 : 0);
            if (hasFooter) {
                wrapAdapter.notifyItemInserted(footerPosition);
            } else {
                wrapAdapter.notifyItemRemoved(footerPosition);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    /**
     * 把第 position 行（头部也计在内）滚到列表顶部
     */
    public void moveToPosition(int position) {
        LayoutManager layoutManager = getLayoutManager();
        // With LinearLayoutManager, a zero offset puts the row at the very top; other layout
        // managers only scroll it into view.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }

    private View getFooterView() {
        if (footerView == null) {
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.list_footer, this, false);
        }
        return footerView;
    }

    private void showFooterState() {
        View footer = getFooterView();
        View progress = footer.findViewById(R.id.footer_progress);
        TextView text = (TextView) footer.findViewById(R.id.footer_text);
        // NORMAL hides both spinner and text, LOADING shows both with the loading message, and
        // NO_MORE shows only the text with the no-more message.
        progress.setVisibility(state == State.LOADING ? View.VISIBLE : View.GONE);
        text.setVisibility(state == State.NORMAL ? View.GONE : View.VISIBLE);
        text.setText(state == State.LOADING ? "正在加载..." : "没有更多了");
    }

    private static class FixedViewHolder extends ViewHolder {

        FixedViewHolder(View itemView) {
            super(itemView);
            // Header and footer views stay the same instances for the list's lifetime, so their
            // holders are kept out of the recycled pool.
            setIsRecyclable(false);
        }
    }

    /**
     * 包在调用方的 Adapter 外面：先是头部，再是原有的行，最后是尾部
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private static final int TYPE_FOOTER = Integer.MIN_VALUE;
        /**
         * Each header gets its own view type, TYPE_HEADER plus its index, so onCreateViewHolder
         * can tell which header view to return. The caller's view types must stay clear of this
         * range at the bottom of int.
         */
        private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;

        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter) {
            inner = adapter;
            // Forwards every change the caller's adapter reports, shifting positions past the
            // headers. For example, with 2 headers an insert at 0 becomes an insert at 2.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    int headers = headerViews.size();
                    // Moves are reported one item at a time, each shifted by the header count.
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + headers + i, toPosition + headers + i);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + (state == State.NONE ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            int headers = headerViews.size();
            if (position < headers) {
                return TYPE_HEADER + position;
            }
            if (position - headers < inner.getItemCount()) {
                return inner.getItemViewType(position - headers);
            }
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixedView;
            if (viewType == TYPE_FOOTER) {
                fixedView = getFooterView();
            } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
                fixedView = headerViews.get(viewType - TYPE_HEADER);
            } else {
                return inner.onCreateViewHolder(parent, viewType);
            }
            // Views added without layout params get full width and wrapped height, so they stretch
            // across the list.
            if (fixedView.getLayoutParams() == null) {
                fixedView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            return new FixedViewHolder(fixedView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Fixed rows need no binding; other holders are bound with the position minus the
            // header count.
            if (!(holder instanceof FixedViewHolder)) {
                inner.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder)) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
