/*
 * Shows the sub-models of one car model under a header giving the brand name, the model name and
 * an image. brandName, imageUrl, modelId and modelQueryName are expected to be set from arguments
 * before setupViews runs. setupViews fills the header and requests the sub-models for modelId,
 * handing this fragment to SubModelsCallback for the reply. handleClick turns taps on two buttons
 * into listener calls.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.bean.bean.SubCarModelDetail;
import com.zg.cheyidao.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 车型下的子车型列表
 */
public class BrandSubModelFragment extends BaseFragment {
    TextView categoryView;
    TextView brandNameView;
    RecyclerView subModelList;
    SimpleDraweeView brandImage;
    String brandName;
    String imageUrl;
    String modelId;
    String modelQueryName;
    /**
     * Starts as an empty list when the fragment is constructed rather than when its view is set
     * up.
     */
    ArrayList<SubCarModelDetail> subModels = new ArrayList<>();
    SubModelCallback listener;
    AnswerAdapter adapter;
    String spareText;
    String spareValue;

    /**
     * 绑定页头
     */
    private void bindHeader() {
        brandNameView.setText(brandName);
        categoryView.setText(modelQueryName);
        // imageUrl comes from the "modelPath" argument and is parsed as given.
        Uri uri = Uri.parse(imageUrl);
        brandImage.setImageURI(uri);
        // Only the layout manager is set here; the sub-model request is made next, in setupViews.
        subModelList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * 加载子车型
     */
    private void loadSubModels() {
        getApiRequest()
                .url("http://api.autoparts.example/AppBV3/Buyer/getCarSubModel.html")
                .param("modelId", modelId)
                .execute(new SubModelsCallback(this));
    }

    protected void setupViews() {
        bindHeader();
        loadSubModels();
    }

    protected void handleClick(View view) {
        // Any other view id does nothing.
        switch (view.getId()) {
            case R.id.btn_brand_select_all:
                if (listener != null) {
                    // Select-all passes true, modelId, and modelQueryName in two slots.
                    listener.onSelected(true, modelId, modelQueryName, modelQueryName);
                }
                break;
            case R.id.btn_brand_select_detail:
                if (listener != null) {
                    // The detail choice carries no values; the listener decides what to show.
                    listener.onSelectDetail();
                }
                break;
        }
    }

    public void setListener(SubModelCallback listener) {
        this.listener = listener;
    }

}
