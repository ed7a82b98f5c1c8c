/*
 * Shows the parts found for a brand and parts code, and lets the user collect part entries to
 * publish. init sends a search request with brandId and partsCode, and package classes reach the
 * private loader and the two dialog builders through the static entry points. The suitable-car
 * dialog lists carModelNames. The publish dialog lists subCarModels, and on confirm it appends an
 * AddPartListDetail for the sub model at selectedIndex to partDetails. showSuitableCarPopup must
 * run before showPublishPopup, because only it creates publishDialog.
 */
package com.zg.cheyidao.fragment.editneed;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.NeedResultCallback;
import com.zg.cheyidao.activity.need.RequireBrandSelectActivity_;
import com.zg.cheyidao.bean.bean.AddPartListDetail;
import com.zg.cheyidao.bean.bean.SubCarModelDetail;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.fragment.publish.SuitableCarAdapter;
import com.zg.cheyidao.widget.LoadingDialog;

import java.util.ArrayList;

public class PartListMainFragment extends BaseFragment {

    /**
     * Its trimmed text becomes the parts_title of every AddPartListDetail added from the publish
     * dialog.
     */
    TextView carTypeText;

    TextView basePriceText;
    TextView baseIncCodeText;
    LinearLayout partListLayout;
    LinearLayout warningLayout;
    RelativeLayout remarkLayout;
    TextView noteText;

    LinearLayout partDetailsLayout;

    Button publishButton;

    /**
     * Created in initData with a fixed message on each view creation.
     */
    LoadingDialog loadingDialog;

    /**
     * Stays null until showSuitableCarPopup runs, so the select button needs that call first.
     */
    Dialog suitableCarDialog;

    /**
     * Created empty by showSuitableCarPopup and given its content by showPublishPopup.
     */
    Dialog publishDialog;

    /**
     * Its trimmed text is recorded as the part source of each added entry.
     */
    TextView tv_select_part_source;

    private LinearLayout btn_select_part_source;

    NeedResultCallback listener;

    String brand;
    String brandId;
    String partsCode;

    /**
     * Rows of the suitable-car dialog; its size also picks that dialog's height.
     */
    ArrayList<String> carModelNames = new ArrayList<>();

    /**
     * Entries collected for publishing; the add handler keeps any two from sharing both sub model
     * id and part source.
     */
    ArrayList<AddPartListDetail> partDetails = new ArrayList<>();

    /**
     * Index into subCarModels used when an entry is added; starts at 0.
     */
    int selectedIndex = 0;

    public void setListener(NeedResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Handles the select and publish buttons; the subclass wires both to this method.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_part_list_select:
                suitableCarDialog.show();
                break;
            case R.id.btn_part_list_publish:
                // While the warning layout is visible, publishing opens brand selection with the
                // current brand and brandId and finishes the hosting activity instead of showing
                // the publish dialog.
                if (warningLayout.isShown()) {
                    RequireBrandSelectActivity_.createIntentBuilder(getActivity())
                            .transBrandId(brandId).transBrand(brand).start();
                    getActivity().finish();
                } else {
                    publishDialog.show();
                }
                break;
        }
    }

    /**
     * Builds the suitable-car dialog over carModelNames and also creates the empty publishDialog
     * that showPublishPopup fills later.
     */
    private void showSuitableCarPopup() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pop_part_list_suitable_car, null);
        ImageButton btnClose = (ImageButton) popupView.findViewById(R.id.btn_close_pop);
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.match_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new SuitableCarAdapter(this, getActivity(), carModelNames, R.layout.item_single_textview_sample));

        suitableCarDialog = new Dialog(getActivity(), R.style.TransparencyAlertDialogStyle);
        suitableCarDialog.setContentView(popupView);
        // Back and outside touches do not dismiss it, so only the close button hides it.
        suitableCarDialog.setCancelable(false);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Window dialogWindow = suitableCarDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // With 1920 px of display height, fewer than 8 names give 1152 px and 8 or more give 1728
        // px; the width is always 90%, so a 1080 px display gives 972 px.
        if (carModelNames.size() < 8) {
            layoutParams.height = (int) (display.getHeight() * 0.6);
        } else {
            layoutParams.height = (int) (display.getHeight() * 0.9);
        }
        layoutParams.width = (int) (display.getWidth() * 0.9);
        dialogWindow.setAttributes(layoutParams);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suitableCarDialog.dismiss();

            }
        });
        publishDialog = new Dialog(getActivity(), R.style.TransparencyAlertDialogStyle);

    }

    /**
     * Filled from partSourceNames only once, in initData, and backs the part source grid.
     */
    private ArrayList<String> partSources = new ArrayList<>();
    /**
     * The four labels offered as part sources.
     */
    private String[] partSourceNames = new String[]{"不限", "正厂", "副厂", "拆车件"};

    ArrayList<SubCarModelDetail> subCarModels = new ArrayList<>();

    /**
     * Upper bound for the plus button only; a typed amount is not checked against it.
     */
    int maxCount = 10;

    /**
     * Fills publishDialog with the amount stepper, the part source grid and the sub model list. It
     * needs publishDialog to exist already.
     */
    private void showPublishPopup() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pop_publish, null);
        ImageButton btnClose = (ImageButton) popupView.findViewById(R.id.btn_publish_close);
        btn_select_part_source = (LinearLayout) popupView.findViewById(R.id.btn_select_part_source);
        tv_select_part_source = (TextView) popupView.findViewById(R.id.tv_select_part_source);
        final ImageView img_arrow = (ImageView) popupView.findViewById(R.id.img_arrow);
        final RecyclerView rg_part_source = (RecyclerView) popupView.findViewById(R.id.rg_part_source);
        // Four columns, so the four source labels fit on one row.
        rg_part_source.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rg_part_source.setAdapter(new PartSourceAdapter(this, getActivity(), partSources, R.layout.item_part_soucre));

        ImageView btn_part_amount_minus = (ImageView) popupView.findViewById(R.id.btn_part_amount_minus);
        ImageView btn_part_amount_plus = (ImageView) popupView.findViewById(R.id.btn_part_amount_plus);
        Button btn_add_to_publish = (Button) popupView.findViewById(R.id.btn_add_to_publish);
        final EditText et_part_list_amount_count = (EditText) popupView.findViewById(R.id.et_part_list_amount_count);
        RecyclerView publish_recycler_view = (RecyclerView) popupView.findViewById(R.id.publish_recycler_view);

        publishDialog.setContentView(popupView);
        publishDialog.setCancelable(false);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Window dialogWindow = publishDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The row threshold here is 6, not the 8 used for the suitable-car dialog.
        if (subCarModels.size() < 6) {
            layoutParams.height = (int) (display.getHeight() * 0.6);
        } else {
            layoutParams.height = (int) (display.getHeight() * 0.9);
        }
        layoutParams.width = (int) (display.getWidth() * 0.9);
        dialogWindow.setAttributes(layoutParams);
        btn_select_part_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the grid between shown and gone and swaps the arrow to match.
                if (rg_part_source.isShown()) {
                    rg_part_source.setVisibility(View.GONE);
                    img_arrow.setImageResource(R.mipmap.ic_publish_arrow_down);
                } else {
                    rg_part_source.setVisibility(View.VISIBLE);
                    img_arrow.setImageResource(R.mipmap.ic_publish_arrow_up);
                }
            }
        });
        btn_add_to_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String partAmount = et_part_list_amount_count.getText().toString().trim();
                // An empty amount shows a toast and adds nothing; a non-numeric amount is not
                // rejected here.
                if (TextUtils.isEmpty(partAmount)) {
                    ToastUtil.show("请输入数量");
                    return;
                }
                String partSource = tv_select_part_source.getText().toString().trim();
                // A sub model id paired with the same source text counts as a duplicate and is
                // refused. The same sub model with another source is allowed.
                for (int i = 0; i < partDetails.size(); i++) {
                    if (partDetails.get(i).getCar_sub_model_id().equals(subCarModels.get(selectedIndex).getCar_sub_model_id())
                            && partDetails.get(i).getPartSouce().equals(partSource)) {
                        ToastUtil.show("已添加");
                        return;
                    }
                }
                // Needs subCarModels to hold an element at selectedIndex.
                AddPartListDetail addPartListDetail = new AddPartListDetail();
                addPartListDetail.setCar_sub_model_id(subCarModels.get(selectedIndex).getCar_sub_model_id());
                addPartListDetail.setCar_sub_model_name(subCarModels.get(selectedIndex).getCar_sub_model_name());
                addPartListDetail.setParts_title(carTypeText.getText().toString().trim());
                addPartListDetail.setPartNum(partAmount);
                addPartListDetail.setPartSouce(partSource);
                partDetails.add(addPartListDetail);
                // The dialog is dismissed only after a successful add, so the rejection paths
                // leave it open.
                publishDialog.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishDialog.dismiss();

            }
        });
        btn_part_amount_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int oldAmount;
                try {
                    // Empty or non-numeric text makes the tap do nothing.
                    oldAmount = Integer.parseInt(et_part_list_amount_count.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // The amount never goes below 1 by this button: 2 becomes 1, and 1 stays 1.
                if (oldAmount > 1) {
                    et_part_list_amount_count.setText(oldAmount - 1 + "");
                }
            }
        });
        btn_part_amount_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int oldAmount;
                try {
                    oldAmount = Integer.parseInt(et_part_list_amount_count.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // With maxCount 10, 9 becomes 10, and 10 stays 10.
                if (oldAmount < maxCount) {
                    et_part_list_amount_count.setText(oldAmount + 1 + "");
                }
            }
        });
        publish_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        publish_recycler_view.setAdapter(new PublishItemAdapter(this, getActivity(), subCarModels, R.layout.item_one_item_click));
    }

    // Entry points for the adapters and request callbacks of this package.
    static void requestSubCarModels(PartListMainFragment fragment, String modelId) {
        fragment.loadSubCarModels(modelId);
    }

    static void buildSuitableCarDialog(PartListMainFragment fragment) {
        fragment.showSuitableCarPopup();
    }

    static void buildPublishDialog(PartListMainFragment fragment) {
        fragment.showPublishPopup();
    }

    /**
     * Requests the sub models of modelId with isNeedOther set to 1; SubCarModelCallback receives
     * the response.
     */
    private void loadSubCarModels(String modelId) {
        getApiRequest()
                .url("http://api.autoparts.example/AppBV3/Buyer/getCarSubModel.html")
                .param("modelId", modelId)
                .param("isNeedOther", "1")
                .execute(new SubCarModelCallback(this));
    }

    /**
     * Runs each time the view is created, so the guard below keeps partSources from gaining
     * repeated labels.
     */
    protected void initData() {
        if (partSources.size() == 0) {
            for (int i = 0; i < partSourceNames.length; i++) {
                partSources.add(partSourceNames[i]);
            }
        }
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setMessage("加载中..");
        // The search starts only after loadingDialog exists, so the search callback can use it.
        init();
    }

    @Override
    protected void init() {
        getApiRequest()
                .url("http://api.autoparts.example/AppBV3/Buyer/searchPartsByPartsCode.html")
                .param("brandId", brandId)
                .param("partsCode", partsCode)
                .execute(new PartsSearchCallback(this));
    }
}
