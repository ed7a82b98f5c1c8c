/*
 * Hosts the question list. showFragment builds a QuestionMainFragment from storeId and isAllowed
 * and adds it to the content container, so both fields must be set before it runs.
 */
package com.zg.cheyidao.activity.question;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.fragment.zhimauserpage.QuestionMainFragment;
import com.zg.cheyidao.fragment.zhimauserpage.QuestionMainFragment_;

/**
 * 问答活动
 */
public class QuestionActivity extends BaseActivity {
    String storeId;
    boolean isAllowed;

    QuestionMainFragment questionFragment;

    protected void showFragment() {
        questionFragment = QuestionMainFragment_.builder().storeId(storeId).isAllow(isAllowed).build();
        addFragment(R.id.fragment_content_layout_in_question, questionFragment, false);
    }
}
