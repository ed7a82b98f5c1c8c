/*
 * Shows the demand results of a main-screen search as a paged list of ten rows per request, using
 * the keyword set through setSearchParams. Refresh and load-more from the base list set pageNo and
 * call getList. A successful response goes through setListAdapter, which fills or extends
 * NeedAdapter and recomputes hasMore. onFinish then passes hasMore to onLoadFinish for success and
 * failure alike.
 */
package com.zg.cheyidao.fragment.main;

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

/**
 * 主界面搜索列表Fragment
 * 需求展示
 */
@EFragment
public class MainNeedFragment extends BaseListFragment {
    private NeedAdapter adapter;
    private String keyWord;
    private boolean hasMore = true;
    private int pageNo = 1;

    @AfterViews
    protected void init() {
        mListView.setDividerHeight(0);

        TextView tvHint = (TextView) mEmptyView.findViewById(R.id.id_empty_view_text);
        TextUtil.setSearchNoFoundStyle(getActivity(), "搜索结果为空", "请重新输入搜索关键词", tvHint);
    }

    public void setSearchParams(String keyWord) {
        this.keyWord = keyWord;
    }

    private void getList() {
        RequestParams params = new RequestParams();
        params.put("keyWord", keyWord);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        // Captures the page this request asked for, so the rollback in onFinish can tell whether
        // pageNo has moved since the request was sent.
        final int requestPageNo = pageNo;
        HttpClient.get("http://api.partsmall.example/AppService/Service/getDemandCenterList.html", params, new HttpHandler<NeedListResult>() {
            private boolean succeeded;

            @Override
            public void onSuccess(NeedListResult needListResult) {
                setListAdapter(needListResult.getData(), Integer.parseInt(needListResult.getTotal_count()));
                succeeded = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Rolls pageNo back only when a later-page request failed and no refresh or
                // load-more has changed pageNo meanwhile. A failed request for page 3 restores 2,
                // but if a refresh has already set pageNo to 1, nothing changes.
                if (!succeeded && requestPageNo > 1 && pageNo == requestPageNo) {
                    pageNo--;
                }
                onLoadFinish(hasMore);
            }
        });
    }

    public void refresh() {
        autoRefresh();
    }

    private void setListAdapter(List<Need> needList, int total_count) {
        if (adapter == null) {
            adapter = new NeedAdapter(mActivity, needList);
            setAdapter(adapter);
        } else {
            // pageNo is read when the response arrives, so page 1 replaces the list and any later
            // page appends to it.
            if (pageNo == 1) {
                dataSetChanged(needList);
            } else {
                adapter.addData(needList);
            }
        }
        // Paging stops once the adapter holds at least total_count rows, or when a page comes back
        // null or empty. With a total of 12, page 1 (10 rows) leaves hasMore true and page 2 (2
        // rows) sets it false.
        if (adapter.getCount() >= total_count || needList == null || needList.isEmpty()) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }

    @Override
    protected void onRefresh() {
        pageNo = 1;
        getList();
    }

    @Override
    protected void onLoadMore() {
        pageNo++;
        getList();
    }
}
