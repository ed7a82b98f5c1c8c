/*
 * Lets the user pick a part: shows a title built from brand, category and sub-model, requests the
 * part list from the server, and can slide in a second list of part cells. onCreate reads the
 * arguments; onCreateView binds views, sets the title, shows a loading dialog and calls initView
 * to send the request. PartsResponseHandler and PartItemClickListener are each given this
 * fragment. showPartCells must run only after onCreateView, since it uses views found there, and
 * onDestroy dismisses the dialog if it is still showing.
 */
package com.zg.cheyidao.fragment.editneed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.BrandSelectListener;
import com.zg.cheyidao.adapter.RequirePartAdapter;
import com.zg.cheyidao.adapter.RequirePartCellAdapter;
import com.zg.cheyidao.bean.bean.PartCellDetail;
import com.zg.cheyidao.bean.bean.PartDetail;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RequirePartAndTypeFragment extends BaseFragment {
    private RelativeLayout partDetailLayout;
    TextView titleText;
    ListView partList;
    View middleLines;
    ListView detailList;
    private String brandName;
    private String categoryName;
    private String subModelName;
    String carPartsId;
    String partType;
    String carModelId;
    String partName;
    private boolean isNeedOther = false;

    RequirePartAdapter partAdapter;
    RequirePartCellAdapter cellAdapter;

    BrandSelectListener listener;

    ArrayList<PartDetail> parts;
    ArrayList<PartCellDetail> partCells;

    LoadingDialog loadingDialog = null;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // "brand", "category" and "subModelName" are cast from Object, so they must be Strings or
        // absent; isNeedOther falls back to false.
        if (getArguments() != null) {
            brandName = (String) getArguments().get("brand");
            categoryName = (String) getArguments().get("category");
            subModelName = (String) getArguments().get("subModelName");
            isNeedOther = getArguments().getBoolean("isNeedOther", false);
        }
    }

    // Requests the part list
    @Override
    public void initView() {
        Map<String, String> params = new HashMap<String, String>();
        if (isNeedOther) {
            params.put("isNeedOther", "1");
        }
        // Sent as GET, with isNeedOther=1 only when the argument was true; otherwise params stays
        // empty.
        getApiRequest().url("http://api.carparts.example/AppBV3/Buyer/getCarParts.html").params(params)
                .get(new PartsResponseHandler(this));
    }

    /**
     * Shows the cells of a part with a slide-in animation.
     */
    public void showPartCells(ArrayList<PartCellDetail> cellDetails) {
        // A new adapter is built on every call, replacing the previous cell list.
        cellAdapter = new RequirePartCellAdapter(getActivity(), cellDetails);
        detailList.setAdapter(cellAdapter);
        partDetailLayout.setVisibility(View.VISIBLE);
        //add animation
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in);
        // Keeps the views in the animation's end state after it finishes; the same Animation
        // object drives both views.
        animation.setFillAfter(true);
        middleLines.setVisibility(View.VISIBLE);
        middleLines.startAnimation(animation);
        partDetailLayout.startAnimation(animation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_require_parttype, container, false);
        partDetailLayout = (RelativeLayout) view.findViewById(R.id.rl_part_detail);
        partList = (ListView) view.findViewById(R.id.lv_require_part);
        titleText = (TextView) view.findViewById(R.id.tv_require_partchooose);
        // brandName must be non-null. Example: brand "A", category "B", sub-model "C" gives
        // "A/B/C"; category "其他" gives "A/其他"; brand "其他" gives just "其他" and categoryName is not
        // read.
        if (brandName.equals("其他")) {
            titleText.setText(brandName);
        } else if (categoryName.equals("其他")) {
            titleText.setText(brandName + "/" + categoryName);
        } else {
            titleText.setText(brandName + "/" + categoryName + "/" + subModelName);
        }
        middleLines = view.findViewById(R.id.middle_lines);
        detailList = (ListView) view.findViewById(R.id.lv_require_part_details);
        // One listener serves both lists; it is a field initializer, so it is already non-null
        // here.
        partList.setOnItemClickListener(itemClickListener);
        detailList.setOnItemClickListener(itemClickListener);

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setMessage("加载中");
        // Shown before the request is sent; onDestroy dismisses it if still showing.
        loadingDialog.show();

        initView();
        return view;
    }

    AdapterView.OnItemClickListener itemClickListener = new PartItemClickListener(this);

    public void setListener(BrandSelectListener listener) {
        this.listener = listener;
    }
}
