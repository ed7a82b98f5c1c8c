/*
 * Store-authentication screen. Each time it resumes, it asks the entry endpoint for the member's
 * claim state and swaps in the matching status fragment. When no store is claimed, it also shows a
 * claim area: a button to create a store, and a list of unclaimed stores loaded from a second
 * request. Tapping a store starts the first create step, passing that store's id, name and phone
 * so the form is prefilled. The stores field is shared between the list loader and the item-click
 * handler. The nested intent builder starts this screen from a Context or a support Fragment.
 */
package com.zg.cheyidao.activity.authentication;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.ZhimaStoreList;
import com.zg.cheyidao.bean.bean.ZhimaUserInfo;
import com.zg.cheyidao.bean.result.ZhimaStoreListResult;
import com.zg.cheyidao.bean.result.ZhimaUserInfoResult;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.fragment.authentication.ZhimaAuthClosedFragment_;
import com.zg.cheyidao.fragment.authentication.ZhimaAuthFailureFragment_;
import com.zg.cheyidao.fragment.authentication.ZhimaAuthNoFragment_;
import com.zg.cheyidao.fragment.authentication.ZhimaAuthSuccessFragment_;
import com.zg.cheyidao.fragment.authentication.ZhimaAuthingFragment_;
import com.zg.cheyidao.net.http.ApiRequestCallBack;
import com.zg.cheyidao.util.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺认证：上方按芝麻入口返回的状态显示认证状态页（未认领 / 审核中 / 未通过 / 已认证 / 已关闭），
 * 未认领时下方可以新建店铺，或从尚无人认领的店铺中选一家认领
 */
public class ZhimaAuthListActivity_ extends BaseActivity {

    /**
     * Starts empty and is replaced by loadStores; item clicks index into it, so it must be the
     * same list the rows were built from.
     */
    List<ZhimaStoreList> stores = new ArrayList<>();

    public static ZhimaAuthListIntentBuilder intentBuilder(Context context) {
        return new ZhimaAuthListIntentBuilder(context);
    }

    public static ZhimaAuthListIntentBuilder intentBuilder(Fragment fragment) {
        return new ZhimaAuthListIntentBuilder(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhima_auth_list);
        setTitle("店铺认证");
        // The create button starts step one without a store id, which makes it a new store rather
        // than a claim.
        findViewById(R.id.create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhimaCreateStep1Activity_.intentBuilder(ZhimaAuthListActivity_.this).start();
            }
        });
        ((ListView) findViewById(R.id.store_list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches this list because loadStores builds the rows from the same
                // list, in the same order.
                ZhimaStoreList store = stores.get(position);
                ZhimaCreateStep1Activity_.intentBuilder(ZhimaAuthListActivity_.this)
                        .storeId(store.getStore_id()).storeName(store.getStore_name()).storeTel(store.getStore_tel()).start();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume, not onCreate, means the state is reloaded whenever the user
        // returns, for example after SubmitCallback brings this screen back to the top.
        newRequest().url("http://api.dealer.example/AppService/Dealer/zmaEntry.html").param("memberId", UserSession.getUserId())
                .execute(new ApiRequestCallBack<ZhimaUserInfoResult>() {
                    @Override
                    public void onSuccess(ZhimaUserInfoResult result) {
                        showState(result.getData());
                    }
                });
    }

    /**
     * relate_store 0 未认领；store_state 2 审核中（认领的或自己的店铺）；大于 0 已申请认领，未通过；-1 拥有店铺（store_state 0 已关闭）
     */
    void showState(ZhimaUserInfo info) {
        // relate_store arrives as a string and is parsed here, so a non-numeric value throws
        // NumberFormatException.
        int relate = Integer.parseInt(info.getRelate_store());
        BaseFragment state;
        Bundle args = new Bundle();
        args.putString("storeName", info.getStore_name());
        args.putString("storeId", info.getStore_id());
        // A null service name is replaced by an empty string so the fragment always receives a
        // non-null value.
        args.putString("storeServices", info.getSclass_name() == null ? "" : info.getSclass_name());
        // The checks run in order. For example, relate 3 with state "2" shows in review, relate 3
        // with state "1" shows rejected, relate -1 with state "0" shows closed, and relate -1 with
        // state "1" shows certified.
        if (relate == 0) {
            state = new ZhimaAuthNoFragment_();
            // The store list is only fetched in the unclaimed case, the same case in which the
            // claim layout below is made visible.
            loadStores();
        } else if ("2".equals(info.getStore_state())) {
            state = new ZhimaAuthingFragment_();
        } else if (relate > 0) {
            state = new ZhimaAuthFailureFragment_();
        } else {
            state = "0".equals(info.getStore_state()) ? new ZhimaAuthClosedFragment_() : new ZhimaAuthSuccessFragment_();
        }
        // Every other state hides the claim area, so an already claimed member cannot start
        // another claim from here.
        findViewById(R.id.claim_layout).setVisibility(relate == 0 ? View.VISIBLE : View.GONE);
        state.setArguments(args);
        replaceFragment(R.id.auth_state_layout, state, false);
    }

    private void loadStores() {
        newRequest().url("http://api.dealer.example/AppService/Dealer/getStoreList.html")
                .get(new ApiRequestCallBack<ZhimaStoreListResult>() {
                    @Override
                    public void onSuccess(ZhimaStoreListResult result) {
                        // The field is replaced before the adapter is set, so item clicks never
                        // index into an older list.
                        stores = result.getData();
                        List<String> rows = new ArrayList<>();
                        for (ZhimaStoreList store : stores) {
                            // Each row shows the name with the address on a second line of the
                            // simple_list_item_1 layout.
                            rows.add(store.getStore_name() + "\n" + store.getStore_address());
                        }
                        ((ListView) findViewById(R.id.store_list)).setAdapter(
                                new ArrayAdapter<>(ZhimaAuthListActivity_.this, android.R.layout.simple_list_item_1, rows));
                    }
                });
    }

    /**
     * Intent builder for this screen. It remembers the support fragment, if any, so that results
     * can be routed back to it.
     */
    public static class ZhimaAuthListIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ZhimaAuthListIntentBuilder> {

        private Fragment fragmentSupport_;

        public ZhimaAuthListIntentBuilder(Context context) {
            super(context, ZhimaAuthListActivity_.class);
        }

        public ZhimaAuthListIntentBuilder(Fragment fragment) {
            // The intent is built on the fragment's host activity, but results go to the fragment
            // through fragmentSupport_.
            super(fragment.getActivity(), ZhimaAuthListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment caller gets the result in its own onActivityResult. Next comes an
            // Activity context. Any other Context cannot receive a result, so it falls back to a
            // plain start.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
