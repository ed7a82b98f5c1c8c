/*
 * Lists the user's delivery addresses with an add-address footer and a menu item that switches
 * delete editing on and off. initViews builds the footer, attaches the adapter, then requests the
 * list; LoadAddressesCallback handles the reply. Messages 6 and 8 trigger a reload after an add or
 * edit. In select mode, the address matching selectedAddressId, or else the first one, is posted
 * on EventBus as the screen closes.
 */
package com.zg.cheyidao.activity.receivingAddress;

import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.Address;
import com.zg.cheyidao.event.EventBus;

import java.util.ArrayList;

/**
 * 收货地址
 */
public class ReceivingAddressActivity extends BaseActivity {

    /**
     * These two values are both the message codes that trigger a reload and the ids returned by
     * getFragmentContainerIds.
     */
    final static int FRAGMENT_ADD_ADDRESS = 6;
    final static int FRAGMENT_UPDATE_ADDRESS = 8;

    protected ListView addressList;
    private View footerView;

    AddressAdapter adapter;
    /**
     * Assigned in onCreateOptionsMenu; updateDeleteVisibility dereferences it, so it must not run
     * before the menu exists.
     */
    MenuItem deleteItem;// 菜单:删除
    boolean isSelect = false;// 是否为选择地址模式

    ArrayList<Address> addresses = new ArrayList<Address>();
    /**
     * Flipped by the delete menu item, which then refreshes the adapter.
     */
    boolean editMode = false;

    /**
     * Left at 0 when the launch extra is missing.
     */
    int selectedAddressId;// 选中的地址id

    /**
     * 底部添加 控件
     */
    private void addFooter() {
        footerView = getLayoutInflater().inflate(R.layout.layout_receiving_address_footer,
                null);
        TextView addBtn = (TextView) footerView.findViewById(R.id.receiving_address_add);
        addBtn.setOnClickListener(new FooterAddClickListener(this));
    }

    /**
     * 设置listView
     */
    private void setupList() {
        adapter = new AddressAdapter(this);
        // The footer is added before setAdapter, the order ListView required before API 19.
        addressList.addFooterView(footerView);
        addressList.setAdapter(adapter);
    }

    /**
     * 加载地址列表
     */
    void loadAddresses() {
        newRequest().url("http://api.autoparts.example/AppBV3/Buyer/getAddressList.html").get(new LoadAddressesCallback(this));
    }

    /**
     * 查找选中的地址，未找到时返回第一个地址
     */
    private Address findSelectedAddress() {
        // Example: with addresses whose ids are 3 and 4 and selectedAddressId 5, nothing matches,
        // so the address with id 3 comes back. An empty list gives null.
        if (addresses == null || addresses.size() == 0) {
            return null;
        }
        for (Address a : addresses) {
            if (a.getAddress_id() == selectedAddressId) {
                return a;
            }
        }
        return addresses.get(0);
    }

    /**
     * 更新界面删除图标
     */
    final void updateDeleteVisibility() {
        if (addresses != null && addresses.size() > 0) {
            deleteItem.setVisible(true);
        } else {
            deleteItem.setVisible(false);
        }
    }

    /**
     * 发送选中的地址并关闭页面
     */
    private void returnSelectedAddress() {
        // The payload may be null when the list is empty; posting happens before finish.
        EventBus.getInstance().post(7, findSelectedAddress());
        finish();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        switch (what) {
            // Either code reloads the whole list from the server instead of patching it locally.
            case FRAGMENT_ADD_ADDRESS:
            case FRAGMENT_UPDATE_ADDRESS:
                loadAddresses();// 重新请求收货地址，刷新数据
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In select mode the chosen address is posted and the screen finished before the default
        // back handling runs.
        if (isSelect == true) {
            returnSelectedAddress();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        deleteItem = menu.findItem(R.id.menu_delete);
        deleteItem.setVisible(false);
        // Depends on adapter having been set in setupList.
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            // Each tap toggles the mode and swaps the title between 删除 and 完成.
            if (editMode) {
                editMode = false;
                item.setTitle("删除");
            } else {
                editMode = true;
                item.setTitle("完成");
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return true;
        }
        // Home in select mode also returns the address, then continues to the parent's handling.
        if (item.getItemId() == android.R.id.home && isSelect) {
            returnSelectedAddress();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int[] getFragmentContainerIds() {
        return new int[]{FRAGMENT_ADD_ADDRESS, FRAGMENT_UPDATE_ADDRESS};
    }

    /**
     * addFooter must come before setupList, because setupList adds footerView to the list.
     */
    protected void initViews() {
        addFooter();
        setupList();
        loadAddresses();
    }
}
