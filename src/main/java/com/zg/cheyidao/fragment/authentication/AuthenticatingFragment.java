package com.zg.cheyidao.fragment.authentication;

import com.zg.cheyidao.fragment.BaseFragment;

/**
 * 待认证fragment
 */
public class AuthenticatingFragment extends BaseFragment{
}
