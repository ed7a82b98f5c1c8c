/*
 * Shows one question with a header (avatar, category-tagged title, car model, pictures and voice
 * clip) above a paged list of answers, and lets the user play voice clips, praise answers, post
 * answers and post replies. initViews creates the PageLoader first, then attaches the header to
 * its recycler, then starts the first refresh. loadAnswers requests pages of ten, and
 * updateAnswerList decides whether the adapter is created, replaced or appended to.
 * handleZhimaUserInfo turns the server's store fields into storeStatus, which hasStoreAccess and
 * checkAuthAndShowPopup use to gate the answer popup. A single MediaPlayer is shared by playVoice,
 * onPause and onDestroy, with isPlaying tracking the play/stop toggle.
 */
package com.zg.cheyidao.activity.question;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.activity.common.ImageBrowseActivity_;
import com.zg.cheyidao.bean.bean.QuestionDetailAnswer;
import com.zg.cheyidao.bean.bean.ZhimaUserInfo;
import com.zg.cheyidao.bean.result.ZhimaUserInfoResult;
import com.zg.cheyidao.helper.PageLoader;
import com.zg.cheyidao.net.request.ApiRequest;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.utils.FileUtil;
import com.zg.cheyidao.util.SessionHelper;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.widget.ActionPopupWindow;
import com.zg.cheyidao.widget.LoadingDialog;
import com.zg.cheyidao.widget.RecordConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionDetailActivity extends BaseActivity {
    SimpleDraweeView avatarView;
    TextView userNameView;
    TextView titleView;
    TextView regTimeView;
    TextView carModelView;
    TextView answerNumView;
    RecyclerView picRecycler;
    LinearLayout voiceLayout;
    TextView volTimeView;

    ImageView playButton;
    ImageView playingIcon;
    LinearLayout replyLayout;
    EditText replyInput;
    Button replyButton;
    Button voiceButton;
    Toolbar toolbar;

    LoadingDialog loadingDialog;
    ActionPopupWindow answerPopup;
    PageLoader answerListController;
    AnswerAdapter answerAdapter;

    String avatarUrl;
    String userAvatar;

    String storeName;
    String sellerName;
    String userName;

    String questionType;
    String questionTitle;
    String questionId;

    String carModelInfo;
    String categoryName;
    String answerStatus;
    String category;
    String regTime;
    boolean isAuthorized;
    String answerType;

    /**
     * True from a successful start until the user toggles playback off or onPause stops it;
     * playVoice reads it to choose between starting and stopping.
     */
    boolean isPlaying = false;
    ArrayList<QuestionDetailAnswer> answerList = new ArrayList<>();
    /**
     * Single player owned by this activity: playVoice releases and replaces it, onPause stops and
     * resets it, and onDestroy releases it.
     */
    private MediaPlayer player;
    private ZhimaUserInfo zhimaUserInfo;

    /**
     * Store state set in handleZhimaUserInfo. It is 0 until user info arrives, then 1, 2, 3, 5, 6
     * or 7 depending on the server's store fields; hasStoreAccess reads it.
     */
    private int storeStatus = 0;
    /**
     * When set, the next updateAnswerList call that reuses the adapter scrolls to the end of
     * answerList and clears this flag.
     */
    boolean needsCountUpdate = false;

    // 通过反射为 MediaPlayer 设置字幕控制器
    static MediaPlayer createPlayer(Context context) {
        MediaPlayer mp = new MediaPlayer();
        // Only on API 19 and later, this builds a SubtitleController with a null time provider and
        // listener, sets its private mHandler to a Handler on the calling thread, and anchors it
        // to the player with a null anchor. Any failure along the way is swallowed and the plain
        // player is returned.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class<?> cMediaTimeProvider = Class.forName( "android.media.MediaTimeProvider" );
                Class<?> cSubtitleController = Class.forName( "android.media.SubtitleController" );
                Class<?> iSubtitleControllerAnchor = Class.forName( "android.media.SubtitleController$Anchor" );
                Class<?> iSubtitleControllerListener = Class.forName( "android.media.SubtitleController$Listener" );

                Constructor constructor = cSubtitleController.getConstructor(new Class[]{Context.class, cMediaTimeProvider, iSubtitleControllerListener});

                Object subtitleInstance = constructor.newInstance(context, null, null);

                Field f = cSubtitleController.getDeclaredField("mHandler");

                // Accessibility is reset in finally whether or not the set succeeds; an access
                // failure returns the player without an anchor.
                f.setAccessible(true);
                try {
                    f.set(subtitleInstance, new Handler());
                }
                catch (IllegalAccessException e) {return mp;}
                finally {
                    f.setAccessible(false);
                }

                Method setSubtitleAnchor = mp.getClass().getMethod("setSubtitleAnchor", cSubtitleController, iSubtitleControllerAnchor );
                setSubtitleAnchor.invoke(mp, subtitleInstance, null);
            } catch (Exception e) {
            }
        }
        return mp;
    }

    /**
     * The first call creates the adapter over answerList and finishes the refresh. Later calls
     * either replace the data (clearList) or append it, and finish load-more to match.
     */
    void updateAnswerList(int size, boolean clearList) {
        if (QuestionDetailActivity.this.answerAdapter == null) {
            answerAdapter = new QuestionAnswerAdapter(QuestionDetailActivity.this, QuestionDetailActivity.this, answerList, R.layout.item_question_answer);
            answerListController.setAdapter(answerAdapter);
            answerListController.finishRefresh(true);
        } else {
            if (clearList) {
                answerAdapter.setData(answerList);
                answerListController.finishRefresh(true);
            } else {
                // size is compared with what the adapter already holds. For example, 10 held and
                // size 25 appends answerList and keeps load-more open, while 25 held and size 25
                // ends paging with noMoreData.
                if (answerAdapter.getDataCount() < size) {
                    answerAdapter.addData(answerList);
                    answerListController.finishLoadMore(false,true);
                } else {
                    answerListController.finishLoadMore(false,false);
                    answerListController.noMoreData();
                }
            }
            // This scroll runs only when the adapter already existed; on the very first fill the
            // flag stays set for a later call.
            if (answerList.size() >= 1 && needsCountUpdate) {
                answerListController.getRecyclerView().moveToPosition(answerList.size());
                needsCountUpdate = false;
            }
        }
    }

    /** 处理用户信息结果 **/
    void handleZhimaUserInfo(ZhimaUserInfoResult zhimaUserInfoResult) {
        // A null result or null data leaves both the session and storeStatus untouched.
        if (zhimaUserInfoResult != null) {
            zhimaUserInfo = zhimaUserInfoResult.getData();
            if (zhimaUserInfo != null) {
                SessionHelper.setMemberId(zhimaUserInfo.getMember_id());
                SessionHelper.setMemberNickname(zhimaUserInfo.getMember_nickname());
                // -2 marks an unparsed value: if relate_store fails to parse, both stay -2; if
                // only store_state fails, the relation is kept. Mapping: relation 0 gives 1, a
                // positive relation gives 2 only with state 2, and relation -1 gives 3, 5, 6 or 7
                // for states 1, 2, 3 or 0. Any other pair keeps the earlier storeStatus; for
                // example, relation 4 with state 1 leaves it unchanged.
                int relateStoreStatus = -2;
                int storeState = -2;
                try {
                    relateStoreStatus = Integer.parseInt(zhimaUserInfo.getRelate_store());
                    storeState = Integer.parseInt(zhimaUserInfo.getStore_state());
                } catch (Exception ignore) {
                }
                // 判断是否绑定商铺
                if (relateStoreStatus == 0) {
                    this.storeStatus = 1;
                } else if (relateStoreStatus > 0) {
                    if (storeState == 2) {
                        this.storeStatus = 2;
                    }
                } else if (relateStoreStatus == -1) {
                    if (storeState == 1) {
                        this.storeStatus = 3;
                    } else if (storeState == 2) {
                        this.storeStatus = 5;
                    } else if (storeState == 3) {
                        this.storeStatus = 6;
                    } else if (storeState == 0) {
                        this.storeStatus = 7;
                    }
                }
            }
        }
    }

    /** 根据会员id获取商铺详情 **/
    private void fetchStoreDetail(String uId) {
        // Sends the given member id as sMemberId; StoreDetailCallback receives the result.
        newSessionRequest()
                .url("http://api.service.example/AppService/Dealer/getStoreDetailByMemberId.html")
                .param("sMemberId", uId)
                .execute(new StoreDetailCallback(this));
    }

    void praiseAnswer(String answerId, final TextView answerPraiseText, final QuestionDetailAnswer answer, final int answerPos) {
        // Sends the answer id with the current session member id. The callback gets the praise
        // label, the answer and its position so that one row can be updated.
        newSessionRequest().url("http://api.service.example/AppService/Dealer/faqDing.html")
                .param("answerId", answerId)
                .param("memberId", SessionHelper.getMemberId())
                .execute(new FaqPraiseCallback(this, answerPraiseText, answer, answerPos));
    }

    void showPics(List<String> picPaths) {
        // Three-column grid; picPaths is passed to the adapter twice, both as its data and as a
        // separate argument.
        picRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        picRecycler.setItemAnimator(new DefaultItemAnimator());
        picRecycler.setHasFixedSize(true);
        picRecycler.setAdapter(new PicListAdapter(this,this, picPaths, R.layout.item_question_detail_pic, picPaths));
    }

    void playVoice(String voiceFilePath) {
        // The icon is set to this drawable on every call, so the cast below depends on that
        // resource being an AnimationDrawable.
        playingIcon.setImageResource(R.drawable.audio_list);
        AnimationDrawable frameAnimation = (AnimationDrawable) playingIcon.getDrawable();
        if (!isPlaying) {
            // Start path: any earlier player is released and a fresh one is built, so the state
            // left by onPause's reset does not matter.
            if (player != null) {
                player.release();
            }
            player = createPlayer(this);
            try {
                // Paths containing ".mp4" are treated as local files and passed as a file
                // descriptor, which is closed right after setDataSource. Anything else goes to
                // setDataSource as a path or URL string.
                if (voiceFilePath.contains(".mp4")) {
                    File audioFile = new File(voiceFilePath);
                    FileInputStream fis = new FileInputStream(audioFile);
                    try {
                        player.setDataSource(fis.getFD());
                    } finally {
                        fis.close();
                    }
                } else {
                    player.setDataSource(voiceFilePath);
                }
                // prepare is synchronous, and isPlaying is set only after it succeeds, so a
                // failure leaves the toggle in its start state.
                player.prepare();
                isPlaying = true;
                player.start();
                frameAnimation.start();
                player.setOnCompletionListener(new PlaybackCompletionListener(this));
            } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                // Failures are only logged; in that case neither playback nor the animation
                // starts.
                e.printStackTrace();
            }
        } else {
            // Stop path: isPlaying is cleared even if the clip had already finished, and the play
            // button replaces the animated icon.
            if (player.isPlaying()) {
                player.stop();
                isPlaying = false;
            } else {
                isPlaying = false;
            }
            playingIcon.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The page number comes from the PageLoader (clear true asks for a fresh start) with a fixed
     * page size of 10; the clear flag is handed on to the callback.
     */
    void loadAnswers(final boolean clear) {
        Map<String, String> answerParams = new HashMap<>();
        answerParams.put("questionId", questionId);
        answerParams.put("memberId", SessionHelper.getMemberId());
        answerParams.put("pageNo", answerListController.getPageNo(clear) + "");
        answerParams.put("pageSize", "10");
        newSessionRequest().url("http://api.service.example/AppService/Dealer/getFaqQAList.html").params(answerParams).execute(new AnswerListCallback(this, clear));
    }

    final void playOrDownloadVoice(String answerVoicePath) {
        // The local name is the part of the path from its last '/' on, slash included. For
        // example, "x/a/b.mp4" gives voice dir + "/" + "/b.mp4", whose doubled separator File
        // normalizes. The path must contain '/', otherwise substring(-1) throws.
        File audioFile = new File(
                FileUtil.getVoiceDir().getAbsolutePath()
                + "/"
                +  answerVoicePath.substring(answerVoicePath.lastIndexOf("/")));
        // A cached copy plays at once; otherwise the file is downloaded into the voice dir under
        // RecordConfig.fileName plus ".mp4", and DownloadCallback takes over.
        if (audioFile.exists()) {
            playVoice(audioFile.getAbsolutePath());
        } else {
            ApiRequest.download()
                    .url(answerVoicePath)
                    .saveDir(FileUtil.getVoiceDir().getAbsolutePath())
                    .fileName(RecordConfig.fileName +".mp4")
                    .start(new DownloadCallback(this));
        }
    }

    private void initHeaderView() {
        // The header is inflated without a parent and added to the PageLoader's recycler, so
        // answerListController must already exist; initViews calls this only after creating it.
        View headView = LayoutInflater.from(this).inflate(R.layout.vol_and_image_view, null);
        picRecycler = (RecyclerView) headView.findViewById(R.id.question_detail_recycler_pic);
        voiceLayout = (LinearLayout) headView.findViewById(R.id.ll_voi_view);
        avatarView = (SimpleDraweeView) headView.findViewById(R.id.img_user_avatar_detail);
        userNameView = (TextView) headView.findViewById(R.id.tv_user_name_detail);
        titleView = (TextView) headView.findViewById(R.id.tv_question_detail_title);
        regTimeView = (TextView) headView.findViewById(R.id.tv_reg_time_detail);
        carModelView = (TextView) headView.findViewById(R.id.tv_car_model_detail);
        answerNumView = (TextView) headView.findViewById(R.id.tv_answer_num_detail);
        volTimeView = (TextView) headView.findViewById(R.id.tv_detail_vol_time);
        playButton = (ImageView) headView.findViewById(R.id.img_detail_record_play);
        playingIcon = (ImageView) headView.findViewById(R.id.img_detail_record_on_play);
        answerListController.getRecyclerView().addHeaderView(headView);
    }

    final void bindQuestion() {
        SpannableStringBuilder style;
        // questionType must not be null, because a switch on a null String throws. Every case
        // builds the same "[category] title" text and differs only in the span color.
        switch (questionType) {
            case "1":
                style = new SpannableStringBuilder("[" + categoryName + "] " + questionTitle);
                // The span covers characters 0 to 4, which is the brackets plus two characters. A
                // two-character category is colored whole; a longer one is only partly colored.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#f53435")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(style);
                break;
            case "2":
                style = new SpannableStringBuilder("[" + categoryName + "] " + questionTitle);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#87bf00")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(style);
                break;
            case "3":
                style = new SpannableStringBuilder("[" + categoryName + "] " + questionTitle);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6816")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(style);
                break;
            default:
                style = new SpannableStringBuilder("[" + categoryName + "] " + questionTitle);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#0072bc")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(style);
        }
        // An empty URL sets a null URI, and an empty registration time shows as blank text.
        avatarView.setImageURI(StringUtil.isEmpty(avatarUrl) ? null : Uri.parse(avatarUrl));
        regTimeView.setText(StringUtil.isEmpty(regTime) ? "" : regTime);
        String carType = "";
        if (!StringUtil.isEmpty(carModelInfo)) {
            // Keeps the text before the last ':' and then turns the remaining ':' into spaces:
            // "A:B:C" becomes "A:B", then "A B". Text with no ':' shows nothing.
            int subStrPos = carModelInfo.lastIndexOf(":") + 1;
            carType = subStrPos != 0 ? carModelInfo.substring(0, carModelInfo.lastIndexOf(":")) : "";
        }
        carModelView.setText(carType.replace(":", " "));
    }

    private void initAnswerPopup() {
        // 回答问题的弹窗
        View answerPopupView = LayoutInflater
                .from(getApplicationContext())
                .inflate(R.layout.layout_answer_question_popwindow, null);
        TextView answerPopupTitle = (TextView) answerPopupView.findViewById(R.id.title);
        answerPopupTitle.setText("我要回答");
        // Built on the application context with this activity's window; SOFT_INPUT_ADJUST_RESIZE
        // together with INPUT_METHOD_NEEDED lets the keyboard open for the popup and resize it.
        answerPopup = new ActionPopupWindow(getApplicationContext(), getWindow(), answerPopupView, true);
        answerPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        answerPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        Button sendAnswerBt = ((Button) answerPopupView
                .findViewById(R.id.btn_send_answer));
        EditText answerPopupInput = (EditText) answerPopupView
                .findViewById(R.id.et_answer);
        TextView answerMaxNum = (TextView) answerPopupView.findViewById(R.id.tv_answer_pop);

        // The watcher receives the counter label to update as the user types; the send listener
        // receives the input field it reads from.
        answerPopupInput.addTextChangedListener(new ReplyTextWatcher(this, answerMaxNum));
        sendAnswerBt.setOnClickListener(new SendClickListener(this, answerPopupInput));
    }

    final void openZhimaEntry() {
        // Takes the id from UserSession rather than SessionHelper, and sends through ApiRequest2
        // instead of the session request.
        String userId = UserSession.getUserId();
        if (StringUtil.isEmpty(userId)) {
            ToastUtil.show("用户id为空，请重新登陆");
        } else {
            new ApiRequest2()
                    .url("http://api.service.example/AppService/Dealer/zmaEntry.html")
                    .param("memberId", userId)
                    .execute(new ZhimaEntryCallback(this));
        }
    }

    // 商铺状态为 3、5、6 时可使用回答功能
    final boolean hasStoreAccess() {
        // The default 0 (no user info yet) and states 1, 2 and 7 all fall through to false.
        boolean hasStoreAccess = false;
        switch (storeStatus) {
            case 3:
            case 5:
            case 6:
                hasStoreAccess = true;
                break;
            default:
                break;
        }
        return hasStoreAccess;
    }

    protected void postAnswer(final EditText answerPopupInput) {
        // Empty input sends nothing. Otherwise the member id, category, question id and text are
        // sent, and the callback receives the input field.
        if (!StringUtil.isEmpty(answerPopupInput.getText().toString())) {
            Map<String, String> answerParams = new HashMap<>();
            answerParams.put("memberId", SessionHelper.getMemberId());
            answerParams.put("category", category);
            answerParams.put("questionId", questionId);
            answerParams.put("content", answerPopupInput.getText().toString());
            newSessionRequest().url("http://api.service.example/AppService/Dealer/sellerPostAnswer.html")
                    .params(answerParams)
                    .execute(new PostAnswerCallback(this, answerPopupInput));
        }
    }

    protected void postReply(String answerId, String toMember) {
        // The text comes from the replyInput field, not from a parameter; empty text sends
        // nothing.
        if (!StringUtil.isEmpty(replyInput.getText().toString())) {
            Map<String, String> replyParams = new HashMap<>();
            replyParams.put("memberId", SessionHelper.getMemberId());
            replyParams.put("category", category);
            replyParams.put("answerId", answerId);
            replyParams.put("toMemberId", toMember);
            replyParams.put("content", replyInput.getText().toString());
            newSessionRequest().url("http://api.service.example/AppService/Dealer/sellerPostReply.html")
                    .params(replyParams)
                    .execute(new PostReplyCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released and nulled so that later lifecycle calls do not touch a released player.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping, resetting and clearing isPlaying means the next playVoice call takes its start
        // path and builds a new player.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.reset();
            isPlaying = false;
        }
    }

    protected void initViews() {
        toolbar.setTitle(R.string.question_detail);
        loadingDialog = new LoadingDialog(this);
        // Order matters: the PageLoader and its recycler must exist before the header is attached,
        // and refresh then starts the first page load.
        answerListController = new PageLoader(new AnswerRecyclerCallback(this, this, R.id.frame_answer_recycler));
        answerListController.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        initHeaderView();
        answerListController.refresh();
        initAnswerPopup();
    }

    protected void checkAuthAndShowPopup() {
        // The popup opens when either isAuthorized is true or hasStoreAccess passes; otherwise
        // only a toast appears.
        if (!isAuthorized && !hasStoreAccess()) {
            ToastUtil.show("未认领商铺无法使用此功能");
        } else {
            answerPopup.show();
        }
    }

    protected void hideReplyViews() {
        replyLayout.setVisibility(View.GONE);
        replyButton.setVisibility(View.GONE);
    }

    protected void openImageBrowser() {
        // Opens the image browser on the asker's avatar URL.
        ImageBrowseActivity_.intentBuilder(this).imageUrl(avatarUrl).start();
    }
}
