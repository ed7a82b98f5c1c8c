/*
 * Lists answers from the answer-list endpoint page by page, and a tap on an avatar can open a chat
 * when the allow flag is set. initViews creates a PageLoader whose callback calls loadAnswers. On
 * success, loadAnswers parses AnswerList items and passes them with totalResult to showAnswers.
 * showAnswers builds the adapter once, then replaces rows, appends them or stops paging. The allow
 * flag is read at click time, so it only needs to be set before the user taps.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.tencent.TIMConversationType;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.ChatActivity_;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.AnswerList;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.helper.ListHelper;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.net.LinkResult;
import com.zg.cheyidao.net.SimpleCallback;
import com.common.commonlibrary.utils.ToastUtil;

import java.util.ArrayList;

import okhttp3.Request;

public class MyAnswerFragment extends BaseFragment {

    private AnswerAdapter answerAdapter;
    /**
     * Gates the avatar click. It stays false unless the subclass sets it from the "isAllow"
     * argument.
     */
    boolean allow;
    PageLoader pageLoader;

    protected void initViews() {
        initList();
    }
    private void initList(){
        pageLoader = new PageLoader(new ListHelper(this, activity, R.id.fragment_content_layout) {

            @Override
            public void loadPageData(boolean refresh) {
                loadAnswers(refresh);
            }
        });
        pageLoader.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        pageLoader.refresh();
    }

    private void showAnswers(ArrayList<AnswerList> answers, int count, boolean isRefresh) {
        // The first response, whether a refresh or a load-more, creates the adapter with these
        // rows and ends the refresh state.
        if (answerAdapter == null) {
            answerAdapter = new AnswerAdapter<AnswerList>(activity, answers, R.layout.item_my_answer) {
                @Override
                public void convert(ViewHolder holder, AnswerList answer, int position) {
                    holder.setImageResource(R.id.civ_user_avatar, R.mipmap.icon_default_avatar);
                    holder.setText(R.id.tv_user_nickname, answer.getMember_nickname());
                    holder.setText(R.id.tv_answer_detail, answer.getFaq_content());
                    holder.setText(R.id.tv_time, answer.getFaq_addtime());
                    holder.setOnClickListener(R.id.civ_user_avatar, v -> {
                        // When allow is false the tap does nothing.
                        if (allow) {
                            Intent intent = new Intent(getActivity(), ChatActivity_.class);
                            intent.putExtra("title",answer.getMember_nickname());
                            // A timName containing an uppercase K opens a group conversation keyed
                            // by that name. Any other value opens a one-to-one chat addressed to
                            // the member id as text.
                            if (answer.getTimName().contains("K")) {
                                intent.putExtra("chatType", TIMConversationType.Group);
                                intent.putExtra("groupId", answer.getTimName());
                            } else {
                                intent.putExtra("chatType", TIMConversationType.C2C);
                                intent.putExtra("terminationReceiver", String.valueOf(answer.getMember_id()));
                            }
                            getActivity().startActivity(intent);
                        }
                    });
                }
            };
            pageLoader.setAdapter(answerAdapter);
            pageLoader.finishRefresh(true);
        } else {
            // A refresh replaces all rows regardless of totalResult, so the paging stop is only
            // ever set on the load-more path.
            if (isRefresh){
                answerAdapter.setData(answers);
                pageLoader.finishRefresh(true);
            }else {
                // The check uses the row count from before this page is added. With totalResult
                // 23, the adapter reaches 23 after the third page; the next load-more then
                // discards its rows and calls noMoreData.
                if(answerAdapter.getDataCount()<count){
                    answerAdapter.addData(answers);
                    pageLoader.finishLoadMore(false, true);
                }else {
                    pageLoader.finishLoadMore(false,true);
                    pageLoader.noMoreData();
                }
            }

        }
    }
    private void loadAnswers(boolean isRefresh) {
        // Requests pages of 10 through the session request helper; no member id parameter is added
        // here, unlike the order lists.
        getSessionRequest().url("http://api.carservice.example/AppService/Dealer/getMyAnswerList.html")
                .param("pageNo", String.valueOf(pageLoader.getPageNo(isRefresh)))
                .param("pageSize", "10")
                .post(new SimpleCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        pageLoader.finishLoading();
                    }

                    @Override
                    public void onFailure(LinkResult result) {
                        // Failures reported by the server show their message, while transport
                        // errors in onError only stop loading.
                        pageLoader.finishLoading();
                        ToastUtil.show(result.getMessage());
                    }

                    @Override
                    public void onSuccess(LinkResult result, String response) {
                        pageLoader.finishLoading();
                        // totalResult drives the paging check in showAnswers.
                        int count = result.readTotalResult();
                        ArrayList<AnswerList> answers = AnswerList.parseJson(result.readData().toString());
                        showAnswers(answers,count,isRefresh);
                    }
                });
    }

}
