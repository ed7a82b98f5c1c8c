/*
 * Resolves a VIN code to a brand and model, shows a success or failure banner, and lets the user
 * pick brand and year from list dialogs. initViews creates an empty category list and starts the
 * VIN lookup, whose reply goes to SubVinInfoCallback. loadModels, loadSubModels and loadBrands
 * each send a follow-up request to their own callback, and each callback holds this fragment. The
 * reset button calls refreshBrands. Message 32 carries a chosen brand and category and starts the
 * sub-model load. The dialogs read the categories, subModels and brands lists, so each list must
 * be set before its dialog opens.
 */
package com.zg.cheyidao.fragment.publish;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.commonlibrary.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.bean.bean.CategoryDetail;
import com.zg.cheyidao.bean.bean.SubCarModelDetail;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubModelSelectFragment extends BaseFragment {
    LinearLayout successLayout;
    FrameLayout titleFrame;
    TextView warningText;
    Button resetButton;

    RecyclerView recycler;
    SimpleDraweeView brandLogo;//品牌LOGO
    TextView brandNameView;//品牌
    TextView categoryView;//品类
    TextView arrowView;

    String vinCode;

    /**
     * Message 32 fills these fields. brandId and categoryId are sent as request parameters, and
     * brandName and brandPic fill the header.
     */
    String brandName, categoryName, brandPic, subPic, subModelName;
    String brandId, categoryId;

    LoadingDialog loadingDialog;
    ArrayList<CategoryDetail> categories;
    ArrayList<SubCarModelDetail> subModels;

    ArrayList<BrandDetail> brands;

    private AnswerAdapter subModelAdapter;

    private void showBrandInfo() {
        brandNameView.setText(brandName);

        // A null or empty picture address leaves the logo unchanged.
        if (!StringUtil.isEmpty(brandPic)) {
            Uri uri = Uri.parse(brandPic);
            brandLogo.setImageURI(uri);
        }
    }

    private void loadVinInfo() {
        // Sends both the VIN code and brandId. Only vinCode comes from arguments, so brandId is
        // still null when initViews makes the first call.
        getApiRequest().url("http://api.autoparts.example/AppBV3/Buyer/getVinCodeInfo.html").param("frameNumber", vinCode).param("carBrandId", brandId).execute(new SubVinInfoCallback(this));
    }

    final void loadModels() {
        // isNeedOther is sent as "1" here and in the sub-model and brand requests.
        getApiRequest().url("http://api.autoparts.example/AppBV3/Buyer/getCarModel.html").param("brandId", brandId).param("isNeedOther", "1").execute(new CarModelCallback(this));
    }

    /**
     * Calls setupRecycler, which builds a fresh adapter over the current categories list, then
     * styles the banner green with the pur_cho_icon drawable.
     */
    final void showSuccess() {
        showBrandInfo();
        titleFrame.setVisibility(View.VISIBLE);
        setupRecycler();
        successLayout.setVisibility(View.VISIBLE);
        titleFrame.setBackgroundResource(R.color.warning_green);
        warningText.setText("品牌车型查询成功");
        Drawable drawable = getResources().getDrawable(R.drawable.pur_cho_icon);
        // setCompoundDrawables uses bounds already set on the drawable, so bounds are set here to
        // the drawable's own minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        warningText.setTextColor(getResources().getColor(R.color.title_green));
        warningText.setCompoundDrawables(drawable, null, null, null);
        resetButton.setVisibility(View.VISIBLE);
        // The loading dialog is dismissed only when it is showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Hides the result list but keeps the banner and the reset button visible, so the user can
     * still load the brand list.
     */
    final void showFailure() {
        successLayout.setVisibility(View.GONE);
        titleFrame.setBackgroundResource(R.color.warning_red);
        warningText.setText("暂无此VIN码数据，您可以手动选择车型");
        Drawable drawable = getResources().getDrawable(R.drawable.per_sigh);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        warningText.setTextColor(getResources().getColor(R.color.warning_text));
        warningText.setCompoundDrawables(drawable, null, null, null);
        resetButton.setVisibility(View.VISIBLE);

        titleFrame.setVisibility(View.VISIBLE);

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void setupRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setItemAnimator(new DefaultItemAnimator());
        // initViews creates categories before its first call here, so the adapter is never built
        // over a null list.
        subModelAdapter = new SubModelAdapter(this, getActivity(), categories, R.layout.item_submodel_select);
        recycler.setAdapter(subModelAdapter);
    }


    final void showYearDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_pop_part_list_suitable_car, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_pop_title);
        tv_title.setText("选择年款");
        ImageButton btn_close = (ImageButton) view.findViewById(R.id.btn_close_pop);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.match_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The year list is built from subModels, and the size check below also dereferences it, so
        // subModels must be non-null before this dialog opens.
        recyclerView.setAdapter(new YearPopAdapter(this, getActivity(), subModels, R.layout.item_tv_single_with_arrow));

        Dialog dialog = new Dialog(getActivity(), R.style.TransparencyAlertDialogStyle);
        dialog.setContentView(view);

        // Back presses and outside taps do not close the dialog. The close button's
        // PopCloseListener is given the dialog.
        dialog.setCancelable(false);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Lists with fewer than 8 entries get 60% of the display height, and longer ones get 90%.
        // On a 1920-pixel-high display, 7 entries give 1152 and 8 give 1728. Width is always 90%,
        // for example 972 on a 1080-pixel-wide display.
        if (subModels.size() < 8) {
            lp.height = (int) (display.getHeight() * 0.6);
        } else {
            lp.height = (int) (display.getHeight() * 0.9);
        }
        lp.width = (int) (display.getWidth() * 0.9);
        dialogWindow.setAttributes(lp);

        btn_close.setOnClickListener(new PopCloseListener(this, dialog));

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    final void loadSubModels() {
        // categoryId is sent as the modelId parameter. handleMessage sets categoryId from message
        // 32 just before calling this.
        getApiRequest().url("http://api.autoparts.example/AppBV3/Buyer/getCarSubModel.html").param("modelId", categoryId).param("isNeedOther","1").execute(new SubModelCallback(this));
    }

    private void loadBrands() {
        Map<String, String> params = new HashMap<>();
        params.put("isNeedOther", "1");
        getApiRequest().url("http://api.autoparts.example/AppBV3/Buyer/getCarBrand.html").params(params).execute(new BrandCallback(this));
    }

    int selectedIndex = -1;

    final void showBrandDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_pop_part_list_suitable_car, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_pop_title);
        tv_title.setText("选择品牌");

        Dialog dialog = new Dialog(getActivity(), R.style.TransparencyAlertDialogStyle);
        ImageButton btn_close = (ImageButton) view.findViewById(R.id.btn_close_pop);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.match_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Unlike the year adapter, the brand adapter is also given the dialog.
        recyclerView.setAdapter(new BrandPopAdapter(this, getActivity(), brands, R.layout.item_tv_single_with_arrow, dialog));


        dialog.setContentView(view);
        dialog.setCancelable(false);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Uses the same sizing as the year dialog but counts brands, which therefore must be
        // non-null.
        if (brands.size() < 8) {
            lp.height = (int) (display.getHeight() * 0.6);
        } else {
            lp.height = (int) (display.getHeight() * 0.9);
        }
        lp.width = (int) (display.getWidth() * 0.9);
        dialogWindow.setAttributes(lp);

        btn_close.setOnClickListener(new PopCloseListener(this, dialog));

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    protected void initViews() {
        loadingDialog = new LoadingDialog(getActivity());
        categories = new ArrayList<>();
        setupRecycler();
        loadVinInfo();
    }

    protected void refreshBrands() {
        loadBrands();
    }

    @Override
    public int[] getFragmentContainerIds() {
        // Id 32 is the same id that handleMessage accepts below.
        return new int[]{32};
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 32) {
            Bundle bundle = (Bundle) msg.obj;
            // A null bundle is ignored. showSuccess runs first with the old brand fields, and
            // showBrandInfo runs again after the new values are stored so the header shows them.
            if (bundle != null) {
                showSuccess();
                brandName = bundle.getString("brand");
                brandId = bundle.getString("brandId");
                brandPic = bundle.getString("brandPic");
                categoryName = bundle.getString("category");
                categoryId = bundle.getString("categoryId");
                showBrandInfo();
                loadSubModels();
            }
        }
    }
}
