/*
 * Shows paged search results of sellers for a keyword. setupList creates the list helper and a
 * page loader and starts a refresh. loadPage sends the keyword and page number to the seller
 * search. updateList hands the sellers field to a new or existing adapter, replacing or appending
 * rows, and ends paging once the adapter holds the reported total.
 */
package com.zg.cheyidao.fragment.main;

import android.support.v7.widget.LinearLayoutManager;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.SellerListAdapter;
import com.zg.cheyidao.bean.bean.MerchantDetail;
import com.zg.cheyidao.helper.ListHelper;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainSearchSellerFragment extends BaseFragment
{

    private SellerListAdapter sellerAdapter;
    private String keyword;
    /**
     * Also read by loadPage for the page number, so it must exist before any load.
     */
    PageLoader pager;
    private ListHelper sellerList;


    /**
     * updateList passes this list to the adapter as it stands, so it must hold the new rows before
     * that call.
     */
    ArrayList<MerchantDetail> sellers = new ArrayList<MerchantDetail>();

    protected void initViews()
    {
        setupList();
    }

    private void setupList()
    {
        sellerList = new SellerListView(this, getActivity(),
                R.id.ll_search_seller_container);
        sellerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        pager = new PageLoader(sellerList);
        // Reset so that the next updateList creates an adapter for the new loader rather than
        // reusing one tied to the old list.
        sellerAdapter = null;
        pager.refresh();
    }

    /**
     * The first call after the list is set up wraps sellers in a new adapter. Later calls replace the rows on a refresh and
     * append them otherwise. Paging stops once the adapter holds total rows or more, so a total of
     * 0 stops it at once.
     */
    void updateList(boolean reflash, int total)
    {
        if (sellerAdapter == null)
        {
            sellerAdapter = new SellerListAdapter(getActivity(), sellers);
            pager.setAdapter(sellerAdapter);
        } else
        {
            if (reflash)
            {
                // On a refresh the rows are replaced; a later page is appended to them.
                sellerAdapter.setData(sellers);
            } else
            {
                sellerAdapter.addData(sellers);
            }
        }
        if (sellerAdapter.getDataCount() >= total)
        {
            pager.noMoreData();
        }
    }

    void loadPage(boolean refresh)
    {
        // A keyword that was never set goes in as null. The loader supplies the page number and is
        // told whether this is a refresh.
        Map<String, String> parameters2 = new HashMap<String, String>();
        parameters2.put("sKey", keyword);
        parameters2.put("pageNo", String.valueOf(pager.getPageNo(refresh)));
        getApiRequest().url("http://api.example/AppBV3/Buyer/searchSeller.html")
                .params(parameters2).execute(new SellerSearchCallback(this, refresh));
    }

    public void refresh()
    {
        // With no loader yet, the list is built first, which also starts the first load.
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
        // Storing the keyword starts nothing; it is used on the next page load.
        this.keyword = keyword;
    }

}
