package com.zg.cheyidao.activity.notes;

import android.support.design.widget.TabLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.fragment.notes.NotesFragment;
import com.zg.cheyidao.fragment.notes.NotesFragment_;
import com.zg.cheyidao.fragment.zhimauserpage.MyCarQuestionFragment;
import com.zg.cheyidao.fragment.zhimauserpage.MyCarQuestionFragment_;

/**
 * Shows a member's tabbed notes screen. userId and isFromQuestionDetail must be set before
 * initViews runs, because both fragments and the member-info request are built from them.
 */
public class NotesActivity extends BaseActivity {

    TextView nameView;

    TextView carModelView;

    FrameLayout loveLogContainer;

    SimpleDraweeView headerAvatar;

    TabLayout noteTabs;

    String userId;

    String avatarUrl;

    String nickname;

    boolean isFromQuestionDetail;

    protected void initViews() {

        getToolbar().setBackgroundColor(getResources().getColor(R.color.transparency));

        // Both fragments are built up front so the tab listener can switch between them. Only the
        // first tab's fragment is attached at start.
        NotesFragment previewFragment =
                NotesFragment_.builder()
                        .userId(userId)
                        .build();
        MyCarQuestionFragment fragment =
                MyCarQuestionFragment_
                        .builder()
                        .userId(userId)
                        .build();

        addFragment(R.id.content_love_log, isFromQuestionDetail ? fragment : previewFragment, false);

        // The entry point decides the tab labels and their order, and the listener follows the same
        // flag: from a question the questions come first, otherwise the log does.
        if (isFromQuestionDetail) {
            noteTabs.addTab(
                    noteTabs.newTab()
                            .setText("爱车问答")
            );
            noteTabs.addTab(
                    noteTabs.newTab()
                            .setText("爱车日志")
            );
        } else {
            noteTabs.addTab(
                    noteTabs.newTab()
                            .setText("爱车日志")
            );
            noteTabs.addTab(
                    noteTabs.newTab()
                            .setText("统计报表")
            );
        }

        noteTabs.setOnTabSelectedListener(new NotesTabListener(this, previewFragment, fragment));

        newSessionRequest()
                .url("http://api.service.example/AppService/Dealer/getMemberInfo.html")
                .param("memberId", userId)
                .execute(new MemberInfoCallback(this));
    }
}
