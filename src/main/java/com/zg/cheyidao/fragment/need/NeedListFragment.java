/*
 * Lists demands from one of several endpoints, chosen by whichever setter ran last.
 * setSearchParams picks keyword search, setNeedMainParams picks the filtered centre list, and
 * setNeedOrderParams picks the buyer or seller centre list according to the saved is_seller flag.
 * Every filter field is passed to RepeatHttp.getNeedList on each request, so values left by an
 * earlier setter are still sent after another setter changes url. onRefresh and onLoadMore adjust
 * the page and call getNeedList. That method either stops an empty keyword search or requests data
 * for setListAdapter to build, replace or append.
 */
package com.zg.cheyidao.fragment.need;

import com.common.commonlibrary.App;
import com.common.commonlibrary.fragment.BaseListFragment;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.SPUtils;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.NeedAdapter;
import com.zg.cheyidao.bean.bean.Need;
import com.zg.cheyidao.bean.result.NeedListResult;
import com.zg.cheyidao.http.RepeatHttp;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class NeedListFragment extends BaseListFragment {

    private NeedAdapter needAdapter;

    @FragmentArg
    boolean autoRefresh=false;
    @FragmentArg
    String url = "http://api.carparts-app.example/AppService/Service/getDemandCenterList.html";

    private String keyWord;
    private String carModelId;
    private String carPartsId;
    private String brandParentName;
    private String partsParentName;
    private String stateId;
    private int page = 1;
    private boolean hasMore = true;

    @AfterViews
    protected void init() {
        mListView.setDividerHeight(0);
        if(autoRefresh){
        autoRefresh();
        }
    }

    public void setSearchParams(String keyWord) {
        this.keyWord = keyWord;
        url = "http://api.carparts-app.example/AppService/Service/getDemandListByKeyWord.html";
    }

    public void setNeedMainParams(String carModelId, String carPartsId, String brandParentName, String partsParentName) {
        this.carModelId = carModelId;
        this.carPartsId = carPartsId;
        this.brandParentName = brandParentName;
        this.partsParentName = partsParentName;
        url = "http://api.carparts-app.example/AppService/Service/getDemandCenterList.html";
    }

    public void setNeedOrderParams(String stateId) {
        this.stateId = stateId;
        // The flag comes from SPUtils with false as the default, and the result is cast to
        // boolean.
        boolean isSeller=(boolean) SPUtils.get(App.getAppContext(), "is_seller", false);
        if(isSeller){
            url = "http://api.carparts-app.example/AppService/Service/getSellerCenterDemandList.html";
        }else {
            url = "http://api.carparts-app.example/AppService/Service/getBuyerCenterDemandList.html";
        }
    }

    private void getNeedList() {
        // Keyword search with an empty keyword sends no request. onLoadFinish(false) ends the
        // refresh here directly, because no onFinish callback will run. A page advanced by load
        // more is stepped back.
        if(StringUtil.isEmpty(keyWord)&&url.equals("http://api.carparts-app.example/AppService/Service/getDemandListByKeyWord.html")){
            if(page>1){
                page--;
            }
            onLoadFinish(false);
            ToastUtil.show("请输入搜索条件");
        }else{
            // The page and all stored filters go to RepeatHttp. The handler below receives the
            // result.
            RepeatHttp.getNeedList(url, keyWord, carModelId, carPartsId, brandParentName, partsParentName, stateId, page, new HttpHandler<NeedListResult>() {
                private boolean succeeded;

                @Override
                public void onSuccess(NeedListResult needListResult) {
                    succeeded = true;
                    // The total must be an int string, since parseInt throws on null or on
                    // non-numeric text.
                    setListAdapter(needListResult.getData(),Integer.parseInt(needListResult.getTotal_count()));
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // A failed load more goes back one page. For example, page 2 fails and returns
                    // to 1.
                    if(!succeeded&&page>1){
                        page--;
                    }
                    onLoadFinish(hasMore);
                }
            });
        }
    }

    public void refresh() {
        autoRefresh();
    }

    private void setListAdapter(List<Need> needList,int total_count){
        if(needAdapter==null){
            // The adapter is built from the base class's mActivity on the first data, whatever the
            // page.
            needAdapter=new NeedAdapter(mActivity,needList);
            this.setAdapter(needAdapter);
        }else{
            if(page==1){
                // Page 1 replaces rows through the base class's dataSetChanged, not through the
                // adapter.
                dataSetChanged(needList);
            }else{
                needAdapter.addData(needList);
            }
        }

        // Paging stops when the row count reaches the server total or a page comes back empty.
        if (needAdapter.getCount() >= total_count || needList == null || needList.isEmpty()) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }

    @Override
    protected void onRefresh() {
        // The page is reset before the request, so the rows are replaced.
        page = 1;
        getNeedList();
    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the request. Both failure paths in getNeedList step it back.
        page++;
        getNeedList();
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_only_list;
    }
}
