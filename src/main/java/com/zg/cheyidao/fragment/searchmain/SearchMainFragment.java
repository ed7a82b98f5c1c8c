/*
 * Runs the search screen. It checks VIN or part-code input against the user's search permission,
 * and also loads a brand list and records the brand the user picks. A search button click hides
 * the keyboard and, for a logged-in user, asks the server for permission through searchByType. The
 * reply reaches handleVinVerify through SearchAuthorityCallback, and from there the code requests
 * VIN info, opens the part list, or requests member authorization. The brand picker returns its
 * choice as message 22, which fills brandId, brandName and the button text used by the part-code
 * search.
 */
package com.zg.cheyidao.fragment.searchmain;

import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.activity.need.PartBrandActivity_;
import com.zg.cheyidao.activity.need.PartListActivity_;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.bean.bean.MainBrandsDetail;
import com.zg.cheyidao.bean.bean.VINVerifyDetail;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.util.InputTransformation;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.utils.TextUtil;

import java.util.ArrayList;

public class SearchMainFragment extends BaseFragment{
    EditText vinInput;

    ScrollView scrollView;

    RecyclerView brandsRecycler;

    EditText partCodeInput;

    TextView publishHint;

    Button brandButton;

    /**
     * Set, together with brandId, only by message 22 in handleMessage. Both stay null until a
     * brand has been picked.
     */
    String brandName;


    String brandId;


    /**
     * Handed to MainBrandsAdapter by setupBrandGrid. Nothing in this class fills it, so it must be
     * set before that call.
     */
    ArrayList<MainBrandsDetail> brands;

    private void loadBrandList(){
        getApiRequest()
                .url("http://api.autoparts.example/AppBV3/Buyer/getHomBrandList.html")
                .post(new BrandListCallback(this));
    }

    final void setupBrandGrid(){
        // Lays the brands out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),4);
        brandsRecycler.setLayoutManager(layoutManager);
        RecyclerView.Adapter adapter=new MainBrandsAdapter(this,getActivity(),brands, R.layout.item_main_brands);

        brandsRecycler.setAdapter(adapter);
    }


    /**
     * 请求用户的搜索权限
     */
    private void searchByType(final int searchType){
        getApiRequest()
                .url("http://api.autoparts.example/AppBV3/Buyer/getVinSeachQuthority.html")
                .post(new SearchAuthorityCallback(this, searchType));

    }

    /**
     * 判断如何处理被验证的VIN码
     * @param result 用户验证的结果
     * @param vin VIN码
     * @param searchType 查询类型，如果是1就查询VIN码，否则会查询零部件
     */
    void handleVinVerify(final VINVerifyDetail result, final String vin, final int searchType){
        // Any value other than "1" leads to requestMemberAuth instead of a search.
        if (result.getIs_card().equals("1")) {
            if (searchType == 1) {
                // Only empty input or input shorter than 17 characters is rejected here, so a VIN
                // of 17 or more characters goes on to requestVinInfo.
                if (StringUtil.isEmpty(vin))
                    vinInput.setError("请输入VIN码");
                else if (vin.length()<17)
                    vinInput.setError("请输入17位VIN码");
                else
                    requestVinInfo(vin);
            } else {
                // The brand check relies on the button still showing its placeholder text, which
                // handleMessage replaces with the chosen brand name.
                if (StringUtil.isEmpty(partCodeInput.getText().toString()) || brandButton.getText().toString().equals("选择品牌")) {
                    // When both are missing, only the brand toast is shown. The part-code error
                    // appears only after a brand has been chosen.
                    if (brandButton.getText().toString().equals("选择品牌"))
                        ToastUtil.show("请选择您要搜索的配件品牌");
                    else
                        partCodeInput.setError("请填写您的配件编码");
                }
                else
                    PartListActivity_.intentBuilder(getActivity())
                            .brandId(brandId)
                            .brandName(brandName)
                            .partCode(partCodeInput.getText().toString())
                            .start();

            }
        }
        else{
            // Reached for both search types when the permission result is not "1".
            requestMemberAuth();
        }
    }

    /**
     * 申请用户的权限
     */
    public void requestMemberAuth() {
        getApiRequest()
                .url("http://api.autoparts.example/AppBV3/Buyer/getMemberAuth.html")
                .post(new MemberAuthCallback(this));
    }

    private void requestVinInfo(final String vin) {
        getApiRequest()
                .url("http://api.autoparts.example/AppBV3/Buyer/getVinCodeInfo.html")
                .param("frameNumber", vin)
                .get(new VinInfoCallback(this, vin));
    }

    protected void initViews() {
        // Attaches a VinPublishClickListener to part of the hint text through
        // TextUtil.makeClickable.
        publishHint.setText(TextUtil.makeClickable(new VinPublishClickListener(SearchMainFragment.this), "都没有，但我知道车型和配件，" + Html.fromHtml("<u>立即发布求购</u>"), 14, 20));
        // Without LinkMovementMethod, the clickable span would not react to taps.
        publishHint.setMovementMethod(LinkMovementMethod.getInstance());
        vinInput.setTransformationMethod(new InputTransformation());
        loadBrandList();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 22 is handled, and its obj must be a BrandDetail or the cast fails.
        switch (msg.what){
            // 选择品牌后返回的品牌信息
            case 22:
                BrandDetail brandDetail = (BrandDetail) msg.obj;
                brandButton.setText(brandDetail.getCar_brand_name());
                brandId = brandDetail.getCar_brand_id();
                brandName = brandDetail.getCar_brand_name();
                break;
        }
    }

    protected void onClick(final View view) {
        // The keyboard is dismissed before any branch runs, so it closes even for the brand picker
        // or the login redirect.
        final InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.btn_search_part_code:
                // Any type other than 1, such as this 2, takes the part-code branch in
                // handleVinVerify.
                if (UserSession.isLogin())
                    searchByType(2);
                else
                    LoginActivity_.intent(getActivity()).start();
                break;

            case R.id.btn_search_vin_code:
                if (UserSession.isLogin())
                    searchByType(1);
                else
                    LoginActivity_.intent(getActivity()).start();
                break;

            case R.id.btn_select_brand:
                // Started with request code 1, and the chosen brand comes back through message 22
                // in handleMessage.
                PartBrandActivity_.intentBuilder(getActivity())
                        .startForResult(1);
                break;
            default:break;
        }
    }

    @Override
    public int[] getFragmentContainerIds() {
        // Returns the same 22 that handleMessage switches on.
        return new int[] { 22 };
    }

}
