/*
 * Application subclass that, on creation, stores itself as a static context. It then registers for
 * push, either under a per-user alias or with the literal "*", and sets up the Fresco image
 * pipeline over the shared HTTP client. A static list tracks open activities: screens add
 * themselves, removeActivity finishes one, and once none remain exitApp finishes the rest, tells
 * the analytics agent and ends the process. Every static helper that reads appContext needs
 * onCreate to have run first, since until then it is null.
 */
package com.zg.cheyidao.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.common.commonlibrary.App;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;
import com.zg.cheyidao.R;
import com.common.commonlibrary.utils.LogUtil;
import com.zg.cheyidao.net.MessageBus;
import com.zg.cheyidao.util.UserSession;

import java.util.LinkedList;
import java.util.List;

public class BaseApp extends App {
    /**
     * Keeps activities in the order addActivity received them; an activity added twice appears
     * twice, and LinkedList.remove drops only the first match.
     */
    private static LinkedList<Activity> activityStack = new LinkedList<>();
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void finishAllActivities() {
        for (Activity activity : activityStack) {
            // The list is cleared only after the loop, so it is never changed while being
            // iterated.
            activity.finish();
        }
        activityStack.clear();
    }

    public static void removeActivity(Activity activity) {
        // The given activity is finished even if it was not in the list. Any call that leaves the
        // list empty ends the whole process.
        activityStack.remove(activity);
        activity.finish();
        if (activityStack.isEmpty()) {
            exitApp();
        }
    }

    public static void exitApp() {
        finishAllActivities();
        // The analytics agent must be told before System.exit, because nothing after that call
        // runs.
        MobclickAgent.onKillProcess(appContext);
        System.exit(0);
    }

    public static int getPrimaryColor() {
        // Resolved through the stored context, so calling this before onCreate fails on a null
        // context.
        return appContext.getResources().getColor(R.color.colorPrimary);
    }

    public static void registerPushWithAlias() {
        // The alias is "cyd" followed by the current user id; for example, user id 42 gives
        // "cyd42".
        XGPushManager.registerPush(getAppContext(), "cyd" + UserSession.getUserId(), new BindAccountCallback());
    }

    public static void registerPushForAll() {
        // Registers with the literal "*" in place of an account and passes UnbindAccountCallback.
        XGPushManager.registerPush(getAppContext(), "*", new UnbindAccountCallback());
    }

    // True when running in the app's main process (not a push service process)
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // Both checks are needed: a second process of this app shares nothing with this pid,
            // and a name like "package:remote" fails the equals test.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that the push calls and static helpers below see a non-null context.
        appContext = this;
        // Application.onCreate runs once in every process of the app, so the notification callback
        // is installed only in the main one.
        if (isMainProcess()) {
            XGPushManager.setNotifactionCallback(new NotificationCallback(this));
        }
        XGPushConfig.enableDebug(this, true);
        if(UserSession.isLogin()) {
            registerPushWithAlias();
        }else{
            registerPushForAll();
        }
        LogUtil.setDebug(false);
        // Fresco loads images through the same OkHttpClient that MessageBus holds, so image
        // requests share that client's settings.
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory.newBuilder(this, MessageBus.getInstance().getOkHttpClient()).build();
        Fresco.initialize(this, config);
    }
}
