/*
 * Shows paged demand search results for a keyword. It calls the same endpoint as the buy search,
 * with dType set to "1" as well. setupList creates the list helper and a page loader and starts a
 * refresh. loadPage sends the keyword, type and page number. updateList hands the demands field to
 * a new or existing adapter, replacing or appending rows, and ends paging once the adapter holds
 * the reported total.
 */
package com.zg.cheyidao.fragment.main;

import android.support.v7.widget.LinearLayoutManager;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.ListAdapter;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.helper.ListHelper;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainSearchWholeFragment extends BaseFragment
{

    private ListAdapter wholeAdapter;
    private ListHelper wholeList;
    private String keyword;
    /**
     * updateList passes this list to the adapter unchanged, so it must already hold the rows to
     * set or append.
     */
    List<Demand> demands = new ArrayList<Demand>();
    PageLoader pager;

    protected void initViews()
    {
        setupList();
    }

    private void setupList()
    {
        wholeList = new WholeListView(this, getActivity(),
                R.id.ll_search_whole_container);
        wholeList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // Cleared so that the next updateList builds an adapter for the new loader.
        wholeAdapter = null;
        pager = new PageLoader(wholeList);
        pager.refresh();
    }


    /**
     * The first call after setup wraps demands in a new adapter. Later calls replace the rows on a refresh and
     * append them otherwise. Paging stops once the adapter holds total rows or more, so a total of
     * 0 stops it at once.
     */
    void updateList(boolean reflash, int total)
    {
        if (wholeAdapter == null)
        {
            wholeAdapter = new ListAdapter(getActivity(), demands);
            pager.setAdapter(wholeAdapter);
        } else
        {
            if (reflash)
            {
                // On a refresh the rows are replaced; a later page is appended to them.
                wholeAdapter.setData(demands);
            } else
            {
                wholeAdapter.addData(demands);
            }
        }
        if (wholeAdapter.getDataCount() >= total)
        {
            pager.noMoreData();
        }
    }

    void loadPage(boolean refresh)
    {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("sKey", keyword);
        // This one parameter sets the request apart from the buy search, which calls the same
        // endpoint without it.
        parameters.put("dType", "1");
        // The loader supplies the page number and is told whether this is a refresh; a keyword
        // that was never set is sent as null.
        parameters.put("pageNo", String.valueOf(pager.getPageNo(refresh)));
        getApiRequest().url("http://api.example/AppBV3/Buyer/searchDemand.html")
                .params(parameters).execute(new WholeSearchCallback(this, refresh));
    }


    public void refresh()
    {
        // Before setup, pager is null, so the list is built first, which starts the first load.
        if (pager == null)
        {
            setupList();
        } else
        {
            pager.refresh();
        }
    }

    public void setKeyword(String keyword)
    {
        // Stores the keyword only; it is used on the next page load.
        this.keyword = keyword;
    }
}
