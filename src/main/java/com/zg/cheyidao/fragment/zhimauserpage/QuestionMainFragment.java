/*
 * Loads one store's header state and shows two paged lists, questions and affiches, in separate
 * recycler views. initViews needs the view fields and arguments bound first; it builds a
 * PageLoader for each list and then requests the store-center record. applyStoreState turns that
 * record into header visibility and a storeState code. loadPage requests a page for whichever list
 * the static listType selects, and showQuestionList or showAfficeList merges a returned page into
 * the matching adapter.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.activity.active.ShopMainActivity_;
import com.zg.cheyidao.bean.bean.AfficeDetail;
import com.zg.cheyidao.bean.bean.QuestionMainDetail;
import com.zg.cheyidao.bean.bean.StoreDetailDefault;
import com.zg.cheyidao.bean.result.StoreData;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件描述 问答页面
 */
public class QuestionMainFragment extends BaseFragment {

    TextView userNameView;
    RelativeLayout userMainWindow;
    RelativeLayout userWindow;
    LinearLayout questionLayout;
    LinearLayout afficeLayout;
    SimpleDraweeView avatarView;
    RadioButton allRadio;
    TextView nonLoginText;
    RadioGroup questionGroup;
    LinearLayout serviceClassLayout;

    private AnswerAdapter questionAdapter;
    private AnswerAdapter afficeAdapter;
    PageLoader questionList;
    PageLoader afficeList;
    /**
     * Read together with storeId from the fragment arguments in
     * QuestionMainFragment_.loadArguments; it stays false when the argument is absent.
     */
    boolean isAllow;
    String storeId;
    LoadingDialog loadingView;
    private int storeState;

    /**
     * Static, so every instance shares it; 2 selects the affiche list in loadPage, and any other
     * value selects questions.
     */
    static int listType = 0;//默认加载问答

    protected void initViews() {
        // Checked before the group listener is attached at the end of this method, so this first
        // check does not reach FilterCheckedListener.
        allRadio.setChecked(true);
        loadingView = new LoadingDialog(getActivity());
        if (isAllow) {
            userNameView.setVisibility(View.VISIBLE);
            serviceClassLayout.setVisibility(View.VISIBLE);
            nonLoginText.setVisibility(View.GONE);
        }
        // Each loader is bound to its own recycler id, and loadPage picks between them by
        // listType.
        questionList = new PageLoader(new QuestionLoadCallback(QuestionMainFragment.this, activity, R.id.recycler_view_content));
        questionList.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        afficeList = new PageLoader(new AfficeLoadCallback(QuestionMainFragment.this, activity, R.id.recycler_view_content_affice));
        afficeList.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        questionGroup.setOnCheckedChangeListener(new FilterCheckedListener(this));
        loadStoreCenter();
    }

    private void loadStoreCenter() {
        this.getSessionRequest().url("http://api.carservice.example/AppService/Dealer/storeCenter.html").param("storeId", storeId).execute(new StoreCenterCallback(QuestionMainFragment.this));
    }

    /**
     * Labels and colors are paired by index, with colors reused cyclically. Example: names "A:B:C"
     * with colors "#f00:#0f0" give A red, B green and C red again. Each color must be a string
     * Color.parseColor accepts. Clearing the layout first lets repeated calls replace the labels.
     */
    void addServiceClasses(LinearLayout layout, StoreDetailDefault storeData) {
        layout.removeAllViews();
        String sclassName = storeData.getSclass_name();
        String sclassColor = storeData.getSclass_color();
        String[] sclassNames = sclassName.split(":");
        String[] sclassColors = sclassColor.split(":");
        for (int i = 0; i < sclassNames.length; i++) {
            String clazzName = sclassNames[i];
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.service_class_text, null);
            textView.setText(clazzName);
            textView.setBackgroundColor(android.graphics.Color.parseColor(sclassColors[i % sclassColors.length]));
            layout.addView(textView);
        }
    }

    /**
     * Both values start at -2, so an unparsable relate_store matches no branch and nothing
     * changes. Example: relate "-1" and state "0" show the header with the closed text, hide name
     * and classes, and set storeState 7. Relate "3" and state "2" hide the header and set 2. A
     * positive relate_store with any other state changes nothing.
     */
    void applyStoreState(StoreData data) {
        int relateStore = -2;
        int state = -2;
        try {
            relateStore = Integer.parseInt(data.getData().getRelate_store());
            state = Integer.parseInt(data.getData().getStore_state());
        } catch (Exception e) {
        }
        if (relateStore == 0) {
            storeState = 1;
        } else if (relateStore > 0) {
            if (state == 2) {
                storeState = 2;
                userMainWindow.setVisibility(View.GONE);
            }
        } else if (relateStore == -1) {
            if (state == 1) {
                userMainWindow.setVisibility(View.VISIBLE);
                userNameView.setVisibility(View.VISIBLE);
                serviceClassLayout.setVisibility(View.VISIBLE);
                storeState = 3;
            } else if (state == 2) {
                userMainWindow.setVisibility(View.VISIBLE);
                userNameView.setVisibility(View.VISIBLE);
                serviceClassLayout.setVisibility(View.VISIBLE);
                storeState = 5;
            } else if (state == 3) {
                userMainWindow.setVisibility(View.VISIBLE);
                userNameView.setVisibility(View.VISIBLE);
                serviceClassLayout.setVisibility(View.VISIBLE);
                storeState = 6;
            } else if (state == 0) {//已关闭
                userMainWindow.setVisibility(View.VISIBLE);
                nonLoginText.setText("店铺已关闭");
                nonLoginText.setVisibility(View.VISIBLE);
                userNameView.setVisibility(View.GONE);
                serviceClassLayout.setVisibility(View.GONE);
                storeState = 7;
            }
        }
    }

    protected void openShop() {
        if (isAllow)
            ShopMainActivity_.builder(getActivity()).storeId(storeId).start();
    }

    /**
     * The first response creates and attaches the adapter and is finished as a refresh. A refresh
     * replaces the data. Otherwise the page is appended while the adapter holds fewer than total
     * items. Example: total 25 and 20 held appends the page; the next call with 25 held adds
     * nothing and marks no more data.
     */
    void showAfficeList(ArrayList<AfficeDetail> detailArrayList, int total, boolean isRefresh) {
        if (afficeAdapter == null) {
            afficeAdapter = new AfficeAdapter(QuestionMainFragment.this, activity, detailArrayList, R.layout.item_question_main);
            afficeList.setAdapter(afficeAdapter);
            afficeList.finishRefresh(true);
        } else if (isRefresh) {
            afficeAdapter.setData(detailArrayList);
            afficeList.finishRefresh(true);
        } else if (afficeAdapter.getItemCount() < total) {
            afficeAdapter.addData(detailArrayList);
            afficeList.finishLoadMore(false, true);
        } else {
            afficeList.finishLoadMore(false, true);
            afficeList.noMoreData();
        }
    }

    /**
     * Same four cases as showAfficeList, applied to the question adapter and loader.
     */
    void showQuestionList(ArrayList<QuestionMainDetail> detailArrayList, int total, boolean isRefresh) {
        if (questionAdapter == null) {
            questionAdapter = new QuestionAdapter(QuestionMainFragment.this, activity, detailArrayList, R.layout.item_question_main);
            questionList.setAdapter(questionAdapter);
            questionList.finishRefresh(true);
        } else if (isRefresh) {
            questionAdapter.setData(detailArrayList);
            questionList.finishRefresh(true);
        } else if (questionAdapter.getItemCount() < total) {
            questionAdapter.addData(detailArrayList);
            questionList.finishLoadMore(false, true);
        } else {
            questionList.finishLoadMore(false, true);
            questionList.noMoreData();
        }
    }

    /**
     * isReset goes both to getPageNo and to the callback, so the callback can treat the answer as
     * a refresh. Affiches use the session request; questions use the api request.
     */
    void loadPage(boolean isReset) {
        Map<String, String> map = new HashMap<>();
        // The page number comes from the loader of the list being requested.
        map.put("pageNo", "" + (listType == 2 ? afficeList : questionList).getPageNo(isReset));
        if (listType == 2) {//公告
            this.getSessionRequest().url("http://api.carservice.example/AppService/Dealer/getAfficheList.html").params(map).execute(new AfficeListCallback(QuestionMainFragment.this, isReset));
        } else {
            this.getApiRequest().url("http://api.carservice.example/AppService/Dealer/getFaqQList.html").params(map).execute(new QuestionListCallback(QuestionMainFragment.this, isReset));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
