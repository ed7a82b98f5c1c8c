/*
 * Lists questions from the question-list endpoint page by page and opens a one-to-one chat from
 * any row's avatar. initViews creates a PageLoader whose callback calls loadQuestions. On success,
 * loadQuestions parses QuestionMainDetail items and gives them with totalResult to showQuestions.
 * showQuestions builds the adapter once, then replaces rows, appends them or stops paging
 * depending on the refresh flag and the held count.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.tencent.TIMConversationType;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.ChatActivity_;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.QuestionMainDetail;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.helper.ListHelper;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.net.LinkResult;
import com.zg.cheyidao.net.SimpleCallback;
import com.common.commonlibrary.utils.ToastUtil;

import java.util.ArrayList;

import okhttp3.Request;

public class MyQuestionFragment extends BaseFragment {

    private AnswerAdapter questionAdapter;
    PageLoader pageLoader;

    protected void initViews() {
        initList();
    }
    private void initList(){
        // The ListHelper callback passes the refresh flag straight to loadQuestions.
        pageLoader = new PageLoader(new ListHelper(this, activity, R.id.fragment_content_layout) {

            @Override
            public void loadPageData(boolean refresh) {
                loadQuestions(refresh);
            }
        });
        pageLoader.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        pageLoader.refresh();
    }
    private void showQuestions(ArrayList<QuestionMainDetail> questions, int count, boolean isRefresh) {
        if (questionAdapter == null) {
            // The first response, whether a refresh or a load-more, creates the adapter from these
            // rows.
            questionAdapter = new AnswerAdapter<QuestionMainDetail>(activity, questions, R.layout.item_question_main) {
                @Override
                public void convert(ViewHolder holder, QuestionMainDetail question, int position) {
                    holder.setImageResource(R.id.civ_user_avatar, R.mipmap.icon_default_avatar);

                    holder.setText(R.id.tv_user_nickname, question.getMember_nickname());
                    // Car type, series and version are joined into one line with full-width
                    // commas.
                    String carinf = question.getCarTypeCn() + "，" + question.getCarSeriesCn() + "，" + question.getCarVersionCn();
                    holder.setText(R.id.tv_car_inf, carinf);
                    holder.setText(R.id.tv_question_detail, question.getFaq_content());
                    // The selected mark is always hidden in this list.
                    holder.setVisibleGone(R.id.iv_selected, false);
                    holder.setText(R.id.tv_time, question.getFaq_addtime());
                    String remaining = "";
                    String leftTime = question.getLeftTimeTxt();
                    // Only the full-width colon counts. Text without it shows "...", and otherwise
                    // the label prefix ending in that colon is stripped and the remainder is
                    // shown.
                    if (!leftTime.contains("：")) {
                        remaining = "...";
                    } else {
                        remaining = leftTime.replace("剩余时间：", "");
                    }
                    holder.setText(R.id.tv_remaining_time, remaining);

                    // There is no ownership check here; every avatar opens a one-to-one chat
                    // addressed to the question's timName.
                    holder.setOnClickListener(R.id.civ_user_avatar, v -> {
                        Intent intent = new Intent(getActivity(), ChatActivity_.class);
                        intent.putExtra("title",question.getMember_nickname());
                        intent.putExtra("terminationReceiver", String.valueOf(question.getTimName()));
                        intent.putExtra("chatType", TIMConversationType.C2C);
                        getActivity().startActivity(intent);
                    });
                }
            };

            pageLoader.setAdapter(questionAdapter);
            // Ends the refresh state for the first batch, whichever kind of load produced it.
            pageLoader.finishRefresh(true);
        } else {
            if (isRefresh){
                questionAdapter.setData(questions);
                pageLoader.finishRefresh(true);
            }else {
                // The check uses the row count from before appending. With totalResult 25, the
                // third page is added at 20 < 25, and the next load-more is dropped and calls
                // noMoreData.
                if(questionAdapter.getDataCount()<count){
                    questionAdapter.addData(questions);
                    pageLoader.finishLoadMore(false, true);
                }else {
                    pageLoader.finishLoadMore(false,true);
                    pageLoader.noMoreData();
                }
            }
        }
    }
    private void loadQuestions(boolean isRefresh) {
        // Pages of 10 are requested through getApiRequest, not the session request used by the
        // answer list.
        getApiRequest().url("http://api.carservice.example/AppService/Dealer/getMyQuestionList.html")
                .param("pageNo", String.valueOf(pageLoader.getPageNo(isRefresh)))
                .param("pageSize", "10")
                .post(new SimpleCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        pageLoader.finishLoading();
                    }

                    @Override
                    public void onFailure(LinkResult result) {
                        pageLoader.finishLoading();
                        // Server-reported failures show their message, while transport errors only
                        // end loading.
                        ToastUtil.show(result.getMessage());
                    }

                    @Override
                    public void onSuccess(LinkResult result, String response) {
                        pageLoader.finishLoading();
                        int count = result.readTotalResult();
                        ArrayList<QuestionMainDetail> questions = QuestionMainDetail.questionListParseJsonFromGet(result.readData().toString());
                        showQuestions(questions,count,isRefresh);
                    }
                });
    }
}
