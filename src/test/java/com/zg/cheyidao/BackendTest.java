package com.zg.cheyidao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.utils.UserUtil;
import com.squareup.okhttp.Dispatcher;
import com.zg.cheyidao.net.MessageBus;
import com.zg.cheyidao.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import backend.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests run the app as Android does (the manifest's Application, then the screens) against the
 * backend replacement, started anew for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        settleRequests();
        leaveScreens();
        backend.stop();
        // Screens of a finished test are never destroyed (closing the last one exits the process),
        // so their event subscriptions are dropped here, or they would answer the next test's events.
        java.lang.reflect.Field listeners = com.zg.cheyidao.event.EventBus.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((java.util.List<?>) listeners.get(com.zg.cheyidao.event.EventBus.getInstance())).clear();
    }

    /** What a test class does with its screens and stand-ins after their requests have ended. */
    protected void leaveScreens() {
    }

    /**
     * Waits until the requests that this test's screens sent, on both request layers, have ended and
     * their answers have been handled: one still in flight when the backend stops would post its
     * failure into the next test.
     */
    private void settleRequests() throws Exception {
        Dispatcher okhttp = MessageBus.getInstance().getOkHttpClient().getDispatcher();
        ThreadPoolExecutor loopj = (ThreadPoolExecutor) HttpClient.getHttpClient().getThreadPool();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 3; ) {
            // a bounded run: a pull-to-refresh animation re-posts itself and would keep idle() going
            for (int i = 0; i < 100 && !main.isIdle(); i++) {
                main.runOneTask();
            }
            Thread.sleep(10);
            boolean busy = okhttp.getRunningCallCount() + okhttp.getQueuedCallCount() > 0
                    || loopj.getActiveCount() > 0 || !loopj.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
            if (busy && System.currentTimeMillis() > end) {
                fail("requests still running 10 s after the test");
            }
        }
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in as a seeded member, as the login screen leaves the session. */
    protected void login(String memberId, int role) {
        UserUtil.saveUserId(context(), memberId);
        UserSession.setRole(role);
    }

    /** Starts the launcher the way Android does: the manifest's MAIN/LAUNCHER activity. */
    protected Activity launch() throws ClassNotFoundException {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met within 10 s");
    }
}
