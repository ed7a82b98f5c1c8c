package com.zg.cheyidao.activity.authentication;

import android.view.ViewGroup;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.AuthInfo;
import com.zg.cheyidao.bean.bean.MemberAuth;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.fragment.authentication.AuthenticatingFragment_;
import com.zg.cheyidao.fragment.authentication.AuthenticationFailureFragment_;
import com.zg.cheyidao.fragment.authentication.AuthenticationNormalFragment_;
import com.zg.cheyidao.fragment.authentication.AuthenticationRepairFragment_;
import com.zg.cheyidao.widget.TabHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员认证：审核中、认证失败各一页，其余（未认证或已认证）为普通认证和维修厂认证两个标签页
 */
@EActivity(R.layout.activity_authentication)
public class AuthenticationActivity extends BaseActivity implements TabHelper.TabSource {

    /**
     * An optional extra. A null value is handled and leads to the two-tab form.
     */
    @Extra
    AuthInfo authInfo;

    /**
     * Filled only in the tab case; it stays empty for the under-review and failed states.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    /**
     * 带着认证资料打开时按审核状态显示；不带（如认证失败后重新认证）时直接填表
     */
    @AfterViews
    void init() {
        setTitle("会员认证");
        showState(authInfo == null ? null : authInfo.getMember_auth());
    }

    /**
     * card_state：0 审核中，1 已认证，2 认证失败
     */
    private void showState(MemberAuth memberAuth) {
        // A null MemberAuth maps to an empty state, which matches neither check and so reaches the
        // tab branch.
        String state = memberAuth == null ? "" : memberAuth.getCard_state();
        if ("0".equals(state)) {
            replaceFragment(R.id.authentication_container, AuthenticatingFragment_.builder().build(), false);
        } else if ("2".equals(state)) {
            replaceFragment(R.id.authentication_container, AuthenticationFailureFragment_.builder().build(), false);
        } else {
            BaseFragment normal = AuthenticationNormalFragment_.builder().memberAuth(memberAuth).build();
            normal.simpleName = "普通认证";
            BaseFragment repair = AuthenticationRepairFragment_.builder().memberAuth(memberAuth).build();
            repair.simpleName = "维修厂认证";
            fragments.add(normal);
            fragments.add(repair);
            // Runs after both fragments are in the list, so the tab source already holds both
            // pages when bind starts.
            new TabHelper(this).bind(fragmentManager);
        }
    }

    @Override
    public ViewGroup getContainer() {
        return (ViewGroup) findViewById(R.id.authentication_container);
    }

    @Override
    public List<BaseFragment> getFragments() {
        return fragments;
    }
}
