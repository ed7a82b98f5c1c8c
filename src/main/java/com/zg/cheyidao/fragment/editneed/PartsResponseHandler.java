/*
 * Receives the part categories for RequirePartAndTypeFragment and hides its loading dialog on
 * success and on failure. On success it stores the categories in fragment.parts and binds them to
 * partList through a new RequirePartAdapter.
 */
package com.zg.cheyidao.fragment.editneed;

import com.zg.cheyidao.adapter.RequirePartAdapter;
import com.zg.cheyidao.bean.bean.PartDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 配件大类（各带下属配件）
 */
class PartsResponseHandler extends ApiRequestCallBack<ArrayList<PartDetail>> {

    private final RequirePartAndTypeFragment fragment;

    PartsResponseHandler(RequirePartAndTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<PartDetail> data) {
        fragment.loadingDialog.dismiss();
        // A null body becomes an empty list, so PartItemClickListener's parts.get(position) works
        // against the same list the adapter shows.
        fragment.parts = data == null ? new ArrayList<PartDetail>() : data;
        fragment.partAdapter = new RequirePartAdapter(fragment.getActivity(), fragment.parts);
        fragment.partList.setAdapter(fragment.partAdapter);
    }

    @Override
    public void onFailure(String message) {
        fragment.loadingDialog.dismiss();
        super.onFailure(message);
    }
}
