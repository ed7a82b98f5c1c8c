/*
 * Shows the chosen brand and model above two part lists inside a drawer layout, and starts loading
 * part data. initViews must run after views are bound. It sizes and configures both lists, fills
 * the brand header, requests the parts, and attaches a key listener to the root view.
 * PartsCallback receives the parts reply.
 */
package com.zg.cheyidao.fragment.publish;

import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.bean.bean.PartCellDetail;
import com.zg.cheyidao.bean.bean.PartDetail;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.widget.LoadingDialog;

import java.util.ArrayList;

public class PartSelectFragment extends BaseFragment {

    DrawerLayout drawerLayout;
    TextView brandText;//品牌名称
    TextView categoryText;//品类名称
    SimpleDraweeView brandLogo;

    String model;
    String brandPic;//品牌LOGO
    String brand;//品牌

    RecyclerView parentRecycler;
    RecyclerView partRecycler;

    LoadingDialog loadingDialog;

    ArrayList<PartDetail> partDetails;
    ArrayList<PartCellDetail> cellDetails;

    private void bindBrand() {
        // The logo is set only when a picture address is present. A null or empty brandPic leaves
        // the view's current image.
        if (!StringUtil.isEmpty(brandPic)) {
            Uri uri = Uri.parse(brandPic);
            brandLogo.setImageURI(uri);
        }

        brandText.setText(brand);
        categoryText.setText(model);
    }

    private void setupLayouts() {
        // partRecycler takes half the screen width, for example 540 pixels on a 1080-pixel-wide
        // screen. No width is set here for parentRecycler.
        int p = (int) (CommonUtil.getScreenWidth(getActivity()) / 2);
        partRecycler.getLayoutParams().width = p;
        parentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        partRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadingDialog = new LoadingDialog(getActivity());

        // Drawer events go to a PartDrawerListener that holds this fragment.
        drawerLayout.setDrawerListener(new PartDrawerListener(this));
    }

    private void loadParts() {
        getApiRequest().url("http://api.autoparts.example/AppBV3/Buyer/getCarParts.html").execute(new PartsCallback(this));
    }

    protected void initViews() {
        activity.getSupportActionBar().setTitle("选择配件");

        setupLayouts();
        bindBrand();
        loadParts();

        // getView() is available here because initViews runs from view binding, after the view was
        // created.
        getView().setOnKeyListener(new PartSelectKeyListener(this));
    }
}
