/*
 * Switches the question hall between its question list and its notice list when the radio group
 * changes, and records the choice in the fragment's static listType so later page loads know which
 * list to request.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import android.view.View;
import android.widget.RadioGroup;

import com.zg.cheyidao.R;

/**
 * 问答 / 公告切换：显示对应列表并从第一页读取
 */
class FilterCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final QuestionMainFragment fragment;

    FilterCheckedListener(QuestionMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean affiche = checkedId == R.id.rb_question_affice;
        // listType is static, so the value is shared at class level rather than held per fragment;
        // 2 marks notices and 0 marks questions.
        QuestionMainFragment.listType = affiche ? 2 : 0;
        fragment.questionLayout.setVisibility(affiche ? View.GONE : View.VISIBLE);
        fragment.afficeLayout.setVisibility(affiche ? View.VISIBLE : View.GONE);
        (affiche ? fragment.afficeList : fragment.questionList).refresh();
    }
}
