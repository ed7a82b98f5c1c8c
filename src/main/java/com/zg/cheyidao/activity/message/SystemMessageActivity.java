package com.zg.cheyidao.activity.message;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.SystemMessage;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.helper.ListHelper;
import com.zg.cheyidao.helper.PageLoader;

import java.util.ArrayList;

public class SystemMessageActivity extends BaseActivity {

    SystemMessageAdapter adapter;

    ArrayList<SystemMessage> messages;

    MenuItem deleteAllItem;

    private ListHelper messageContainer;

    private int page = 1;
    private boolean isSeller, firstLoad = true;

    PageLoader pager;

    void updateList(int total, boolean refresh) {

        if (adapter == null) {
            adapter = new SystemMessageAdapter(this, this, messages);
            pager.setAdapter(adapter);
        } else {
            if (refresh) {
                adapter.setData(messages);
            } else {
                adapter.addData(messages);
            }
        }

        if (adapter.getItemCount() >= total) {
            pager.noMoreData();
        }

        if (total == 0) {
            pager.noMoreData();
        }

        if (adapter.getItemCount() > 0) {
            if (deleteAllItem != null) {
                deleteAllItem.setVisible(true);
            }
        } else {
            if (deleteAllItem != null) {
                deleteAllItem.setVisible(false);
            }
        }
    }

    void requestMessages(boolean refresh) {
        isSeller = UserSession.isSeller() ;
        String url = isSeller ? "http://api.partsmarket.example/AppBV3/Buyer/getSellerSystemMsg.html"
                : "http://api.partsmarket.example/AppBV3/Buyer/getBuyerSystemMsg.html";
        newRequest().url(url)
               .param("pageNo", String.valueOf(pager.getPageNo(refresh)))
                .execute(new SystemMessageCallback(this, refresh));
    }

    private void confirmClearAll() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("是否清空本页消息？");
        dialogBuilder.setPositiveButton("是", new ClearMessagesListener(this));
        dialogBuilder.setNegativeButton("否", new CancelClearListener(this));
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_need_indent_message, menu);
        deleteAllItem = menu.findItem(R.id.delete_all);
        deleteAllItem.setVisible(false);
        pager.refresh();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.delete_all) {
            confirmClearAll();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    protected void initViews(){
        messageContainer = new SystemMessageListContainer(this, this, R.id.ll_message_container);
        messageContainer.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        pager = new PageLoader(messageContainer);
    }
}
