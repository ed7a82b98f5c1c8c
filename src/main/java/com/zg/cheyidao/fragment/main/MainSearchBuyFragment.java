/*
 * Shows paged search results of buy demands for a keyword. setupList creates the list helper and a
 * page loader and starts a refresh. loadPage sends the keyword and page number to the demand
 * search. updateList either creates the adapter or sets or appends the demands field, then tells
 * the loader to stop paging once the adapter holds the reported total.
 */
package com.zg.cheyidao.fragment.main;

import android.support.v7.widget.LinearLayoutManager;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.helper.ListHelper;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainSearchBuyFragment extends BaseFragment
{

    private String keyword;

    /**
     * updateList hands this list whole to the adapter, so it must already hold the rows to set or
     * append when that method runs.
     */
    List<Demand> demands = new ArrayList<>();

    PageLoader pager;

    private ListHelper buyList;

    private AnswerAdapter buyAdapter;

    protected void initViews()
    {
        setupList();
    }

    private void setupList()
    {
        buyList = new BuyListView(this, getActivity(), R.id.ll_search_buy_container);
        buyList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        pager = new PageLoader(buyList);
        // Clearing the adapter makes the next updateList build a fresh one and give it to the new
        // loader.
        buyAdapter = null;
        pager.refresh();
    }


    public void refresh()
    {
        // Before the views are set up, pager is null, so the list is built first; after that the
        // existing loader refreshes.
        if (pager == null)
        {
            setupList();
        } else
        {
            pager.refresh();
        }

    }

    void updateList(boolean reflash, int total)
    {
        if (buyAdapter == null)
        {
            buyAdapter = new BuyResultAdapter(this, activity, demands,
                    R.layout.item_buy_list);
            pager.setAdapter(buyAdapter);
        } else
        {
            if (reflash)
            {
                buyAdapter.setData(demands);
            } else
            {
                buyAdapter.addData(demands);
            }
        }
        // With total 25, an adapter holding 20 rows keeps paging and one holding 25 stops it; a
        // total of 0 stops paging at once.
        if (buyAdapter.getDataCount() >= total)
        {
            pager.noMoreData();
        }
    }

    void loadPage(boolean refresh)
    {
        Map<String, String> parameters = new HashMap<>();
        // A keyword that was never set goes into the map as null. The page number comes from the
        // loader, which is told whether this is a refresh.
        parameters.put("sKey", keyword);
        parameters.put("pageNo", String.valueOf(pager.getPageNo(refresh)));
        getApiRequest().url("http://api.example/AppBV3/Buyer/searchDemand.html")
                .params(parameters)
                .execute(new BuySearchCallback(this, refresh));
    }

    /**
     * Storing the keyword starts no search; it takes effect on the next page load.
     */
    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }


}
