package com.zg.cheyidao.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ck;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.dx;
import android.support.v7.widget.ed;
import android.view.View;

import java.lang.reflect.Field;

public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {
    private final RecyclerView recyclerView;
    /**
     * Index 0 holds the width and index 1 the height. Both at zero means not yet seeded, and b()
     * clears them back to zero when the orientation changes.
     */
    private final int[] measuredSizes = new int[2];
    private boolean measureFrozen;
    private int defaultExtent = 100;
    private int layoutDirection = 0;
    private final Rect tempRect = new Rect();
    /**
     * Static and shared by every instance: after one failed lookup, reflection stays off for all
     * of them.
     */
    private static boolean useReflection = true;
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
        layoutDirection = ck.a(recyclerView);
    }

    public LinearLayoutManager(final RecyclerView recyclerView, final int orientation,
            final boolean reverseLayout) {
        super(recyclerView.getContext(), orientation, reverseLayout);
        this.recyclerView = recyclerView;
        layoutDirection = ck.a(recyclerView);
    }

    private static void disableReflection() {
        useReflection = false;
    }

    private void fillPlaceholder(final int position) {
    }

    // Seeds the recorded child size once, using the default extent along the scroll axis
    private void recordSizes(final int width, final int height, final boolean vertical) {
        // Only the first call writes, because any nonzero entry skips it. With vertical true and
        // width 720, this seeds {720, 100}.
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

    public static int getUnspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Stores the child's size plus margins into measuredDimensions. If recycler.c throws
     * IndexOutOfBoundsException, it returns without writing, so the previous values are counted
     * again.
     */
    private void measureChild(final dx recycler, final int position,
            final int widthSpec, final int heightSpec,
            final int[] measuredDimensions) {
        View child;

        try {
            child = recycler.c(position);
        } catch (final IndexOutOfBoundsException e) {
            return;
        }

        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child
                .getLayoutParams();

        final int hPadding = y() + A();
        final int vPadding = z() + B();

        final int hMargin = lp.leftMargin + lp.rightMargin;
        final int vMargin = lp.topMargin + lp.bottomMargin;

        markInsetsDirty(lp);
        a(child, tempRect);

        final int hDecoration = n(child) + o(child);
        final int vDecoration = m(child) + l(child);

        final int wSpec = a(widthSpec, hPadding + hMargin + hDecoration
                , lp.width, e());
        final int hSpec = a(heightSpec, vPadding + vMargin + vDecoration
                , lp.height, f());
        child.measure(wSpec, hSpec);

        measuredDimensions[0] = f(child)
                + lp.leftMargin + lp.rightMargin;
        measuredDimensions[1] = g(child) + lp.bottomMargin + lp.topMargin;

        markInsetsDirty(lp);

        recycler.a(child);
    }

    /**
     * The Field is looked up once and cached. NoSuchFieldException or IllegalAccessException turns
     * reflection off, and after that this method does nothing.
     */
    private static void markInsetsDirty(final RecyclerView.LayoutParams lp) {
        // sets the private flag "c" of the layout params via reflection
        if (useReflection) {
            try {
                if (layoutParamsField == null) {
                    layoutParamsField = RecyclerView.LayoutParams.class
                            .getDeclaredField("c");
                    layoutParamsField.setAccessible(true);
                }
                layoutParamsField.set(lp, true);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                disableReflection();
            }
        }
    }

    @Override
    public void a(final dx recycler,
                             final ed state, final int widthSpec,
                             final int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int width = View.MeasureSpec.getSize(widthSpec);
        final int height = View.MeasureSpec.getSize(heightSpec);
        // "Wrap" is true for both AT_MOST and EXACTLY; only UNSPECIFIED leaves that axis
        // unbounded.
        final boolean widthWrap = widthMode != View.MeasureSpec.UNSPECIFIED;
        final boolean heightWrap = heightMode != View.MeasureSpec.UNSPECIFIED;
        final boolean widthFixed = widthMode == View.MeasureSpec.EXACTLY;
        final boolean heightFixed = heightMode == View.MeasureSpec.EXACTLY;

        final int unspecified = getUnspecifiedSpec();

        // The superclass handles measuring only when both specs are EXACTLY; otherwise the items
        // are summed here.
        if (!widthFixed || !heightFixed) {
            final boolean vertical = g() == 1;
            recordSizes(width, height, vertical);

            int totalWidth = 0;
            int totalHeight = 0;

            recycler.a();

            final int itemCount = state.e();

            final int N = D();
            // The loop runs to D(), not itemCount. Indexes at or past itemCount change no size, so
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

                    // Sizes add up along the scroll axis, while the cross size comes from item 0
                    // alone.
                    totalHeight += measuredSizes[1];

                    if (i == 0)
                        totalWidth = measuredSizes[0];
                    // Stops once the bound is reached. With height 600 and 100-px items, it stops
                    // after the sixth item, at totalHeight 600.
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
            // Unless the spec is EXACTLY, y()+A() or z()+B() is added to the total, then a bounded
            // axis is clamped to the spec size. For example, 800 + 20 under AT_MOST 600 gives 600.
            int measuredWidth = widthFixed ? width : totalWidth + y() + A();
            int measuredHeight = heightFixed ? height : totalHeight + z() + B();

            if (widthWrap)
                measuredWidth = Math.min(measuredWidth, width);
            if (heightWrap)
                measuredHeight = Math.min(measuredHeight, height);
            d(measuredWidth, measuredHeight);

            // This runs only for the RecyclerView constructors, and only when ck.a returned 1
            // there. It passes 2 when the scroll axis is unbounded or the content ends below the
            // bound, and 0 otherwise.
            if (recyclerView != null && layoutDirection == 1) {
                boolean useSpring;
                if (vertical) {
                    useSpring = !heightWrap || measuredHeight < height;
                } else {
                    useSpring = !widthWrap || measuredWidth < width;
                }
                ck.c(recyclerView, useSpring ? 2 : 0);
            }
        } else {
            super.a(recycler, state, widthSpec, heightSpec);
        }
    }

    @Override
    public void b(final int orientation) {
        // Clearing the sizes lets recordSizes reseed them for the new axis. Setting the same
        // orientation keeps them.
        if (measuredSizes != null && g() != orientation) {
            measuredSizes[0] = 0;
            measuredSizes[1] = 0;
        }
        super.b(orientation);
    }
}
