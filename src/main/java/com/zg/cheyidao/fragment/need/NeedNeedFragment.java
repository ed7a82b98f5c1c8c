/*
 * Runs a keyword search over the demand list with a GET request and shows the results page by
 * page, under a "no results" style empty view. init only styles that empty hint and does not load
 * anything, so refresh has to be called after setSearchParams. onRefresh or onLoadMore sets pageNo
 * and calls getList. onFinish steps back a failed page and reports hasMore.
 */
package com.zg.cheyidao.fragment.need;

import android.widget.TextView;

import com.common.commonlibrary.fragment.BaseListFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.NeedAdapter;
import com.zg.cheyidao.bean.bean.Need;
import com.zg.cheyidao.bean.result.NeedListResult;
import com.zg.cheyidao.utils.TextUtil;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment
public class NeedNeedFragment extends BaseListFragment {

    private String keyWord;
    private NeedAdapter adapter;
    private boolean hasMore=true;
    private int pageNo = 1;


    @AfterViews
    protected void init() {
        mListView.setDividerHeight(0);
        // The empty view's text is restyled by TextUtil as a two-part "search result empty, enter
        // a new keyword" hint.
        TextView tvHint=(TextView) mEmptyView.findViewById(R.id.id_empty_view_text);
        TextUtil.setSearchNoFoundStyle(getActivity(), "搜索结果为空", "请重新输入搜索关键词",tvHint);
    }

    public void setSearchParams(String keyWord) {
        this.keyWord = keyWord;
    }

    private void getList(){
        RequestParams params=new RequestParams();
        // The keyword is whatever setSearchParams last stored, sent with a page size of 10.
        params.put("keyWord",keyWord);
        params.put("pageNo", pageNo);
        params.put("pageSize",10);
        HttpClient.get("http://api.carparts-app.example/AppService/Service/getDemandCenterList.html",params,new HttpHandler<NeedListResult>(){
            private boolean succeeded;

            @Override
            public void onSuccess(NeedListResult needListResult) {
               setListAdapter(needListResult.getData(),Integer.parseInt(needListResult.getTotal_count()));
               // The flag is set only after setListAdapter returns. A response whose total does
               // not parse leaves it false.
               succeeded = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A failed load more goes back one page, so the next attempt asks for the same
                // page.
                if (!succeeded && pageNo > 1) {
                    pageNo--;
                }
                onLoadFinish(hasMore);
            }
        });
    }

    public void refresh(){
        autoRefresh();
    }

  private void setListAdapter(List<Need> list,int total_count){

      if(adapter==null){
          adapter=new NeedAdapter(mActivity,list);
          this.setAdapter(adapter);
      }else{
          if(pageNo ==1){
              // Page 1 replaces the rows through the base class's dataSetChanged.
              this.dataSetChanged(list);
          }else{
              adapter.addData(list);
          }
      }
      // Paging stops at the total or at an empty page. For example, with a total of 10, the first
      // page of 10 already sets hasMore to false.
      if(adapter.getCount()>=total_count||list==null||list.isEmpty()){
          hasMore=false;
      }else {
          hasMore=true;
      }
  }

    @Override
    protected void onRefresh() {
        // The page is reset before the request, so the rows are replaced.
        pageNo = 1;
        getList();
    }

    @Override
    protected void onLoadMore() {
        pageNo++;
        getList();
    }
}
