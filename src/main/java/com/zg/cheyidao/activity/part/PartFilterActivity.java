/*
 * Shows a list of parts and lets the user narrow it by area, stock, sort order, vehicle brand and
 * model, and part category. Each filter writes its choice into the one list fragment through
 * setters and then calls refreshListView, so the fragment holds the whole current query. Area,
 * stock and sort open popups anchored to the root view. Brand and part category start other
 * screens for a result, which comes back through onActivityResult. init builds the fragment and
 * both popups, which every click handler relies on.
 */
package com.zg.cheyidao.activity.part;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.widget.PopupWindows;
import com.zg.cheyidao.R;
import com.zg.cheyidao.fragment.part.PartFilterListFragment;
import com.zg.cheyidao.fragment.part.PartFilterListFragment_;
import com.zg.cheyidao.utils.AreaHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 配件筛选列表页
 *
 */
@EActivity(R.layout.activity_part_filter)
public class PartFilterActivity extends BaseActivity {

    /**
     * Request codes for the two screens started for a result. onActivityResult switches on them to
     * pick the handler.
     */
    private static final int BACK_FROM_MODEL_SELECT = 1;
    private static final int BACK_FROM_PART_SELECT = 2;

    @ViewById(R.id.part_filter_area)
    protected FrameLayout flArea;
    @ViewById(R.id.part_filter_inventory)
    protected FrameLayout flInventory;
    @ViewById(R.id.part_filter_sort)
    protected FrameLayout flSort;
    @ViewById(R.id.part_filter_area_text)
    protected TextView tvArea;
    @ViewById(R.id.part_filter_inventory_text)
    protected TextView tvInventory;
    @ViewById(R.id.part_filter_sort_text)
    protected TextView tvSort;
    @ViewById(R.id.part_filter_brand_text)
    protected TextView tvBrand;
    @ViewById(R.id.part_filter_part_text)
    protected TextView tvPart;
    /**
     * Root view. The stock and sort popups drop down from it, and it is handed to AreaHelper.
     */
    @ViewById(R.id.part_filter_root)
    protected View view;

    /** 首页搜索时的关键字 */
    @Extra
    protected String sKey = "";
    /** 首页部件分类按钮带进来的二级配件分类 id */
    @Extra
    protected String partId = "";
    /** 首页部件分类配件进来的配件名称 */
    @Extra
    protected String partName = "配件分类";

    /**
     * Built once in init and reused on every click. Each dismiss listener undoes the red text and
     * up arrow set when its popup opens.
     */
    private PopupWindows pwInventoryPopup;
    private PopupWindows pwSortPopup;

    /**
     * Holds every filter value. Each handler sets one value and refreshes, so filters chosen
     * earlier stay in the query.
     */
    private PartFilterListFragment mFragment;

    // 初始化
    @AfterViews
    protected void init() {
        // The fragment is created first so that mFragment exists before any filter handler calls
        // its setters.
        initFragment();
        initInventoryPopup();
        initSortPopup();
    }

    // 选择区域
    @Click(R.id.part_filter_area)
    protected void chooseArea() {
        // 设置文本颜色
        tvArea.setTextColor(getResources().getColor(R.color.red));
        Drawable drawable2 = getResources().getDrawable(R.drawable.xq_up);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tvArea.setCompoundDrawables(null, null, drawable2, null);
        // A new helper is built on every click. Its callback returns the chosen area's display
        // name and id.
        AreaHelper areaHelper = new AreaHelper(this, view, tvArea);
        areaHelper.setOnOkListener2(new AreaHelper.OnOkListener2() {
            @Override
            public void onOk2(String areaName, String areaId) {
                tvArea.setText(areaName);
                // Only the area id changes here. The refresh reloads the list with this area and
                // all other current filters.
                mFragment.setAreaId(areaId);
                mFragment.refreshListView();
            }
        });
        areaHelper.showAreaPopup2();
    }

    // 选择库存
    @Click(R.id.part_filter_inventory)
    protected void chooseInventory() {
        tvInventory.setTextColor(getResources().getColor(R.color.red));
        Drawable drawable2 = getResources().getDrawable(R.drawable.xq_up);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tvInventory.setCompoundDrawables(null, null, drawable2, null);
        // The popup's arrow and colour are reset by the dismiss listener from initInventoryPopup,
        // whichever way the popup closes.
        pwInventoryPopup.showAsDropDown(view);
    }

    // 选择排序
    @Click(R.id.part_filter_sort)
    protected void chooseSort() {
        tvSort.setTextColor(getResources().getColor(R.color.red));
        Drawable drawable2 = getResources().getDrawable(R.drawable.xq_up);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tvSort.setCompoundDrawables(null, null, drawable2, null);
        pwSortPopup.showAsDropDown(view);
    }

    // 选择品牌
    @Click(R.id.part_filter_brand)
    protected void chooseBrand() {
        // The result arrives in onActivityResult under BACK_FROM_MODEL_SELECT and is read by
        // backFromModelSelect.
        ModelSelectActivity_.intent(this).startForResult(BACK_FROM_MODEL_SELECT);
    }

    // 选择配件分类
    @Click(R.id.part_filter_part)
    protected void choosePart() {
        // Started without isEnterFromHomePager, so PartSelectActivity returns part_id and
        // part_name instead of opening a new filter screen.
        PartSelectActivity_.intent(this).startForResult(BACK_FROM_PART_SELECT);
    }

    // 展示列表
    private void initFragment() {
        // When no extra is passed, the label shows the default "配件分类" and partId stays empty.
        tvPart.setText(partName);
        mFragment = PartFilterListFragment_.builder().build();
        // The home-page keyword and part id from the extras seed the first query before the
        // fragment is added.
        mFragment.setsKey(sKey); // 首页搜索内容
        mFragment.setCarPartsId(partId); // 首页配件分类
        addFragment(R.id.part_filter_container, mFragment, false);
    }

    // 初始化选择库存弹出菜单
    private void initInventoryPopup() {
        // Inflated without a parent because it becomes the popup's content, not part of the
        // activity layout.
        View view2 = getLayoutInflater().inflate(R.layout.layout_part_filter_inventory, null);
        TextView tvInventoryAll = (TextView) view2.findViewById(R.id.part_filter_inventory_all);
        TextView tvInventoryYes = (TextView) view2.findViewById(R.id.part_filter_inventory_yes);
        TextView tvInventoryNo = (TextView) view2.findViewById(R.id.part_filter_inventory_no);
        // footer
        FrameLayout flFooter = (FrameLayout) view2.findViewById(R.id.part_filter_inventory_footer);
        // Each stock option sets the label, closes the popup, sets a storage code and refreshes.
        // The codes are "" for all, "1" for in stock and "0" for out of stock.
        tvInventoryAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvInventory.setText("全部");
                // Dismissing runs the dismiss listener set below, which restores the black text
                // and down arrow.
                pwInventoryPopup.dismiss();
                // 提交查询
                mFragment.setStorage("");
                mFragment.refreshListView();
            }
        });
        tvInventoryYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvInventory.setText("有货");
                pwInventoryPopup.dismiss();
                // 提交查询
                mFragment.setStorage("1");
                mFragment.refreshListView();
            }
        });
        tvInventoryNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvInventory.setText("缺货");
                pwInventoryPopup.dismiss();
                // 提交查询
                mFragment.setStorage("0");
                mFragment.refreshListView();
            }
        });
        // The footer area only closes the popup and leaves the stock filter unchanged.
        flFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwInventoryPopup.dismiss();
            }
        });
        // The click listeners above read pwInventoryPopup only when clicked, so assigning it after
        // they are attached is enough.
        pwInventoryPopup = new PopupWindows(this, getWindow(), view2, false);
        pwInventoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvInventory.setTextColor(getResources().getColor(R.color.text_black));
                Drawable drawable2 = getResources().getDrawable(R.drawable.xq_down);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvInventory.setCompoundDrawables(null, null, drawable2, null);
            }
        });
    }

    // 初始化排序弹出菜单
    private void initSortPopup() {
        View view2 = getLayoutInflater().inflate(R.layout.layout_part_filter_sort, null);
        TextView tvAll = (TextView) view2.findViewById(R.id.part_filter_sort_all);
        TextView tvSortEvaluate = (TextView) view2.findViewById(R.id.part_filter_sort_evaluate);
        TextView tvSortNew = (TextView) view2.findViewById(R.id.part_filter_sort_new);
        TextView tvSortPopularity = (TextView) view2.findViewById(R.id.part_filter_sort_popularity);
        TextView tvSortHighPrice = (TextView) view2.findViewById(R.id.part_filter_sort_high_price);
        TextView tvSortLowPrice = (TextView) view2.findViewById(R.id.part_filter_sort_low_price);
        // footer
        FrameLayout flFooter = (FrameLayout) view2.findViewById(R.id.part_filter_sort_footer);
        // Each sort option sends a field and direction pair. "综合排序" sends "" and "", which leaves
        // both cleared.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSort.setText("综合排序");
                pwSortPopup.dismiss();
                // 提交查询
                mFragment.setOrderBy("");
                mFragment.setOrder("");
                mFragment.refreshListView();
            }
        });
        tvSortEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSort.setText("好评优先");
                pwSortPopup.dismiss();
                // 提交查询
                mFragment.setOrderBy("good_star");
                // The rating, newest, popularity and highest-price options all sort descending on
                // their own field.
                mFragment.setOrder("DESC");
                mFragment.refreshListView();
            }
        });
        tvSortNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSort.setText("最新发布");
                pwSortPopup.dismiss();
                // 提交查询
                mFragment.setOrderBy("addtime");
                mFragment.setOrder("DESC");
                mFragment.refreshListView();
            }
        });
        tvSortPopularity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSort.setText("人气优先");
                pwSortPopup.dismiss();
                // 提交查询
                mFragment.setOrderBy("click");
                mFragment.setOrder("DESC");
                mFragment.refreshListView();
            }
        });
        tvSortHighPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSort.setText("价格最高");
                pwSortPopup.dismiss();
                // 提交查询
                mFragment.setOrderBy("maxprice");
                mFragment.setOrder("DESC");
                mFragment.refreshListView();
            }
        });
        tvSortLowPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSort.setText("价格最低");
                pwSortPopup.dismiss();
                // 提交查询
                mFragment.setOrderBy("minprice");
                // The lowest-price option is the only one that sorts ascending, on minprice.
                mFragment.setOrder("ASC");
                mFragment.refreshListView();
            }
        });
        // Closes the sort popup without changing the current order.
        flFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwSortPopup.dismiss();
            }
        });
        pwSortPopup = new PopupWindows(this, getWindow(), view2, false);
        pwSortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvSort.setTextColor(getResources().getColor(R.color.text_black));
                Drawable drawable2 = getResources().getDrawable(R.drawable.xq_down);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvSort.setCompoundDrawables(null, null, drawable2, null);
            }
        });
    }

    // 处理返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code decides which result handler runs. Any other code is ignored after
        // super has run.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case BACK_FROM_MODEL_SELECT:
                backFromModelSelect(resultCode, data);
                break;
            case BACK_FROM_PART_SELECT:
                backFromPartSelect(resultCode, data);
                break;

            default:
                break;
        }
    }

    // 品牌选择完成后处理返回结果
    private void backFromModelSelect(int resultCode, Intent data) {
        // A cancelled result or a missing Intent leaves the label and the filters unchanged.
        if (resultCode == RESULT_OK && data != null) {
            String modelCategroyId = data.getStringExtra("model_category_id");
            String modelDetailId = data.getStringExtra("model_detail_id");
            String modelName = data.getStringExtra("model_name");
            tvBrand.setText(modelName);
            // 更新查询条件
            mFragment.setBrandId(modelCategroyId);
            mFragment.setCarModelId(modelDetailId);
            mFragment.refreshListView();
        }
    }

    // 配件类别选择完成后处理返回结果
    private void backFromPartSelect(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // These locals shadow the partId and partName extras. The extras keep their launch
            // values, and only the fragment and label change.
            String partId = data.getStringExtra("part_id");
            String partName = data.getStringExtra("part_name");
            // A "select all" result from PartSelectActivity carries an empty id and the label
            // "配件分类", which resets this filter.
            tvPart.setText(partName);
            // 更新查询条件
            mFragment.setCarPartsId(partId);
            // The home-page keyword is cleared so that the chosen category replaces the original
            // search rather than narrowing it.
            mFragment.setsKey(""); // 首页搜索内容清空
            mFragment.refreshListView();
        }
    }

}
