/*
 * Shows a paged list of seller service orders fetched with filter "4" for the current member, and
 * each row can open an order confirm detail screen. initViews builds a PageLoader whose ListHelper
 * callback sends every refresh or load-more to loadOrders. The parsed response goes to showOrders,
 * which creates the adapter on the first batch and then replaces or appends rows. loadOrders reads
 * the pageLoader field, so initViews must run before any load.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.OrderConfirmDetailActivity_;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.OrderDetail;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.helper.ListHelper;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.net.LinkResult;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.util.SessionHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class MyAlreadySubscribeFragment extends BaseFragment {

    /**
     * Outlives view recreation: it is created on the first successful load and reattached by
     * initList when the view is built again.
     */
    private AnswerAdapter orderAdapter;

    PageLoader pageLoader;
    protected void initViews() {
        initList();
    }
    private void initList(){
        // The anonymous ListHelper passes the same refresh flag to loadOrders for both
        // pull-to-refresh and load-more.
        pageLoader = new PageLoader(new ListHelper(this, activity, R.id.fragment_content_layout) {

            @Override
            public void loadPageData(boolean refresh) {
                loadOrders(refresh);
            }
        });
        pageLoader.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        // On a rebuilt view the existing adapter still holds its rows, so it is attached before
        // refresh rather than after the next response arrives.
        if (orderAdapter != null) {
            pageLoader.setAdapter(orderAdapter);
        }
        pageLoader.refresh();
    }
    private void showOrders(ArrayList<OrderDetail> orders, int count, boolean isRefresh) {
        // The first batch becomes the adapter's initial data; later batches replace the list on
        // refresh or are appended on load-more.
        if (orderAdapter == null) {
            orderAdapter = new AnswerAdapter<OrderDetail>(activity, orders, R.layout.item_order_already) {
                @Override
                public void convert(ViewHolder holder, OrderDetail orderDetail, int position) {
                    holder.setText(R.id.tv_order_name,orderDetail.getServices_str());
                    holder.setText(R.id.tv_order_car,orderDetail.getCarType());
                    holder.setText(R.id.tv_order_factoryprice,orderDetail.getDealerFacPrice());
                    holder.setText(R.id.tv_order_lowestprice,orderDetail.getDealerMinPrice());
                    // Each row's button starts the detail screen with that row's order id under
                    // the "orderId" extra.
                    holder.setOnClickListener(R.id.btn_confirm, o -> {
                        Intent  intent =new Intent(activity, OrderConfirmDetailActivity_.class);
                        intent.putExtra("orderId",orderDetail.getOrder_id());
                        activity.startActivity(intent);
                    });
                }
            };
            pageLoader.setAdapter(orderAdapter);
        } else {
            if (isRefresh)
                orderAdapter.setData(orders);
            else
                orderAdapter.addData(orders);
        }
        // Runs on every path, refresh included. With totalResult 23 and pages of 10, the held
        // count goes 10, 20, 23, and only the third page calls noMoreData.
        if (orderAdapter.getDataCount() >= count) {
            pageLoader.noMoreData();
        }
    }
    private void loadOrders(boolean isRefresh) {
        ApiRequest2 request = new ApiRequest2();
        // Each call builds a new request for a page of 10 orders with filter "4". pageLoader
        // chooses the page number from the refresh flag.
        request.url("http://api.carservice.example/AppService/Dealer/getSellerServiceOrder.html")
                .param("smemberId", SessionHelper.getMemberId())
                .param("filter", "4")
                .param("pageNo", String.valueOf(pageLoader.getPageNo(isRefresh)))
                .param("pageSize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        pageLoader.finishLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Loading is finished before the result is checked, so the indicator stops
                        // even when the result is not a success; in that case no rows change.
                        pageLoader.finishLoading();
                        LinkResult link = LinkResult.getIns(response);
                        if (link.isSuccess()){
                            int c = link.getAsInteger("totalResult");
                            ArrayList<OrderDetail> orders = OrderDetail.getListByJson(link.readData().toString());
                            showOrders(orders,c,isRefresh);

                        }
                    }
                });
    }
    /**
     * Reloads through loadOrders(true) without going through the ListHelper callback, so initViews
     * must already have created pageLoader.
     */
    public void refresh(){
        loadOrders(true);
    }
}
