/*
 * Base class for one row of the refund progress screen. Each subclass's load decides from
 * refund_state whether its row is shown, with a title, text and status icon, or hidden. show and
 * hide also set current, which ProgressUpdater reads to choose the row to scroll to, so every load
 * must run before that updater.
 */
package com.zg.cheyidao.activity.refund;

import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.RefundInfo;

/**
 * 退款（货）进度的一行：状态圆点（等待、完成、取消）、标题和说明；还没到或不适用的一步不显示。
 * refund_state：0 等待卖家审核，1 卖家同意、2 卖家不同意（平台审核），3 待退款（货），4 取消，5 完成
 */
abstract class ProgressStep {

    final RefundInfo info;
    private final View row;
    /** 这一步正在等待处理 */
    boolean current;

    ProgressStep(RefundProgressActivity activity, RefundInfo info, int rowId) {
        this.info = info;
        this.row = activity.findViewById(rowId);
    }

    abstract void load();

    /** is_send 为 "1" 时是退货，否则是退款 */
    String kind() {
        return "1".equals(info.getIs_send()) ? "退货" : "退款";
    }

    /**
     * Returns -1 when refund_state is null or not an integer. No branch in steps two to six
     * matches -1, so all of them hide.
     */
    int state() {
        try {
            return Integer.parseInt(info.getRefund_state());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** icon 为 sel_wait_icon（等待）、sel_com_icon（完成）、sel_can_icon（取消）或 0（不要圆点） */
    void show(String title, String content, int icon) {
        row.setVisibility(View.VISIBLE);
        ((TextView) row.findViewById(R.id.refund_step_title)).setText(title);
        ((TextView) row.findViewById(R.id.refund_step_content)).setText(content);
        // An icon of 0 clears the background, leaving the row with no dot.
        row.findViewById(R.id.refund_step_number).setBackgroundResource(icon);
        // Only the wait icon marks a row as current; the done, cancel and no-dot rows all clear
        // it.
        current = icon == R.drawable.sel_wait_icon;
    }

    void hide() {
        row.setVisibility(View.GONE);
        current = false;
    }

    int getTop() {
        return row.getTop();
    }
}
