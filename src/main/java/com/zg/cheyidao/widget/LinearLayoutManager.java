/*
 * Measures a linear RecyclerView layout so it can wrap its content whenever either spec is not
 * EXACTLY. onMeasure fetches each item from the recycler and measures it through measureChild. It
 * adds each item's size along the scroll axis to a running total, takes the cross-axis size from
 * item 0, and stops once a bounded axis is filled. measuredSizes is a scratch array: recordSizes
 * seeds it and measureChild overwrites it, so an item that cannot be fetched repeats the previous
 * size.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Field;

public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {
    private final RecyclerView recyclerView;
    /**
     * Index 0 holds the width and index 1 the height. Both at zero means not yet seeded, and setOrientation()
     * clears them back to zero when the orientation changes.
     */
    private final int[] measuredSizes = new int[2];
    private boolean measureFrozen;
    /**
     * Placeholder extent in pixels along the scroll axis, used by recordSizes before any item is
     * measured. For example, if the first item of a vertical list cannot be fetched, 100 is
     * counted for it.
     */
    private int defaultExtent = 100;
    /**
     * Holds the RecyclerView's over-scroll mode as read at construction; the Context constructors
     * leave it 0.
     */
    private int layoutDirection = 0;
    /**
     * Reused for every calculateItemDecorationsForChild call, so measuring allocates no Rect per
     * item.
     */
    private final Rect tempRect = new Rect();
    /**
     * Static, so one failed reflective lookup turns the dirty-flag step off for every instance in
     * the process.
     */
    private static boolean useReflection = true;
    /**
     * Cached after the first successful lookup and shared by all instances.
     */
    private static Field layoutParamsField = null;

    public LinearLayoutManager(final Context context) {
        super(context);
        recyclerView = null;
    }

    public LinearLayoutManager(final Context context, final int orientation,
            final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        recyclerView = null;
    }

    public LinearLayoutManager(final RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
        layoutDirection = ViewCompat.getOverScrollMode(recyclerView);
    }

    public LinearLayoutManager(final RecyclerView recyclerView, final int orientation,
            final boolean reverseLayout) {
        super(recyclerView.getContext(), orientation, reverseLayout);
        this.recyclerView = recyclerView;
        layoutDirection = ViewCompat.getOverScrollMode(recyclerView);
    }

    private static void disableReflection() {
        useReflection = false;
    }

    private void fillPlaceholder(final int position) {
    }

    // Seeds the recorded child size once, using the default extent along the scroll axis
    private void recordSizes(final int width, final int height, final boolean vertical) {
        if (measuredSizes[0] == 0 && measuredSizes[1] == 0) {
            if (vertical) {
                measuredSizes[0] = width;
                measuredSizes[1] = defaultExtent;
            } else {
                measuredSizes[0] = defaultExtent;
                measuredSizes[1] = height;
            }
        }
    }

    /**
     * Size 0 with UNSPECIFIED mode, passed on the scroll axis so each child takes its natural size
     * there.
     */
    public static int getUnspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Writes the item's decorated size plus margins into measuredDimensions, with width at 0 and
     * height at 1, then recycles the view. If the recycler throws IndexOutOfBoundsException for
     * the position, nothing is written and the caller keeps the size recorded before.
     */
    private void measureChild(final RecyclerView.Recycler recycler, final int position,
            final int widthSpec, final int heightSpec,
            final int[] measuredDimensions) {
        View child;

        try {
            child = recycler.getViewForPosition(position);
        } catch (final IndexOutOfBoundsException e) {
            return;
        }

        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child
                .getLayoutParams();

        final int hPadding = getPaddingLeft() + getPaddingRight();
        final int vPadding = getPaddingTop() + getPaddingBottom();

        final int hMargin = lp.leftMargin + lp.rightMargin;
        final int vMargin = lp.topMargin + lp.bottomMargin;

        // Marking the insets dirty makes calculateItemDecorationsForChild recompute the
        // decorations instead of reusing cached insets.
        markInsetsDirty(lp);
        calculateItemDecorationsForChild(child, tempRect);

        final int hDecoration = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        final int vDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        // The reserved space is padding, margins and decoration insets on that axis; 16 padding, 8
        // margin and 4 decoration leave the child 28 pixels less than the parent size.
        final int wSpec = getChildMeasureSpec(widthSpec, hPadding + hMargin + hDecoration
                , lp.width, canScrollHorizontally());
        final int hSpec = getChildMeasureSpec(heightSpec, vPadding + vMargin + vDecoration
                , lp.height, canScrollVertically());
        child.measure(wSpec, hSpec);

        measuredDimensions[0] = getDecoratedMeasuredWidth(child)
                + lp.leftMargin + lp.rightMargin;
        measuredDimensions[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;

        // Marked dirty again so the later layout pass recomputes the insets instead of keeping the
        // ones taken here.
        markInsetsDirty(lp);

        // Returns the view so the layout pass can fetch it again.
        recycler.recycleView(child);
    }

    /**
     * If the field is missing or inaccessible, reflection is switched off and later calls do
     * nothing.
     */
    private static void markInsetsDirty(final RecyclerView.LayoutParams lp) {
        // sets the package-private flag mInsetsDirty of the layout params via reflection
        if (useReflection) {
            try {
                if (layoutParamsField == null) {
                    layoutParamsField = RecyclerView.LayoutParams.class
                            .getDeclaredField("mInsetsDirty");
                    layoutParamsField.setAccessible(true);
                }
                layoutParamsField.set(lp, true);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                disableReflection();
            }
        }
    }

    /**
     * Worked example: vertical, AT_MOST 500, items 120 tall. The totals run 120, 240, 360, 480,
     * 600, so the loop stops after the fifth item and the height becomes min(600 + padding, 500) =
     * 500. With no items the loop does not run and the size is just the padding.
     */
    @Override
    public void onMeasure(final RecyclerView.Recycler recycler,
                             final RecyclerView.State state, final int widthSpec,
                             final int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int width = View.MeasureSpec.getSize(widthSpec);
        final int height = View.MeasureSpec.getSize(heightSpec);
        // True for AT_MOST and EXACTLY; only such axes end the loop early and are clamped.
        final boolean widthWrap = widthMode != View.MeasureSpec.UNSPECIFIED;
        final boolean heightWrap = heightMode != View.MeasureSpec.UNSPECIFIED;
        final boolean widthFixed = widthMode == View.MeasureSpec.EXACTLY;
        final boolean heightFixed = heightMode == View.MeasureSpec.EXACTLY;

        final int unspecified = getUnspecifiedSpec();

        if (!widthFixed || !heightFixed) {
            final boolean vertical = getOrientation() == 1;
            // Seeds only while both sizes are zero, so values from an earlier pass carry over.
            recordSizes(width, height, vertical);

            int totalWidth = 0;
            int totalHeight = 0;

            recycler.clear();

            final int itemCount = state.getItemCount();

            final int N = getItemCount();
            // The loop runs to getItemCount(), not itemCount. Indexes at or past itemCount change no size, so
            // the last recorded size is added again.
            for (int i = 0; i < N; i++) {

                if (vertical) {
                    if (!measureFrozen) {
                        if (i < itemCount) {
                            measureChild(recycler, i, width, unspecified, measuredSizes);
                        } else {
                            fillPlaceholder(i);
                        }
                    }

                    totalHeight += measuredSizes[1];

                    // The cross-axis size comes from item 0 alone; larger later items do not widen
                    // the result.
                    if (i == 0)
                        totalWidth = measuredSizes[0];
                    if (heightWrap && totalHeight >= height)
                        break;
                } else {
                    if (!measureFrozen) {
                        if (i < itemCount) {
                            measureChild(recycler, i, unspecified, height, measuredSizes);
                        } else {
                            fillPlaceholder(i);
                        }
                    }

                    totalWidth += measuredSizes[0];

                    if (i == 0)
                        totalHeight = measuredSizes[1];
                    if (widthWrap && totalWidth >= width)
                        break;
                }
            }
            // Unless the spec is EXACTLY, the horizontal or vertical padding is added to the total, then a bounded
            // axis is clamped to the spec size. For example, 800 + 20 under AT_MOST 600 gives 600.
            int measuredWidth = widthFixed ? width : totalWidth + getPaddingLeft() + getPaddingRight();
            int measuredHeight = heightFixed ? height : totalHeight + getPaddingTop() + getPaddingBottom();

            if (widthWrap)
                measuredWidth = Math.min(measuredWidth, width);
            if (heightWrap)
                measuredHeight = Math.min(measuredHeight, height);
            setMeasuredDimension(measuredWidth, measuredHeight);

            // This runs only for the RecyclerView constructors, and only when the over-scroll mode was 1
            // there. It passes 2 when the scroll axis is unbounded or the content ends below the
            // bound, and 0 otherwise.
            if (recyclerView != null && layoutDirection == 1) {
                boolean useSpring;
                if (vertical) {
                    useSpring = !heightWrap || measuredHeight < height;
                } else {
                    useSpring = !widthWrap || measuredWidth < width;
                }
                // 2 and 0 are the platform's OVER_SCROLL_NEVER and OVER_SCROLL_ALWAYS, so
                // over-scroll effects are off when everything fits.
                ViewCompat.setOverScrollMode(recyclerView, useSpring ? 2 : 0);
            }
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

    @Override
    public void setOrientation(final int orientation) {
        // measuredSizes can be null here if the superclass constructor calls this override before
        // this class's fields are initialized. Resetting only on a real change makes the next
        // onMeasure reseed the sizes for the new axis.
        if (measuredSizes != null && getOrientation() != orientation) {
            measuredSizes[0] = 0;
            measuredSizes[1] = 0;
        }
        super.setOrientation(orientation);
    }
}
