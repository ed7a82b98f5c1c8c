/*
 * Drives the brand, model and part selection for posting a purchase request. One fragment
 * container swaps between the category, brand detail, part-and-type and part detail fragments, and
 * their choices come back through the BrandSelectListener callbacks. Each choice is written to
 * static fields, so the values outlive this instance within the process, and later callbacks read
 * them back to fill bundles. A non-empty vinString cuts the flow short: picking a brand posts
 * event 32 and finishes. Otherwise the stored values and the two selected part lists go to
 * AddInNormalNeddActivity_ through its builder.
 */
package com.zg.cheyidao.activity.need;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.AddPartListDetail;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.fragment.editneed.RequireBrandCategoryFragment;
import com.zg.cheyidao.fragment.editneed.RequireBrandDetailFragment;
import com.zg.cheyidao.fragment.editneed.RequireBrandDetailFragment_;
import com.zg.cheyidao.fragment.editneed.RequirePartAndTypeFragment;
import com.zg.cheyidao.fragment.editneed.RequirePartDetailFragment;
import com.zg.cheyidao.fragment.editneed.RequirePartDetailFragment_;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 发布需求 选择品牌-配件-型号activity
 *
 */
public class RequireBrandSelectActivity extends BaseActivity implements BrandSelectListener {
    /**
     * Both lists are static and shared by every instance. Only message 28 and clearSelection empty
     * them. Messages 29 and 30 replace the list objects with msg.obj rather than filling them.
     */
    private static ArrayList<AddPartListDetail> selectedParts = new ArrayList<>();//已经选择的配件
    private static ArrayList<ArrayList<AddPartListDetail>> selectedPartGroups = new ArrayList<>();
    /**
     * These static strings are only assigned by the callbacks below and never reset here, so a new
     * visit starts with the previous visit's values until they are overwritten.
     */
    private static String brandId;//品牌Id
    private static String brand;//品牌
    private static String categoryId;//车系Id
    private static String category;//车系
    private static String partId;//配件Id
    private static String partName;//配件名称
    private static String subModelId;//车型Id
    private static String subModelName;//车型
    private static String pathOnTitle;//品牌图标
    private static String prePartId;//上级配件Id
    private static String prePartName;//上级配件名称
    private static String subElseContent;//预选其他信息
    /**
     * All four fragments are created in initFragments, so no callback that touches them may run
     * before it.
     */
    RequireBrandCategoryFragment categoryFragment;
    RequirePartAndTypeFragment partAndTypeFragment;
    RequireBrandDetailFragment brandDetailFragment;
    RequirePartDetailFragment partDetailFragment;
    Demand demand;
    /**
     * Filled from intent extras before onCreate. A non-empty transBrandId puts these three values
     * into the category fragment's arguments and makes hasPendingBrand true.
     */
    String transBrandId;
    String transBrand;
    String transBrandPic;
    /**
     * When not empty, this switches the screen to brand-only mode: another title, a hidden
     * titleView, isNeedOther flags, and an early finish once a brand is picked.
     */
    String vinString;

    TextView titleView;

    /**
     * Needs titleView to be bound, which is why it is called from initFragments. With an empty
     * vinString only the action bar title changes, and titleView stays as laid out.
     */
    private void updateTitle() {
        if (!StringUtil.isEmpty(vinString)) {
            titleView.setVisibility(View.GONE);
            getSupportActionBar().setTitle("选择品牌车型");

        } else {
            getSupportActionBar().setTitle("发布求购");
        }
    }

    /**
     * 显示fragment
     *
     * @param index 1显示品牌详细,2显示配件与车型,3显示配件详细
     */
    @Override
    public void showFragment(int index) {
        // Index 0 and any value outside 1 to 3 leave the container unchanged. Each other case
        // replaces the fragment in ll_require_brandcategory.
        switch (index) {
            case 0:
                break;
            case 1:
                replaceFragment(R.id.ll_require_brandcategory, brandDetailFragment, true);
                break;
            case 2:
                replaceFragment(R.id.ll_require_brandcategory, partAndTypeFragment, true);
                break;
            case 3:
                replaceFragment(R.id.ll_require_brandcategory, partDetailFragment, true);
                break;
            default:
                break;
        }
    }

    /**
     * 处理消息
     *
     * @param msg Message
     */
    @Override
    public void handleMessage(Message msg) {
        // super runs first so the base class sees every message. Only codes 28, 29 and 30 are
        // acted on here.
        super.handleMessage(msg);
        // Code 28 empties both shared lists before finishing, so the next visit starts with no
        // parts. Codes 29 and 30 take msg.obj as the new list, and a msg.obj that is not an
        // ArrayList throws ClassCastException at the cast.
        if (msg.what == 28) {
            selectedParts.clear();
            selectedPartGroups.clear();
            finish();
        } else if (msg.what == 29) {
            selectedParts = (ArrayList<AddPartListDetail>) msg.obj;
        } else if (msg.what == 30) {
            selectedPartGroups = (ArrayList<ArrayList<AddPartListDetail>>) msg.obj;
        }

    }

    // 点击发布求购 进入发布求购 界面
    @Override
    public void goToAddPart(String prePartName, String partName) {
        // The parameters shadow the static fields of the same names. The partName argument goes
        // under partElseContent, while the keys prePartName and partName take the static values
        // qualified with the class name.
        Bundle bd = new Bundle();
        bd.putBoolean("isFromPartSelect", true);
        bd.putCharSequence("brandId", brandId);
        bd.putCharSequence("categoryId", categoryId);
        bd.putCharSequence("partId", partId);
        bd.putCharSequence("subModelId", subModelId);
        bd.putCharSequence("brand", brand);
        bd.putCharSequence("category", category);
        bd.putCharSequence("subModelName", subModelName);
        bd.putCharSequence("subElseContent", subElseContent);
        bd.putCharSequence("partElseContent", partName);
        bd.putCharSequence("prePartId", prePartId);
        bd.putCharSequence("prePartName", RequireBrandSelectActivity.prePartName);
        bd.putCharSequence("partName", RequireBrandSelectActivity.partName);
        bd.putCharSequence("pathOnTitle", pathOnTitle);
        AddInNormalNeddActivity_
                .createBuilder(this)
                .partList(selectedParts)
                .partGroupList(selectedPartGroups)
                .bundle(bd)
                .start();
    }

    // 选择品牌
    @Override
    public void onBrandSelected(String brand, String brandId, String category, String categoryId, String categoryPic) {
        // The choice is stored statically before branching, so both the early-finish path and the
        // detail path leave it for later callbacks such as goToAddPart.
        RequireBrandSelectActivity.brand = brand;
        RequireBrandSelectActivity.category = category;
        RequireBrandSelectActivity.brandId = brandId;
        RequireBrandSelectActivity.categoryId = categoryId;
        RequireBrandSelectActivity.pathOnTitle = categoryPic;


        Bundle bundle = new Bundle();
        bundle.putCharSequence("brand", brand);
        bundle.putCharSequence("brandId", brandId);
        bundle.putCharSequence("category", category);
        bundle.putCharSequence("categoryId", categoryId);
        bundle.putCharSequence("brandPic", categoryPic);

        // With a vinString the bundle is posted as event 32 and this screen closes. Otherwise it
        // becomes the brand detail fragment's arguments, and showFragment(1) swaps that fragment
        // in.
        if (!StringUtil.isEmpty(vinString)) {
            EventBus.getInstance().post(32, bundle);
            finish();
        } else {
            brandDetailFragment.setArguments(bundle);
            showFragment(1);
        }
    }

    // 选择车型
    @Override
    public void onSubModelSelected(String brand, String category, String subModelName, String subModelId, String pathOnTitle, String subElseContent) {
        // Only the model values are stored. The static pathOnTitle from brand selection is kept
        // and sent as brandPic, while the pathOnTitle key carries this call's argument.
        RequireBrandSelectActivity.subModelName = subModelName;
        RequireBrandSelectActivity.subModelId = subModelId;
        RequireBrandSelectActivity.subElseContent = subElseContent;

        Bundle bd = new Bundle();
        bd.putCharSequence("brand", brand);
        bd.putCharSequence("category", category);
        bd.putCharSequence("subModelName", subModelName);
        bd.putCharSequence("brandPic", RequireBrandSelectActivity.pathOnTitle);
        bd.putCharSequence("pathOnTitle", pathOnTitle);
        // isNeedOther is added only in vinString mode. Without it the key is simply absent from
        // the bundle.
        if (!StringUtil.isEmpty(vinString)) {
            bd.putBoolean("isNeedOther", true);
        }
        // This only sets the part-and-type fragment's arguments. Showing that fragment is left to
        // a later showFragment(2).
        partAndTypeFragment.setArguments(bd);

    }

    // 选择配件
    @Override
    public void onPartSelected(String prePartId, String partId, String prePartName, String partName, boolean isPrePart) {
        // All four part values are stored before branching, so goToAddPart sees the latest part
        // even when the part detail path is taken.
        RequireBrandSelectActivity.partId = partId;
        RequireBrandSelectActivity.partName = partName;
        RequireBrandSelectActivity.prePartName = prePartName;
        RequireBrandSelectActivity.prePartId = prePartId;

        Bundle bd = new Bundle();
        // When isPrePart is true, the part detail fragment only gets its arguments, with the part
        // name under the key part. When it is false, the full selection starts
        // AddInNormalNeddActivity_ directly. That path uses the same keys as goToAddPart, except
        // that isFromPartSelect and partElseContent are not set.
        if (isPrePart) {
            bd.putCharSequence("prePartId", RequireBrandSelectActivity.prePartId);
            bd.putCharSequence("prePartName", RequireBrandSelectActivity.prePartName);
            bd.putCharSequence("part", RequireBrandSelectActivity.partName);
            partDetailFragment.setArguments(bd);
        } else {
            bd.putCharSequence("brandId", RequireBrandSelectActivity.brandId);
            bd.putCharSequence("categoryId", RequireBrandSelectActivity.categoryId);
            bd.putCharSequence("partId", RequireBrandSelectActivity.partId);
            bd.putCharSequence("subModelId", RequireBrandSelectActivity.subModelId);
            bd.putCharSequence("brand", RequireBrandSelectActivity.brand);
            bd.putCharSequence("category", RequireBrandSelectActivity.category);
            bd.putCharSequence("subModelName", RequireBrandSelectActivity.subModelName);
            bd.putCharSequence("subElseContent", RequireBrandSelectActivity.subElseContent);
            bd.putCharSequence("prePartId", RequireBrandSelectActivity.prePartId);
            bd.putCharSequence("prePartName", RequireBrandSelectActivity.prePartName);
            bd.putCharSequence("partName", RequireBrandSelectActivity.partName);
            bd.putCharSequence("pathOnTitle", RequireBrandSelectActivity.pathOnTitle);
            AddInNormalNeddActivity_
                    .createBuilder(this)
                    .partList(selectedParts)
                    .partGroupList(selectedPartGroups)
                    .bundle(bd)
                    .start();
        }
    }

    // 清空已选择配件
    @Override
    public void clearSelection() {
        // Only the two lists are emptied. The static brand, model and part strings keep their
        // values.
        selectedParts.clear();
        selectedPartGroups.clear();
    }

    @Override
    public boolean hasSelectedParts() {
        // True once at least one part is in the shared list. After clearing, including by message
        // 28, this gives false.
        return selectedParts.size() > 0;
    }

    @Override
    public void onNextWithoutSelection() {
        ToastUtil.show("请选择车型年款");
    }

    @Override
    public boolean hasPendingBrand() {
        // Reports whether a brand id came in through the intent. showPendingBrand then asks the
        // category fragment for that brand's car models.
        return !StringUtil.isEmpty(transBrandId);
    }

    @Override
    public void showPendingBrand() {
        categoryFragment.requestCarModels(transBrandId);
    }

    @Override
    public void popFragment() {
        fragmentManager.popBackStack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted here. If the back stack is not empty, it is popped
        // and false is returned without reaching super. Otherwise the activity finishes and the
        // key still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                return false;
            }

            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button follows the same rule but returns true when the back stack is
            // popped. After finish() it falls through to super.
            case android.R.id.home:
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                    return true;
                }

                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int[] getFragmentContainerIds() {
        // Returns the same three values that handleMessage checks, in the order 28, 30, 29.
        return new int[]{28, 30, 29};
    }

    /**
     * This runs from onViewChanged, after titleView is bound, which updateTitle needs. The VIN
     * check decides whether the brand detail fragment is built with needOther(true). If both
     * transBrandId and vinString are set, both go into the same categoryFragment bundle.
     */
    void initFragments() {
        updateTitle();
        // New fragment objects are created on each call, so the listener wiring below has to
        // follow every creation.
        categoryFragment = new RequireBrandCategoryFragment();
        partAndTypeFragment = new RequirePartAndTypeFragment();
        partDetailFragment = RequirePartDetailFragment_.builder().build();
        if (!StringUtil.isEmpty(vinString)) {
            brandDetailFragment = RequireBrandDetailFragment_.builder().needOther(true).build();
        } else {
            brandDetailFragment = RequireBrandDetailFragment_.builder().build();
        }
        // Wiring every fragment back to this activity is how the selection callbacks above receive
        // their choices.
        partDetailFragment.setListener(this);
        partAndTypeFragment.setListener(this);
        categoryFragment.setSelectListener(this);
        partAndTypeFragment.setListener(this);
        brandDetailFragment.setListener(this);

        if (!StringUtil.isEmpty(transBrandId)) {
            Bundle bundle = new Bundle();
            bundle.putCharSequence("transBrandId", transBrandId);
            bundle.putCharSequence("transBrand", transBrand);
            bundle.putCharSequence("transBrandPic", transBrandPic);
            categoryFragment.setArguments(bundle);
        }
        if (!StringUtil.isEmpty(vinString)) {
            Bundle bundle = categoryFragment.getArguments() != null ? categoryFragment.getArguments() : new Bundle();
            bundle.putBoolean("isNeedOther", true);
            categoryFragment.setArguments(bundle);
        }
        // Only the category fragment is added at start. The other three enter the same container
        // later through showFragment.
        addFragment(R.id.ll_require_brandcategory, categoryFragment, false);
    }
}
