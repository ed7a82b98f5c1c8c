/*
 * Shows the chosen part and type with a tips input, and on the next-step button hands the part
 * name and tips to the BrandSelectListener. initView fills the views, and onClick requires
 * non-empty tips before calling goToAddPart.
 */
package com.zg.cheyidao.fragment.editneed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.BrandSelectListener;
import com.zg.cheyidao.fragment.BaseFragment;
import com.common.commonlibrary.utils.StringUtil;

public class RequirePartDetailFragment extends BaseFragment {
    TextView typeText;
    TextView partText;
    EditText tipsEdit;
    TextView tipsInPart;
    TextView countText;
    TextView subTitle;

    String partName;
    String prePartName;

    BrandSelectListener listener;

    private void setupViews() {
        // prePartName must be non-null. For "其他" only the part name shows; otherwise partName
        // fills the type line.
        if (prePartName.equals("其他")) {
            tipsInPart.setVisibility(View.GONE);
            typeText.setVisibility(View.GONE);
            partText.setText(prePartName);
        } else {
            partText.setText(prePartName);
            typeText.setText(partName);
        }

        tipsEdit.addTextChangedListener(new PartTipsTextWatcher(this));

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(subTitle
                .getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // Colors only the sixth character, index 5; the subtitle must be at least six characters
        // long or setSpan throws.
        spannableStringBuilder.setSpan(redSpan, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subTitle.setText(spannableStringBuilder);
    }

    @Override
    protected void initView() {
        setupViews();
    }

    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_part_step:
                // Tips are required on every path, not only for "其他"; empty text focuses the
                // field, shows the error and calls no listener.
                if (!StringUtil.isEmpty(tipsEdit.getText()
                        .toString())) {
                    listener.goToAddPart(prePartName, tipsEdit.getText().toString());
                } else {
                    tipsEdit.requestFocus();
                    tipsEdit.setError("您选择了其他，请填写补充信息!");
                    return;
                }
                break;

            default:
                break;
        }
    }

    public void setListener(BrandSelectListener listener) {
        this.listener = listener;
    }
}
