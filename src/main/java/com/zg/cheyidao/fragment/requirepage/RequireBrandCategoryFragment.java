/*
 * Lets the user pick a car brand and then one of its models from two lists. The choice is returned
 * through a CallBack, through an activity result, or, in edit mode, by starting the parts
 * selection screen. Brand and model lists come from an HTTP service and are kept in CacheUtil
 * under "brandData" and under "categoryData" plus the brand id. The cache is read first, and the
 * network is used only when the entry is missing and a connection exists. Chosen names and ids are
 * also written to SPUtils, and a letter index with a floating overlay header follows the brand
 * list's scroll position through the adapter's section methods.
 */
package com.zg.cheyidao.fragment.requirepage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.commonlibrary.fragment.BaseListFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.CacheUtil;
import com.common.commonlibrary.utils.SPUtils;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.PartsSelectActivity_;
import com.zg.cheyidao.activity.requirepage.CallBack;
import com.zg.cheyidao.activity.need.LetterView;
import com.zg.cheyidao.adapter.RequireCategoryListAdapter;
import com.zg.cheyidao.adapter.RequirepageBrandListAdapter;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.bean.bean.CategoryDetail;
import com.zg.cheyidao.bean.result.BrandData;
import com.zg.cheyidao.bean.result.CategoryData;

import java.util.ArrayList;

public class RequireBrandCategoryFragment extends BaseListFragment {
    RequireBrandCategoryFragment categoryFragment;
    /**
     * When set, a model pick calls dismissAllView(2) on it instead of finishing the activity with
     * a result.
     */
    CallBack callBack;
    LinearLayout viewOverlay;
    TextView tvOverlay;
    ListView listView, mlistView;
    LetterView letterView;
    private RequirepageBrandListAdapter adapter;
    private RequireCategoryListAdapter categoryListAdapter;
    private ArrayList<BrandDetail> list;
    private ArrayList<CategoryDetail> mlist;
    /**
     * Section index i from the adapter and the letter view maps to alphabet.charAt(i), so 0 is A
     * and 25 is Z.
     */
    private String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private TextView tvToast;
    private Toast toast;
    private TextView tvshadowline;
    private TextView tvAll, secondAll;
    private ProgressDialog pd = null;
    /**
     * brand and brandId are set on a brand click and read later when a model is picked or "all
     * models" is pressed; brandId is also part of the model cache key.
     */
    private String brand, brandId, category, categoryId;
    /**
     * Integer form of the chosen brand id, sent as the brandId request parameter.
     */
    private int mbrandId;
    /**
     * Both come from the fragment arguments: edit sends a model pick to parts selection, need
     * shows the two "all" buttons.
     */
    private boolean edit, need;
    CategoryData categoryData;
    BrandData brandData;
    private boolean search;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toast is built here, before any view exists, because the letter listener only
        // updates its text and shows it.
        initToast();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_require_brand_category, container, false);
        initViews(view);
        // Without a connection the cache is the only source; if it is empty too, the dialog stays
        // up and the brand list stays empty.
        if (netWork(getActivity())) {
            brandData = (BrandData) CacheUtil.get(getActivity()).getAsObject("brandData");
            if (brandData != null) {
                getCache(1);
            } else {
                addBrandDate();
            }
        } else {
            getCache(1);
        }
        // One itemclick listener serves both lists and tells them apart by the parent's view id.
        letterView.setOnLetterChangeListener(letterChangeListener);
        mlistView.setOnItemClickListener(itemclick);
        listView.setOnScrollListener(scrollListener);
        listView.setOnItemClickListener(itemclick);
        return view;
    }

    /**
     * Fetches all brands, shows them with the letter index and overlay, and stores the whole
     * result under "brandData" so later opens read the cache; the dialog is dismissed only when a
     * non-null result arrives.
     */
    public void addBrandDate() {
        HttpClient.get("http://api.app.example/AppService/Service/getCarBrand.html", null,
                new HttpHandler<BrandData>() {
                    @Override
                    public void onSuccess(BrandData result) {

                        if (result != null) {
                            pd.dismiss();
                            list = result.getData();
                            adapter = new RequirepageBrandListAdapter(getActivity(), list);
                            listView.setAdapter(adapter);
                            letterView.setVisibility(View.VISIBLE);
                            tvOverlay.setVisibility(View.VISIBLE);
                            if (CacheUtil.get(getActivity()) != null) {
                                CacheUtil.get(getActivity()).put("brandData", result);
                            }
                        }
                    }
                });
    }

    /**
     * brandId is final so the callback can build the cache key, e.g. brand 12 is stored as
     * "categoryData12", the same key getCache(2) builds from the string field "12".
     */
    public void addDate(final int brandId) {
        RequestParams params = new RequestParams();
        params.put("brandId", brandId);
        HttpClient.get("http://api.app.example/AppService/Service/getCarModel.html", params,
                new HttpHandler<CategoryData>() {
                    @Override
                    public void onSuccess(CategoryData result) {
                        if (result != null) {
                            mlist = result.getData();
                            categoryListAdapter = new RequireCategoryListAdapter(getActivity(), mlist);
                            mlistView.setAdapter(categoryListAdapter);
                            // models are cached per brand
                            CacheUtil.get(getActivity()).put("categoryData" + brandId, result);
                        }
                    }
                });
    }

    /**
     * num 1 loads brands from "brandData", num 2 loads the models of the brand held in the brandId
     * field, and any other value does nothing. Each case fills its list and dismisses the dialog
     * only when both the cached object and its data list are non-null.
     */
    public void getCache(int num) {
        switch (num) {
            case 1:
                brandData = (BrandData) CacheUtil.get(getActivity()).getAsObject("brandData");
                if (brandData != null) {
                    list = brandData.getData();
                    if (list != null) {
                        pd.dismiss();
                        adapter = new RequirepageBrandListAdapter(getActivity(), list);
                        listView.setAdapter(adapter);
                        letterView.setVisibility(View.VISIBLE);
                        tvOverlay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                categoryData = (CategoryData) CacheUtil.get(getActivity()).getAsObject("categoryData" + brandId);
                if (categoryData != null) {
                    mlist = categoryData.getData();
                    if (mlist != null) {
                        pd.dismiss();
                        categoryListAdapter = new RequireCategoryListAdapter(getActivity(), mlist);
                        mlistView.setAdapter(categoryListAdapter);
                        mlistView.setVisibility(View.VISIBLE);
                        tvshadowline.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * The flags are read before the views are wired because need decides whether the "all" button
     * appears; missing arguments leave both false. The progress dialog shown at the end is
     * dismissed by the first successful list load.
     */
    private void initViews(View view) {
        if (getArguments() != null) {
            edit = getArguments().getBoolean("edit", false);
            need = getArguments().getBoolean("need", false);
        }
        viewOverlay = (LinearLayout) view.findViewById(R.id.viewOverlay);
        tvOverlay = (TextView) view.findViewById(R.id.tvOverlay);
        tvshadowline = (TextView) view.findViewById(R.id.tv_shadow_line);
        tvAll = (TextView) view.findViewById(R.id.tv_all_select);
        mlistView = (ListView) view.findViewById(R.id.lv_require_category);
        letterView = (LetterView) view.findViewById(R.id.letterView);
        listView = (ListView) view.findViewById(R.id.lv_brand);
        secondAll= (TextView) view.findViewById(R.id.btn_modle_all);
        if (need) {
            tvAll.setVisibility(View.VISIBLE);
            tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing "all" blanks the stored brand and category and returns empty
                    // strings for all four extras.
                    clearInfo();
                    Intent intent = new Intent();
                    intent.putExtra("brand", "");
                    intent.putExtra("brandId", "");
                    intent.putExtra("category", "");
                    intent.putExtra("categoryId", "");
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        }
        pd = new ProgressDialog(getActivity());
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage("加载中");
        pd.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is still showing if no list ever loaded, so it is dismissed here and does not
        // remain after the fragment is destroyed.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Refresh and load-more are left empty; the lists are filled only from the cache or from the
     * two requests.
     */
    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onLoadMore() {

    }

    private AdapterView.OnItemClickListener itemclick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (parent.getId()) {
                case R.id.lv_require_category:
                    // A model pick stores the name and id under "category", "carModelId" and
                    // "editCategory", then leaves one of three ways: edit mode, then a set
                    // callBack, then an activity result.
                    category = mlist.get(position).getCar_model_name();
                    categoryId = mlist.get(position).getCar_model_id();
                    SPUtils.put(getActivity(), "category", mlist.get(position).getCar_model_name());
                    SPUtils.put(getActivity(), "carModelId", mlist.get(position).getCar_model_id());
                    SPUtils.put(getActivity(), "editCategory", mlist.get(position).getCar_model_name());
                    if (edit) {
                        // The break inside the if skips the callback and result paths below.
                        PartsSelectActivity_.intent(RequireBrandCategoryFragment.this).extra("edit", true).start();
                        getActivity().finish();
                        break;
                    }
                    if (callBack != null) {
                        callBack.dismissAllView(2);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("brand", brand);
                        intent.putExtra("brandId", brandId);
                        intent.putExtra("category", category);
                        intent.putExtra("categoryId", categoryId);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                    break;
                case R.id.lv_brand:
                    // Kept in fields because the model click and the "all models" button read them
                    // later.
                    brand = list.get(position).getCar_brand_name();
                    brandId = list.get(position).getCar_brand_id();
                    categoryData = (CategoryData) CacheUtil.get(getActivity()).getAsObject("categoryData" + brandId);
                    // Models come from the cache when present, otherwise from the network when
                    // connected; with neither, getCache(2) finds no entry and the model list is
                    // left as it was.
                    if (netWork(getActivity()) || categoryData != null) {
                        if (categoryData != null) {
                            getCache(2);
                        } else {
                            // Brand ids arrive as strings; Integer.parseInt throws
                            // NumberFormatException if the id is not a plain integer.
                            mbrandId = Integer.parseInt(list.get(position).getCar_brand_id());
                            addDate(mbrandId);
                        }
                        SPUtils.put(getActivity(), "brand", list.get(position).getCar_brand_name());
                        SPUtils.put(getActivity(), "brandId", list.get(position).getCar_brand_id());
                        SPUtils.put(getActivity(), "editBrand", list.get(position).getCar_brand_name());
                        // The model list and divider are shown at once, before the asynchronous
                        // request fills them.
                        mlistView.setVisibility(View.VISIBLE);
                        tvshadowline.setVisibility(View.VISIBLE);
                        if (need) {
                            secondAll.setVisibility(View.VISIBLE);
                            // The listener is set again on each brand click, and it reads the
                            // brand and brandId fields when clicked, so it returns the latest
                            // brand.
                            secondAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.putExtra("brand", brand);
                                    intent.putExtra("brandId", brandId);
                                    intent.putExtra("category", brand);
                                    intent.putExtra("categoryId", "");
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                }
                            });
                        }
                    } else {
                        getCache(2);
                    }
                    break;
            }
        }
    };

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
            if (adapter != null && list != null) {
                // The letter index of the top row also highlights that letter in the letter view.
                int section = adapter.getSelectedIndex(firstVisibleItem);
                letterView.setSelectedIndex(section);
                // an initial outside alphabet is shown as it is
                String overlayText = section >= 0 ? alphabet.charAt(section) + ""
                        : list.get(firstVisibleItem).getCar_brand_initial().charAt(0) + "";
                // Compares the start of the next row's section with firstVisibleItem+1; equality
                // means the row just below the top begins a new letter.
                int nextSectionPosition = adapter.getPositionForSection(list,
                        adapter.getSectionForPosition(firstVisibleItem+1));
                if (nextSectionPosition == firstVisibleItem + 1) {
                    // push the overlay up as the next section header arrives
                    View child = view.getChildAt(0);
                    if (child != null) {
                        // With a 40px overlay and the top child's bottom at 25px, deltaY is -15
                        // and the overlay moves up 15px; a positive value resets the padding to
                        // zero.
                        int deltaY = child.getBottom() - tvOverlay.getHeight();
                        if (deltaY <= 0) {
                            viewOverlay.setPadding(0, deltaY, 0, 0);
                            tvOverlay.setText(overlayText);
                        } else {
                            viewOverlay.setPadding(0, 0, 0, 0);
                            tvOverlay.setText(overlayText);
                        }
                    }
                } else {
                    // Inside a section the overlay is not shifted.
                    viewOverlay.setPadding(0, 0, 0, 0);
                    tvOverlay.setText(overlayText);
                }
            }
        }
    };

    private LetterView.OnLetterChangeListener letterChangeListener = new LetterView.OnLetterChangeListener() {
        @Override
        public void onLetterChange(int selectedIndex) {
            // Jumps the brand list to the first brand of the touched letter and shows that letter
            // in the centred toast.
            int position = adapter.getFristPosition(list, selectedIndex);
            listView.setSelection(position);
            tvToast.setText(alphabet.charAt(selectedIndex) + "");
            toast.show();
        }
    };

    /**
     * Builds one reusable toast with a custom layout centred on screen and keeps its TextView, so
     * each letter touch only changes the text.
     */
    private void initToast() {
        toast = new Toast(getActivity());
        toast.setDuration(Toast.LENGTH_SHORT);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.toast, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        tvToast = (TextView) view.findViewById(R.id.tvToast);
    }

    /**
     * Returns true if either Wi-Fi or the mobile network is connected or connecting; a null
     * NetworkInfo for a type counts as not connected.
     */
    public Boolean netWork(Context context) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager con = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean wifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
        boolean internet = mobileInfo != null && mobileInfo.isConnectedOrConnecting();

        return wifi | internet ? true : false;
    }

    /**
     * Blanks only "brand" and "category"; brandId, carModelId and the edit keys keep their values.
     */
    public void clearInfo() {
        SPUtils.put(getActivity(), "brand", "");
        SPUtils.put(getActivity(), "category", "");
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
