/*
 * Creates an AuthenticationPresenter when the views are ready and, only when a MemberAuth argument
 * was supplied, has it show that record in this fragment.
 */
package com.zg.cheyidao.fragment.authentication;

import com.zg.cheyidao.bean.bean.MemberAuth;
import com.zg.cheyidao.fragment.BaseFragment;

/**
 * 资料认证
 */
public class AuthenticationNormalFragment extends BaseFragment {

    MemberAuth memberAuth;

    private AuthenticationPresenter presenter;

    protected void initViews() {
        presenter = new AuthenticationPresenter(getActivity(), this);
        if (memberAuth != null) {
            presenter.showMemberAuth(memberAuth, this);
        }
    }
}
