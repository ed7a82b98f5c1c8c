/*
 * Shows a buyer's subsidy tickets in three tabs: valid, expired and used. Each tab is a
 * TicketListFragment with its own endpoint and type 0, 1 or 2. A TabHelper wrapping
 * TicketTabAdapter binds the tabs to the fragment manager. updateTabTitle lets callers append a
 * count to a tab's name.
 */
package com.zg.cheyidao.activity.ticket;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.fragment.ticket.TicketListFragment;
import com.zg.cheyidao.fragment.ticket.TicketListFragment_;
import com.zg.cheyidao.widget.TabHelper;

import java.util.ArrayList;
import java.util.List;

public class TicketActivity extends BaseActivity {
    List<BaseFragment> fragments = new ArrayList<>();
    private TabHelper adapter;

    /**
     * Title is the fragment's simpleName plus the count in full-width parentheses; for position 2
     * and number 5 the title ends with "（5）". It needs initViews to have run, and position must be
     * 0 to 2, or the list lookup throws.
     */
    public void updateTabTitle(int position,int number){
        adapter.setTitle(position,fragments.get(position).simpleName +"（"+number+"）");
    }

    /**
     * Insertion order fixes the tab positions: 0 valid, 1 expired, 2 used. updateTabTitle relies
     * on this order. The list is filled before the adapter is bound.
     */
    protected void initViews() {
        TicketListFragment validTickets = TicketListFragment_.builder()
                .url("http://api.app.example/AppBV3/Buyer/getBuyerValidSubsidys.html").type(0).build();
        TicketListFragment expiredTickets = TicketListFragment_.builder()
                .url("http://api.app.example/AppBV3/Buyer/getBuyerExpireSubsidys.html").type(1).build();
        TicketListFragment usedTickets = TicketListFragment_.builder()
                .url("http://api.app.example/AppBV3/Buyer/getBuyerUsedSubsidys.html").type(2).build();
        validTickets.simpleName = "正在进行";
        expiredTickets.simpleName = "已过期";
        usedTickets.simpleName = "已使用";
        fragments.add(validTickets);
        fragments.add(expiredTickets);
        fragments.add(usedTickets);
        adapter = new TabHelper(
                new TicketTabAdapter(this,this,R.id.ticket_layout));
        adapter.bind( fragmentManager);
    }
}
