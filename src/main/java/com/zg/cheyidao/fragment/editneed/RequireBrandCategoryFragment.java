/*
 * Lets the user pick a car brand and then a model from two lists, with a letter index and a
 * keyword search box. The lists are loaded from the server: the brand list when the view is
 * created, and models for a given brand id on request. When the "isNeedOther" argument is true,
 * both requests add "isNeedOther=1". Click, scroll, letter, search and network callbacks are
 * separate classes, each built with this fragment and working on its package-visible fields. A
 * loading dialog is shown while views are bound and dismissed on destroy if still showing.
 */
package com.zg.cheyidao.fragment.editneed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.BrandSelectListener;
import com.zg.cheyidao.activity.need.LetterView;
import com.zg.cheyidao.adapter.RequireCategoryListAdapter;
import com.zg.cheyidao.adapter.RequirepageBrandListAdapter;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.bean.bean.CategoryDetail;
import com.zg.cheyidao.bean.result.BrandData;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RequireBrandCategoryFragment extends BaseFragment {

    ListView brandList;

    ListView categoryList;

    LinearLayout overlayLayout;

    TextView overlayText;

    TextView shadowLine;

    TextView toastText;

    LetterView letterView;

    EditText searchEdit;

    RelativeLayout searchLayout;

    String transBrandId;

    String transBrand;

    String transBrandPic;

    /**
     * Read from the arguments in `onCreate`, before `onCreateView` sends the first request.
     */
    private boolean isNeedOther = false;

    String otherSubModelId;

    String pendingBrandName;

    ArrayList<BrandDetail> brands;
    ArrayList<CategoryDetail> categories;

    RequirepageBrandListAdapter brandAdapter;
    RequireCategoryListAdapter categoryAdapter;

    BrandData brandData;

    LoadingDialog loadingDialog = null;

    /**
     * One listener instance serves both the brand list and the category list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ListItemClickListener(this);

    AbsListView.OnScrollListener scrollListener = new BrandScrollListener(this);

    private LetterView.OnLetterChangeListener letterChangeListener = new BrandLetterChangeListener(this);

    Toast toast;

    BrandSelectListener brandLetterListener;

    /**
     * Static field holding the application context rather than the activity.
     */
    static Context appContext;

    private void setupSearcgetArguments() {
        searchEdit.setHint("请输入品牌关键词");
        // The watcher and editor-action listener get this fragment to handle typed brand keywords.
        searchEdit.addTextChangedListener(new VinTextWatcher(this));
        searchEdit.setOnEditorActionListener(new VinEditorActionListener(this));
    }

    private void loadBrands() {
        requestBrandList();
    }

    /**
     * 品牌列表数据请求
     */

    public void requestBrandList() {
        Map<String, String> params = new HashMap<>();

        // The flag is sent only when true; otherwise the parameter map stays empty.
        if (isNeedOther) {
            params.put("isNeedOther", "1");
        }

        getApiRequest().url("http://api.partsapp.example/AppBV3/Buyer/getCarBrand.html")
                .params(params)
                .post(new BrandListCallback(this));

    }

    public void requestCarModels(String brandId) {
        Map<String, String> params = new HashMap<>();

        if (isNeedOther) {
            params.put("isNeedOther", "1");
        }

        params.put("brandId", brandId);

        // Posts the brand id, plus the isNeedOther flag when set; `CarModelCallback` handles the
        // model list.
        getApiRequest().url("http://api.partsapp.example/AppBV3/Buyer/getCarModel.html")
                .params(params)
                .post(new CarModelCallback(this));
    }

    /**
     * Builds a centered, short toast from a custom layout and keeps its text view for later
     * messages.
     */
    private void initToast() {

        toast = new Toast(getActivity());
        toast.setDuration(Toast.LENGTH_SHORT);

        // Inflated without a parent, since the toast owns the view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.toast, null);
        toast.setView(view);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toastText = (TextView) view.findViewById(R.id.tvToast);

    }


    public void setSelectListener(BrandSelectListener letterSelectListener) {
        this.brandLetterListener = letterSelectListener;
    }

    /**
     * Binds views before requesting brands, so the callback finds the lists ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_require_brand_category, container, false);
        bindViews(view);
        loadBrands();
        setupSearcgetArguments();

        return view;
    }

    private void bindViews(View view) {
        // Rebuilds the toast made in `onCreate`, so `toastText` refers to the newest view.
        initToast();

        overlayLayout = (LinearLayout) view.findViewById(R.id.viewOverlay);
        overlayText = (TextView) view.findViewById(R.id.tv_require_overlay);
        shadowLine = (TextView) view.findViewById(R.id.tv_shadow_line);

        brandList = (ListView) view.findViewById(R.id.lv_brand);
        categoryList = (ListView) view.findViewById(R.id.lv_require_category);

        letterView = (LetterView) view.findViewById(R.id.letter_view);
        letterView.setTextSize(getActivity());
        brandList.setOnScrollListener(scrollListener);
        brandList.setOnItemClickListener(itemClickListener);
        categoryList.setOnItemClickListener(itemClickListener);
        letterView.setTextSize(getActivity());
        letterView.setOnLetterChangeListener(letterChangeListener);

        searchEdit = (EditText) view.findViewById(R.id.et_main_search);
        searchLayout = (RelativeLayout) view.findViewById(R.id.search_brand);

        // The cast requires the search box to sit inside a LinearLayout; the margins are in
        // pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchLayout.getLayoutParams();
        params.setMargins(15, 15, 15, 15);
        searchLayout.setLayoutParams(params);

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setMessage("加载中");
        // Shown here and left for the request callbacks or `onDestroy` to dismiss.
        loadingDialog.show();

        appContext = getActivity().getApplicationContext();

        // A listener set before the views exist can show its pending brand now;
        // `setSelectListener` must be called before `onCreateView` for this to run.
        if (null != brandLetterListener) {
            if (brandLetterListener.hasPendingBrand()) {
                brandLetterListener.showPendingBrand();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            transBrandId = (String) getArguments().get("transBrandId");
            transBrand = (String) getArguments().get("transBrand");
            transBrandPic = (String) getArguments().get("transBrandPic");
            isNeedOther = getArguments().getBoolean("isNeedOther", false);
        }

        initToast();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
