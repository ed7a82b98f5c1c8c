/*
 * Base for the app's fragments. On attach it stores the host as both BaseActivity and
 * FragmentCallBack and registers a FragmentPresenter; on destroy it unregisters that presenter and
 * calls MessageBus.unregister with its tag. Subclasses build requests through getApiRequest or
 * getSessionRequest so those requests carry the same tag. They can override init, initView,
 * onClick, handleMessage and getFragmentContainerIds, which do nothing or return nothing here.
 * lazyLoad schedules one delayed LoadDataRunnable per instance.
 */
package com.zg.cheyidao.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.support.v4.app.Fragment;

import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.helper.FragmentLifecycleListener;
import com.zg.cheyidao.helper.FragmentPresenter;
import com.zg.cheyidao.net.MessageBus;
import com.zg.cheyidao.net.request.ApiRequest;
import com.zg.cheyidao.net.request.ApiRequest2;

public class BaseFragment extends Fragment implements FragmentLifecycleListener {

    protected FragmentCallBack callback;
    private FragmentPresenter presenter;
    public BaseActivity activity;
    /**
     * getClass() returns the runtime class, so for an AnsweredFragment_ instance this is
     * "AnsweredFragment_", not the name of the class declaring the field.
     */
    public String simpleName = getClass().getSimpleName();
    /**
     * Requests from getApiRequest and getSessionRequest are created under this tag, and
     * onDestroy() releases the MessageBus under the same tag.
     */
    private String tag = getClass().getSimpleName();
    /**
     * Set by the first lazyLoad call and never reset in this class, so at most one load is
     * scheduled per instance.
     */
    private boolean loaded = false;
    private boolean userVisible = false;

    /**
     * Returns what forTag(tag) gives for ApiRequest.getInstance(), so the request is keyed to this
     * fragment's tag.
     */
    public ApiRequest2 getApiRequest() {
        return ApiRequest.getInstance().forTag(tag);
    }

    /**
     * Works like getApiRequest but starts from ApiRequest.getSessionInstance().
     */
    public ApiRequest2 getSessionRequest() {
        return ApiRequest.getSessionInstance().forTag(tag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; otherwise this cast throws ClassCastException before
        // the FragmentCallBack check below runs.
        activity = (BaseActivity) context;
        // The host must also implement FragmentCallBack, or attaching fails with this
        // RuntimeException.
        if (!(context instanceof FragmentCallBack)) {
            throw new RuntimeException("the activity must implements FragmentCallBack");
        }
        callback = (FragmentCallBack) context;
        // A new presenter is registered on every call; onDestroy() unregisters it.
        presenter = new FragmentPresenter(this);
        presenter.register();
    }

    protected void init() {

    }

    /**
     * X_ 绑定完视图后调用
     */
    protected void initView() {

    }

    /**
     * X_ 把 @Click 的视图点击交给这里
     */
    protected void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is assigned in onAttach, which the framework calls before onDestroy, so it is
        // set here.
        presenter.unregister();
        MessageBus.getInstance().unregister(tag);
    }

    @Override
    public void handleMessage(Message message) {

    }

    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

    // Only the first call schedules the delayed load.
    public final void lazyLoad() {
        if (!loaded) {
            // new Handler() binds to the Looper of the calling thread, so lazyLoad must run on a
            // thread that has one. The runnable fires about 500 ms after the first call.
            new Handler().postDelayed(new LoadDataRunnable(this), 500L);
        }
        // Set at once, before the runnable runs. If lazyLoad is called at 0 ms and again at 100
        // ms, only one runnable fires, at about 500 ms.
        loaded = true;
    }

    @Override
    public int[] getFragmentContainerIds() {
        // An empty array, so a plain BaseFragment declares no ids.
        return new int[0];
    }
}
