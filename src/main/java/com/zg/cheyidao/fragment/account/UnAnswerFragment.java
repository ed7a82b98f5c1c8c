/*
 * Same paged comment list as AnsweredFragment, but the query uses storeReply=0. initList builds a
 * PageLoader with an UnAnswerRefreshListener and refreshes it. requestComments sends the query
 * with an UnAnswerRequestCallback, and bindComments loads the results into the adapter. It
 * overrides neither handleMessage nor getFragmentContainerIds, so no message refreshes it.
 */
package com.zg.cheyidao.fragment.account;

import android.support.v7.widget.LinearLayoutManager;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.bean.bean.CommentDetail;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.net.request.ApiRequest2;

import java.util.ArrayList;

public class UnAnswerFragment extends BaseFragment{

    /**
     * Set from the "storeId" argument by UnAnswerFragment_ in onCreate; it is null if that
     * argument was never supplied.
     */
    protected String storeId;
    PageLoader refresher;

    private AnswerAdapter adapter;

    // Entry points for the listener and callback classes of this package.
    static void callBindComments(UnAnswerFragment fragment, ArrayList list, int total, boolean refreshing) {
        fragment.bindComments(list, total, refreshing);
    }

    static void callRequestComments(UnAnswerFragment fragment, boolean refreshing) {
        fragment.requestComments(refreshing);
    }

    protected void initList() {
        // The listener gets this fragment twice plus the R.id.container id; the loader's
        // RecyclerView then gets a LinearLayoutManager.
        refresher = new PageLoader(new UnAnswerRefreshListener(this,this,R.id.container));
        refresher.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        refresher.refresh();
    }

    private void requestComments(boolean refreshing) {
        // Asks for 10 comments per page with storeReply=0, the one parameter that differs from
        // AnsweredFragment. getPageNo(refreshing) lets a refresh and a load-more request different
        // pages.
        new ApiRequest2()
                .url("http://api.store.example/AppService/Dealer/evaluateManage.html")
                .param("storeId", storeId)
                .param("storeReply", "0")
                .param("pageNo", String.valueOf(refresher.getPageNo(refreshing)))
                .param("pageSize", "10")
                .execute(new UnAnswerRequestCallback(this,refreshing));
    }


    private void bindComments(ArrayList<CommentDetail> comments,int total,boolean refreshing) {
        // Whatever the refreshing flag, the first result creates and attaches the adapter. After
        // that, a refresh replaces the data and a load-more appends to it.
        if(adapter == null){
            adapter = new UnAnswerCommentAdapter(this,activity,comments);
            refresher.setAdapter(adapter);
        }else if(refreshing){
            adapter.setData(comments);
        }else{
            adapter.addData(comments);
        }

        // Load-more stays on while fewer than total comments are held. With total 15, the first
        // page gives 10 < 15 and keeps it on, and the second page reaches 15 and stops it.
        if(adapter.getDataCount() >= total){
            refresher.noMoreData();
        }else{
            refresher.enableLoadMore();
        }
    }
}
