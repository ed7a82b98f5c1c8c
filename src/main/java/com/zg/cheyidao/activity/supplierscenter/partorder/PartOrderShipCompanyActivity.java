/*
 * Shows a list of shipping companies loaded from the getExpress endpoint, with a letter index bar
 * and a floating letter header over the list; tapping a row saves that row's getE_name value under
 * "shipName" in SPUtils and closes the screen. init builds the letter toast and a spinner dialog,
 * wires the listeners, then calls setInfo. The request callback fills the list and adapter fields.
 * The scroll and letter listeners read those fields and return early until both are set, so
 * touching the index bar before data arrives does nothing.
 */
package com.zg.cheyidao.activity.supplierscenter.partorder;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.SPUtils;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.LetterView;
import com.zg.cheyidao.adapter.PartOrderShipAdapter;
import com.zg.cheyidao.bean.bean.ShipCompany;
import com.zg.cheyidao.bean.result.ShipData;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 物流公司
 */

@EActivity(R.layout.fragment_require_brand_category)
public class PartOrderShipCompanyActivity extends BaseActivity {

    @ViewById
    TextView tvOverlay;

    @ViewById
    LinearLayout viewOverlay;

    @ViewById
    LetterView letterView;

    @ViewById
    TextView tvShadowLine;

    @ViewById
    ListView lvBrand,lvRequireCategory;

    /**
     * Section indexes from the adapter and the letter bar are used directly as positions in this
     * string, so they must fall in 0–25; index 2, for example, shows "C".
     */
    private String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private Toast toast;
    private TextView tvToast;
    /**
     * Shared by init, which shows it, and both request callbacks, which dismiss it.
     */
    private ProgressDialog pd = null;
    /**
     * Both stay null until a successful, non-null response; every listener checks them before use.
     */
    PartOrderShipAdapter adapter;
    ArrayList<ShipCompany> list;

    private String shipName;

    /**
     * initToast must run before the letter listener can fire, because onLetterChange writes to
     * tvToast and shows toast. The dialog is shown before setInfo so it is already up when the
     * request starts.
     */
    @AfterViews
    void init() {
        initToast();
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage("加载中");
        pd.show();
        letterView.setOnLetterChangeListener(letterChangeListener);
        lvBrand.setOnScrollListener(scrollListener);
        lvBrand.setOnItemClickListener(itemclick);
        setInfo();
    }

    /**
     * Posts filter=0 and, on success, replaces the adapter with a new one over the returned
     * company list.
     */
    public void setInfo()
    {
        RequestParams requestParams = new RequestParams();
        requestParams.put("filter", 0);
        HttpClient.post("https://api.shop.example/AppService/Service/getExpress.html",requestParams, new HttpHandler<ShipData>() {
            @Override
            public void onSuccess(ShipData message) {
                // A null response leaves list and adapter null, so the list stays empty and the
                // listeners keep returning early; onFinish still closes the spinner.
                if(message!=null) {
                    list = message.getData();
                    adapter = new PartOrderShipAdapter(PartOrderShipCompanyActivity.this, list);
                    lvBrand.setAdapter(adapter);
                    pd.dismiss();
                }
            }

            // Dismisses the spinner after any outcome of the request, including failure, so the
            // screen never stays blocked.
            @Override
            public void onFinish() {
                super.onFinish();
                pd.dismiss();
            }
        });
    }

    /**
     * Keeps the floating header letter in step with the first visible row and pushes it up as the
     * next section's first row reaches the top.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        /*
         * 	firstVisibleItem 第一个可见项 	visibleItemCount 可见项数目
		 */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Scrolling can happen before data arrives, and the adapter lookups below need both
            // fields.
            if (adapter == null || list == null) {
                return;
            }
            // 当前可见图源开头字母
            int section = adapter.getSelectedIndex(firstVisibleItem);
            // 设置顶部指示文字和列表gridview对应起来
            letterView.setSelectedIndex(section);
            // 找到下一个要出现的应该显示的正确位置
            int nextSection = firstVisibleItem + 1;
            // 下一个要出现的应该保证一直显示的位置
            int position = adapter.getPositionForSection(list,
                    adapter.getSectionForPosition(nextSection));
            // 一直保持相同在顶部的yd(因为不可见开始显示的第一个应该是现在要显示的第二位)
            if (position == firstVisibleItem + 1) {
                // The header is pushed up only when the top row is the last row of its section.
                // For example, if the child's bottom is at 30 and the overlay is 40 tall, dex is
                // -10, and a top padding of -10 shifts the header 10 pixels up.
                View childView = view.getChildAt(0);
                if (childView != null) {
                    int dex = (childView.getBottom() - tvOverlay.getHeight());
                    if (dex <= 0) {
                        viewOverlay.setPadding(0, dex, 0, 0);
                        tvOverlay.setText("" + alphabet.charAt(section));
                    } else {
                        viewOverlay.setPadding(0, 0, 0, 0);
                        tvOverlay.setText("" + alphabet.charAt(section));
                    }
                }
            } else {
                // The next row is still in the same section, so the header sits at rest.
                viewOverlay.setPadding(0, 0, 0, 0);
                tvOverlay.setText("" + alphabet.charAt(section));
            }
        }
    };

    /**
     * 字母索引选择后跳转到对应位置
     */
    private LetterView.OnLetterChangeListener letterChangeListener = new LetterView.OnLetterChangeListener() {

        @Override
        public void onLetterChange(int selectedIndex) {
            if (adapter == null || list == null) {
                return;
            }
            // Scrolls to the first row of the chosen letter, then flashes that letter in the
            // centred toast.
            int position = adapter.getFristPosition(list, selectedIndex);
            lvBrand.setSelection(position);
            tvToast.setText("" + alphabet.charAt(selectedIndex));
            toast.show();
        }
    };

    /**
     * Builds one reusable centred toast from the custom toast layout; tvToast keeps a handle to
     * its text view so each letter change only updates the text.
     */
    private void initToast() {
        toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        View view = LayoutInflater.from(this).inflate(R.layout.toast, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        tvToast = (TextView) view.findViewById(R.id.tvToast);
    }

    /**
     * The click position is used directly as an index into list.
     */
    AdapterView.OnItemClickListener itemclick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SPUtils.put(getApplicationContext(),"shipName", list.get(position).getE_name());
            finish();
        }
    };

    /**
     * Returns true when either the Wi-Fi or the mobile network is connected or connecting. The
     * single | evaluates both lookups.
     */
    public Boolean netWork(Context context)
    {
        ConnectivityManager con=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifi=con.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        boolean internet=con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        if(wifi|internet)
        {
            return true;
        }else
            return false;
    }

}
