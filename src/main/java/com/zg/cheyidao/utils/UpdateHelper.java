/*
 * Checks a remote service for a newer build of the installed package and handles the download and
 * install. A one-shot request gives the download URL and a version code; if that code is above the
 * installed versionCode, the user is asked to confirm, and the APK is queued with DownloadManager.
 * A broadcast receiver waits for completion and launches the installer only when the downloaded
 * archive has the installed package's name and signatures. The first context, the receiver, the
 * shared dialog builder and the URL are held in static fields. init must come first, and
 * unregisterReceiver detaches the receiver later.
 */
package com.zg.cheyidao.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.bean.result.UpdateData;

import java.util.Arrays;

public class UpdateHelper {

    /**
     * Filled from the server response before initDownLoadManger builds the request from it.
     */
    private static String UPDATE_PATH = "";
    private static UpdateHelper helper;
    DownloadManager downManager;
    DownloadManager.Request request;
    /**
     * Download id returned by enqueue; the later query, install and remove calls all use it.
     */
    private long id;
    /**
     * The first context passed to init; it is never cleared, so later init calls do nothing.
     */
    private static Context mContext;
    private static DownLoadCompleteReceiver receiver;
    private String versionCode;

    /**
     * One builder is shared by both prompts; each use overwrites its message and buttons before
     * create().
     */
    private static AlertDialog.Builder dialog;

    private UpdateHelper() {

    }

    /**
     * Creates the single instance on first use.
     */
    public static UpdateHelper getHelper() {
        if (helper == null)
            helper = new UpdateHelper();
        return helper;
    }

    /**
     * Only the first call starts the version check.
     */
    public void init(Context context) {
        if(mContext==null){
            mContext = context;
            showDialog();
        }
    }

    @SuppressWarnings("deprecation")
    private void initDownLoadManger() {
        downManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        request = new DownloadManager.Request(Uri.parse(UpdateHelper.UPDATE_PATH));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("车有道");
        request.setDescription("正在下载最新版本..");
        request.setAllowedOverRoaming(false);
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "cydDownLoad");

        //注册广播接受者
       IntentFilter filter = new IntentFilter();
        // These action strings equal DownloadManager.ACTION_DOWNLOAD_COMPLETE and
        // ACTION_NOTIFICATION_CLICKED, the constants the receiver compares against.
        filter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        filter.addAction("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED");
        receiver = new DownLoadCompleteReceiver();
        // Registration happens whenever the server returns a usable URL, even when no update ends
        // up being offered.
        mContext.registerReceiver(receiver, filter);
    }

    private void showDialog() {
        dialog = new AlertDialog.Builder(mContext);
        //当前版本从服务器获取的版本号是否一致
        RequestParams params=new RequestParams();
        params.put("isDetail",1);
        HttpClient.post("http://api.update.example/AppService/Service/getAppVerA.html",params,new HttpHandler<UpdateData>(){
            @Override
            public void onSuccess(UpdateData result) {
                // Nothing happens unless the result code is 1 and the URL is non-empty.
                if(result.getResult()==1&&!StringUtil.isEmpty(result.getData().getUrl())){
                    UPDATE_PATH=result.getData().getUrl();
                    initDownLoadManger();
                    int vercode = result.getData().getCode();
                    // If installed is 5 and the server says 6, the user is prompted; if both are
                    // 6, nothing is shown.
                    if (getVerCode() < vercode) {
                        //创建对话框等待用户操作
                        dialog.setMessage("已有新版本，是否更新").setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                id = downManager.enqueue(request);
                            }
                        }).setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }
                }
            }
        });
    }

    //广播接受者， 接收下载状态
    private class DownLoadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // On completion the file is installed only if the path lookup and the signature check
            // both succeed; otherwise the download stays where it is.
            if(action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){
                if (isSignedAsInstalledApp(getDownloadedFilePath())) {
                    installAPK(downManager.getUriForDownloadedFile(id));
                }
            }else if(action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)){
              dialog.setMessage("车有道正在下载中..").setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("停止下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removing by id cancels the download and deletes its file through
                        // DownloadManager.
                        downManager.remove(id);
                    }
                }).create().show();
            }
        }
    }

    /**
     * Does nothing when the download manager was never set up or its receiver is already unregistered.
     */
    public static void unregisterReceiver() {
        // receiver is nulled but mContext is kept, so a later init still does nothing.
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private String getDownloadedFilePath() {
        // This looks up the row for the stored id and turns its local URI into a filesystem path.
        // It returns null when there is no cursor, no row or no local URI, and the finally block
        // closes the cursor on every path.
        Cursor cursor = downManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                return localUri == null ? null : Uri.parse(localUri).getPath();
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * This returns false for a null path, an archive that cannot be parsed or has no signatures,
     * or an installed package that cannot be found. Otherwise the package name must match and the
     * full signature arrays must be equal element by element.
     */
    private boolean isSignedAsInstalledApp(String apkPath) {
        if (apkPath == null) {
            return false;
        }
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo("com.zg.cheyidao", PackageManager.GET_SIGNATURES);
            return "com.zg.cheyidao".equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    //安装apk
    private void installAPK(Uri apk) {
        Intent intents = new Intent();
        intents.setAction("android.intent.action.VIEW");
        intents.addCategory("android.intent.category.DEFAULT");
        intents.setType("application/vnd.android.package-archive");
        intents.setData(apk);
        // setData and setType each clear the other, so only this combined call leaves both the URI
        // and the APK MIME type set.
        intents.setDataAndType(apk,
                "application/vnd.android.package-archive");
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intents);
    }


    /**
     * This falls back to 0 when the package is not found, so any server code above 0 then counts
     * as newer.
     */
    private Integer getVerCode() {
        Integer versionCode = 0;
        try {
            versionCode = mContext.getPackageManager().getPackageInfo("com.zg.cheyidao", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


}
