/*
 * Shows seller service orders fetched with filter "3" for the current member and lets the seller
 * accept or reject each one. Loading follows the same path as the other order lists: PageLoader's
 * callback calls loadOrders, and the parsed result goes to showOrders. Each row's confirm button
 * opens a yes/no dialog that calls respondOrder with state 2. Its answer button opens a popup
 * whose send button calls respondOrder with state -2, using the text in reasonInput. reasonInput
 * is set by the popup, so a rejection is sent only after showAnswerPopup has run.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.OrderDetail;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.helper.ListHelper;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.net.LinkResult;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.util.SessionHelper;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.widget.ActionPopupWindow;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MyNewSubscribeFragment extends BaseFragment {

    private AnswerAdapter orderAdapter;

    /**
     * Points at the edit field of the most recently opened reject popup; respondOrder reads the
     * reason from it.
     */
    private EditText reasonInput;

    PageLoader pageLoader;

    protected void initViews() {
        initList();
    }


    private void initList() {
        // The ListHelper callback forwards both refresh and load-more to loadOrders.
        pageLoader = new PageLoader(new ListHelper(this, activity, R.id.fragment_content_layout) {

            @Override
            public void loadPageData(boolean refresh) {
                loadOrders(refresh);
            }
        });
        pageLoader.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        // Reattaches the existing adapter on a rebuilt view so earlier rows stay visible before
        // refresh completes.
        if (orderAdapter != null) {
            pageLoader.setAdapter(orderAdapter);
        }
        pageLoader.refresh();
    }

    /**
     * Posts the member id, order id and state. The outcome is handled by DealRequestCallback,
     * which receives this fragment and the state.
     */
    private void respondOrder(String orderId, int state) {
        Map<String, String> options = new HashMap<String, String>();
        options.put("smemberId", SessionHelper.getMemberId());
        options.put("orderId", orderId);
        options.put("state", String.valueOf(state));
        // Rejecting (-2) requires a reason
        if (state == -2) {
            // An empty reason shows a toast and returns before any request is built, so nothing is
            // sent.
            if (StringUtil.isEmpty(reasonInput.getText().toString())) {
                ToastUtil.show("请填写拒绝原因");
                return;
            }
            // The reason is added only for state -2; accepting with state 2 sends no reason.
            options.put("reason", reasonInput.getText().toString());
        }

        getSessionRequest().url("http://api.carservice.example/AppService/Dealer/sellerRespondOrder.html")
                .params(options)
                .post(new DealRequestCallback(this, state));
    }

    private void showOrders(ArrayList<OrderDetail> orders, int count, boolean isRefresh) {

        if (orderAdapter == null) {
            // Rows use item_order_new and show the buyer's name rather than the seller's nickname.
            orderAdapter = new AnswerAdapter<OrderDetail>(activity, orders, R.layout.item_order_new) {
                @Override
                public void convert(ViewHolder holder, OrderDetail orderDetail, int position) {
                    holder.setText(R.id.tv_order_name, orderDetail.getServices_str());
                    holder.setText(R.id.tv_order_car, orderDetail.getCarType());
                    holder.setText(R.id.tv_order_factoryprice, orderDetail.getDealerFacPrice());
                    holder.setText(R.id.tv_order_lowestprice, orderDetail.getDealerMinPrice());
                    holder.setText(R.id.tv_order_nickname,orderDetail.getBuyer_name());
                    // Both button listeners capture the order id of the row being bound.
                    holder.setOnClickListener(R.id.btn_answer, v -> {
                        showAnswerPopup(orderDetail.getOrder_id());
                    });
                    holder.setOnClickListener(R.id.btn_confirm, v -> {
                        confirmOrder(orderDetail.getOrder_id());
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
        // Applies after a refresh too. With totalResult 12, the first page holds 10 and the second
        // brings it to 12, which triggers noMoreData.
        if (orderAdapter.getDataCount() >= count) {
            pageLoader.noMoreData();
        }
    }

    private void showAnswerPopup(final String orderId) {
        // Inflated without a parent, so the popup window decides the size of the view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_answer_order_popwindow, null);
        ActionPopupWindow popupWindow = new ActionPopupWindow(getActivity(), getActivity().getWindow(), view, true);
        // Resize mode and INPUT_METHOD_NEEDED let the soft keyboard show and adjust the window
        // while the reason is typed.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        Button button = (Button) view.findViewById(R.id.btn_send_answer);
        // Stored in the field so that respondOrder can read the reason after this method has
        // returned.
        reasonInput = (EditText) view.findViewById(R.id.et_answer);
        TextView tvSend = (TextView) view.findViewById(R.id.tv_answer_pop);
        reasonInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }


                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Shows the trimmed length out of 40; for example, "  hi " displays 2/40.
                        tvSend.setText(s.toString().trim().length() + "/40");
                    }
                }
        );
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs after respondOrder even when respondOrder returned early because
                // the reason was empty.
                respondOrder(orderId, -2);
                popupWindow.dismiss();
            }
        });
        popupWindow.show();
    }

    private void confirmOrder(final String orderId) {
        // Asks for confirmation first; only the positive button sends state 2, and the negative
        // button has an empty handler.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("您确定要同意预约吗");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                respondOrder(orderId, 2);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    private void loadOrders(boolean isRefresh) {
        ApiRequest2 request = new ApiRequest2();
        // The filter value "3" is the only parameter that sets this list apart from the other
        // order fragments using the same endpoint.
        request.url("http://api.carservice.example/AppService/Dealer/getSellerServiceOrder.html")
                .param("smemberId", SessionHelper.getMemberId())
                .param("filter", "3")
                .param("pageNo", String.valueOf(pageLoader.getPageNo(isRefresh)))
                .param("pageSize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        pageLoader.finishLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Loading stops before the result is checked, so the indicator ends even
                        // when isSuccess is false.
                        pageLoader.finishLoading();
                        LinkResult link = LinkResult.getIns(response);
                        if (link.isSuccess()) {
                            int c = link.getAsInteger("totalResult");
                            ArrayList<OrderDetail> orders = OrderDetail.getListByJson(link.readData().toString());
                            showOrders(orders, c, isRefresh);

                        }
                    }
                });

    }
}
