/*
 * Keeps a process-wide static application context and an ordered list of live activities, and sets
 * up the image loader's disk cache when the application is created. Activities register through
 * pushActivity and leave through popActivity, which finishes them, or through removeActivity,
 * which only forgets them. Once popActivity empties the list, exitApp finishes whatever remains,
 * notifies the analytics agent and ends the process. getAppMetaData reads manifest meta-data
 * through the same static context, so every static helper depends on onCreate having run first.
 */
package com.common.commonlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.common.commonlibrary.utils.TimeUtil;
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.LinkedList;

public class App extends Application {

    private static Context mContext;
    private static LinkedList<Activity> allActivitys = new LinkedList<>();
    public static boolean isDebug = true;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        initImageLoader();
    }

    // ImageLoader 配置
    private void initImageLoader() {

        File cacheDir = getCacheDir();

        // The age limit is in seconds: seven times oneDayMillis, taken as milliseconds, divided by
        // 1000, so cached files older than a week are dropped.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration
                .Builder(this)
                .diskCache(new LimitedAgeDiskCache(cacheDir, TimeUtil.oneDayMillis * 7L / 1000L))
                .build();
        ImageLoader.getInstance().init(configuration);
    }

    public static Context getAppContext() {
        return mContext;
    }

    // 栈顶压栈
    public static void pushActivity(Activity activity) {
        allActivitys.add(activity);
    }

    // 栈顶出栈
    public static void popActivity(Activity activity) {
        // remove drops only the first matching entry, so an activity pushed twice stays listed
        // after one pop.
        allActivitys.remove(activity);
        activity.finish();
        // Popping the last tracked activity shuts the whole process down through exitApp.
        if (allActivitys.isEmpty()) {
            exitApp();
        }
    }

    // 页面销毁时出栈，不结束应用（应用里还有不在这个列表中的页面）
    public static void removeActivity(Activity activity) {
        allActivitys.remove(activity);
    }

    public static void clearActivity(){
        for (Activity activity:allActivitys){
            activity.finish();
        }
        allActivitys.clear();
    }

    public static int getActivityCount() {
        return allActivitys.size();
    }

    public static String getAppMetaData(String key) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = mContext.getPackageManager().getApplicationInfo(getAppContext().getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // no application info or no meta-data declared in the manifest
        if (appInfo == null || appInfo.metaData == null) {
            return "";
        }
        // getString yields null for a missing key or a non-string value, and that becomes an empty
        // string, as in the earlier failure cases.
        String msg = appInfo.metaData.getString(key);
        if (msg == null) {
            msg = "";
        }
        return msg;
    }

    /**
     * 结束应用
     */
    public static void exitApp(){
        clearActivity();
        // The analytics agent is notified before System.exit ends the process, since nothing runs
        // after that call.
        MobclickAgent.onKillProcess(mContext);
        System.exit(0);
    }
}
