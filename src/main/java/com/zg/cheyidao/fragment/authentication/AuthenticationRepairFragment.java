/*
 * Shows a MemberAuth record through AuthenticationPresenter and also accepts image results. A
 * gallery pick, request 1, supplies a file path; a camera result, request 2, supplies none. Both
 * branches act only on RESULT_OK and depend on the presenter that initViews created.
 */
package com.zg.cheyidao.fragment.authentication;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zg.cheyidao.bean.bean.MemberAuth;
import com.zg.cheyidao.fragment.BaseFragment;
import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.utils.StringUtil;

/**
 * 资料认证-补录
 */
public class AuthenticationRepairFragment extends BaseFragment{

    MemberAuth memberAuth;

    private AuthenticationPresenter presenter;

    protected void initViews() {
        presenter = new AuthenticationPresenter(getActivity(), this);
        if (memberAuth != null) {
            presenter.showMemberAuth(memberAuth, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1){// 选择相册
            if(resultCode == Activity.RESULT_OK){
                if(null != data){
                    Uri uri = data.getData();
                    String path = CommonUtil.uri2Path(getActivity(), uri);
                    // An empty resolved path ends handling with no change to the presenter.
                    if(StringUtil.isEmpty(path)) {
                        return;
                    }
                    // Type 0 fills the first image and type 1 the second; any other value leaves
                    // both unchanged.
                    if(presenter.getSelectedImageType() == 0) {
                        presenter.setFirstImage(path);
                    } else if(presenter.getSelectedImageType() == 1) {
                        presenter.setSecondImage(path);
                    }
                }
            }
        } else if(requestCode == 2){// 拍照
            if(resultCode == Activity.RESULT_OK){
                // Camera results pass null, so no path is read from the returned intent here.
                if(presenter.getSelectedImageType() == 0) {
                    presenter.setFirstImage(null);
                } else if(presenter.getSelectedImageType() == 1) {
                    presenter.setSecondImage(null);
                }
            }
        }
    }
}
