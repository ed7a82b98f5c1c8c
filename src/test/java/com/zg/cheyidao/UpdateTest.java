/*
 * Drives the app's update flow through Robolectric. Each test opens the older home, which asks the
 * backend for the newest version and, when that is newer, shows a dialog; accepting it queues a
 * DownloadManager request, and the test then fakes the finished file and the completion broadcast
 * before checking which activity the app starts. The @Before method clears UpdateHelper's static
 * state and gives the installed package a signature, so every test behaves as a fresh process
 * whose check can run again. downloadAndFinish returns the next started intent, which the first
 * two tests inspect, while the third edits the backend's version row so that no update is offered.
 */
package com.zg.cheyidao;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.zg.cheyidao.activity.MainActivity_;
import com.zg.cheyidao.utils.UpdateHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The app update, as the older home starts it: the check against the backend's newest version, the download, and the package check before install. */
public class UpdateTest extends BackendTest {

    /**
     * The installed package and the downloaded archive carry this same signature, so the first two
     * tests differ only in the archive's package name.
     */
    private static final Signature APP_SIGNATURE = new Signature("3082");

    private ActivityController<MainActivity_> home;

    /** UpdateHelper checks once per process; each test is a new start of the app. */
    @Before
    public void newProcess() throws Exception {
        // Reflection sets these four static fields of UpdateHelper to null; without this, state
        // left by an earlier test would carry over into the next one.
        for (String name : new String[]{"helper", "mContext", "receiver", "dialog"}) {
            Field field = UpdateHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).signatures =
                new Signature[]{APP_SIGNATURE};
    }

    /** Opens the older home (as logging out does), which starts the update check. */
    private Activity home() {
        // setup() takes the activity through create, start and resume, which starts the update
        // check. The controller is kept in the home field so a test can destroy it later.
        home = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(context()).get()).setup();
        return home.get();
    }

    /** Accepts the update, lets the download of the given archive finish, and returns what the app then starts. */
    private Intent downloadAndFinish(String archivePackage) throws Exception {
        Activity screen = home();
        // The check runs asynchronously, so the test waits for the dialog before clicking its
        // positive button. Idling the main looper then runs the work queued by that click.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DownloadManager downloads = (DownloadManager) context().getSystemService(Activity.DOWNLOAD_SERVICE);
        // Takes the first queued request; the URI assertion ties it to the download address in the
        // backend's version row.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals("http://download.example/app-2.apk", request.getUri().toString());
        // Nothing is really downloaded, so the test writes a short non-empty file at the request's
        // destination and registers archive info for that path by hand.
        File apk = new File(request.getDestination().getPath());
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K', 3, 4});
        }
        PackageInfo archive = new PackageInfo();
        archive.packageName = archivePackage;
        archive.signatures = new Signature[]{APP_SIGNATURE};
        shadowOf(context().getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        // The status is set before the broadcast so that whatever the receiver reads for this
        // request already shows success. Idling the looper then delivers the broadcast.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        context().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        // This is null when nothing was started, which is what the other-package test asserts.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalled() throws Exception {
        Intent install = downloadAndFinish("com.zg.cheyidao");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aDownloadOfAnotherPackageIsNotInstalled() throws Exception {
        assertNull(downloadAndFinish("com.example.other"));
    }

    @Test
    public void noDialogWhenTheInstalledVersionIsTheNewest() throws Exception {
        // Setting versionNo to "1" on the first row of the versions table keeps the backend's
        // newest version from being newer than the installed one, so neither a dialog nor a
        // download request should follow.
        JsonObject version = backend.table("versions").get(0).getAsJsonObject();
        version.addProperty("versionNo", "1");
        home();
        // Registration of the download receiver shows that the check has run, so waiting for it
        // keeps the assertions from running too early.
        waitFor(this::downloadReceiverRegistered);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, shadowOf((DownloadManager) context().getSystemService(Activity.DOWNLOAD_SERVICE)).getRequestCount());
        home.destroy();
        assertFalse(downloadReceiverRegistered());
        // a later home (after logging out again) checks no more, and closing it unregisters nothing
        home();
        home.destroy();
    }

    /**
     * Scans every receiver registered on the application and returns true at the first filter with
     * ACTION_DOWNLOAD_COMPLETE, or false if there is none.
     */
    private boolean downloadReceiverRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                return true;
            }
        }
        return false;
    }
}
