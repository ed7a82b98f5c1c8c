/*
 * Receives the user's query permission and hands it to the fragment, together with the search type
 * fixed when the request was made.
 */
package com.zg.cheyidao.fragment.searchmain;

import com.zg.cheyidao.bean.bean.VINVerifyDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 用户的查询权限，有权限后按 searchType 查询
 */
class SearchAuthorityCallback extends ApiRequestCallBack<VINVerifyDetail> {

    private final SearchMainFragment fragment;
    private final int searchType;

    SearchAuthorityCallback(SearchMainFragment fragment, int searchType) {
        this.fragment = fragment;
        this.searchType = searchType;
    }

    @Override
    public void onSuccess(VINVerifyDetail result) {
        // The VIN is read from the input box when the reply arrives, so edits made while waiting
        // are used.
        fragment.handleVinVerify(result, fragment.vinInput.getText().toString(), searchType);
    }
}
