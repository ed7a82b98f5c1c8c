/*
 * Binds each suitable-car string directly as the text of one row, with no formatting or click
 * handling.
 */
package com.zg.cheyidao.fragment.publish;

import android.content.Context;
import android.widget.TextView;

import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.fragment.BaseFragment;

import java.util.List;

/**
 * 配件的适用车型，一行一个（配件匹配页和配件编码查询页共用）
 */
public class SuitableCarAdapter extends AnswerAdapter<String> {

    /**
     * Accepts any BaseFragment, so different screens can build it.
     */
    public SuitableCarAdapter(BaseFragment fragment, Context context, List<String> cars, int itemLayout) {
        super(context, cars, itemLayout);
    }

    @Override
    public void convert(ViewHolder holder, String car, int position) {
        ((TextView) holder.itemView).setText(car);
    }
}
