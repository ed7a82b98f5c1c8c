/*
 * Custom view that draws A to Z in equal vertical cells and maps the touch height to a letter
 * index. selectedIndex holds the highlighted letter and is shared by drawing and touch handling.
 */
package com.zg.cheyidao.activity.need;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排的 A–Z 索引条：按下或滑过某个字母时回调它的序号（0 为 A），选中的字母高亮
 */
public class LetterView extends View {

    public interface OnLetterChangeListener {
        void onLetterChange(int index);
    }

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener listener;
    /**
     * -1 means no letter is highlighted, since no index in onDraw matches it.
     */
    private int selectedIndex = -1;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(context);
    }

    /**
     * 字号取 12sp
     */
    public void setTextSize(Context context) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the highlight and redraws without notifying the listener.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each of the 26 letters gets height / 26, so at 520 px a cell is 20 px. C (i = 2) then
        // has its baseline at 50 plus a third of the text size, which lowers the glyph toward the
        // middle of its cell.
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == selectedIndex ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            canvas.drawText(String.valueOf(LETTERS.charAt(i)), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Maps y to a cell: y = 130 in a 520 px view gives 6 (G). The clamp turns drags above
            // or below the view into A or Z.
            int index = (int) (event.getY() / getHeight() * LETTERS.length());
            index = Math.max(0, Math.min(LETTERS.length() - 1, index));
            // The callback fires only when the letter changes, not for every move within one cell.
            if (index != selectedIndex) {
                setSelectedIndex(index);
                if (listener != null) {
                    listener.onLetterChange(index);
                }
            }
            // Returning true for ACTION_DOWN keeps the following move events coming to this view.
            // Up and cancel go to super, and the highlight stays.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
