/*
 * Swaps the fragment in content_love_log when a tab is selected, tracking the shown fragment in
 * current so each switch hides the right one.
 */
package com.zg.cheyidao.activity.notes;

import android.support.design.widget.TabLayout;

import com.zg.cheyidao.R;
import com.zg.cheyidao.fragment.BaseFragment;

/**
 * 从问答进入时第一个标签显示问答、第二个显示日志，否则第一个显示日志
 */
class NotesTabListener implements TabLayout.OnTabSelectedListener {

    private final NotesActivity activity;
    private final BaseFragment notesFragment;
    private final BaseFragment questionFragment;
    private BaseFragment current;

    NotesTabListener(NotesActivity activity, BaseFragment notesFragment, BaseFragment questionFragment) {
        this.activity = activity;
        this.notesFragment = notesFragment;
        this.questionFragment = questionFragment;
        // Starts as the fragment mapped to tab 0, which must be the tab shown first.
        this.current = activity.isFromQuestionDetail ? questionFragment : notesFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Coming from Q&A, tab 0 gives questions and tab 1 gives notes; otherwise tab 0 gives
        // notes and tab 1 gives questions.
        BaseFragment next = (tab.getPosition() == 0) == activity.isFromQuestionDetail ? questionFragment : notesFragment;
        activity.switchFragment(R.id.content_love_log, current, next);
        current = next;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
