/*
 * Drives the launcher screen against the backend replacement. It covers what the screen loads for
 * a logged-in member, the first-run guide, and the exit confirmation. It also covers where the
 * buttons lead with and without a login, and what a VIN search answers. Screens are started as
 * Android does through launch, and waitFor covers answers that arrive on network threads.
 */
package com.zg.cheyidao;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zg.cheyidao.activity.MainSetActivity_;
import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.util.UserSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: what it shows from the backend, and where its buttons go. */
public class LauncherTest extends BackendTest {

    /**
     * Reads the text of an AlertDialog's standard message view.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void showsTheMembersUnreadCountHotBrandsAndTheNewVersion() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        Activity launcher = launch();
        final TextView count = (TextView) launcher.findViewById(R.id.message_number);
        final RecyclerView brands = (RecyclerView) launcher.findViewById(R.id.brands_recycler_view);
        // The unread badge and the brands list are both filled from backend answers, so the test
        // waits for both before checking that member 1 has 2 unread messages and 4 hot brands.
        waitFor(() -> count.getVisibility() == View.VISIBLE && brands.getAdapter() != null);
        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.message_list_number).getVisibility());
        assertEquals(4, brands.getAdapter().getItemCount());
        // The new-version dialog comes from its own request and may arrive later than the rest.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(message((AlertDialog) ShadowDialog.getLatestDialog()).startsWith("发现新版本2"));
    }

    @Test
    public void guideStepsThroughItsFourPicturesOnce() throws Exception {
        Activity launcher = launch();
        View guide = launcher.findViewById(R.id.guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Four taps step through the four pictures and hide the guide. The second launch shows it
        // stays hidden, so the guide is remembered between launches.
        for (int i = 0; i < 4; i++) {
            guide.performClick();
        }
        assertEquals(View.GONE, guide.getVisibility());
        assertEquals(View.GONE, launch().findViewById(R.id.guide).getVisibility());
    }

    @Test
    public void backAsksBeforeExitingAndCancelStays() throws Exception {
        Activity launcher = launch();
        launcher.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出示例应用吗？", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets any work queued by the button run before the dialog and
        // activity are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void buttonsGoToLoginUntilLoggedInThenToTheirScreens() throws Exception {
        Activity launcher = launch();
        launcher.findViewById(R.id.main_page).performClick();
        // getNextStartedActivity consumes the intent, so the later call sees only the start made
        // after login.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());

        login("1", UserSession.ROLE_BUYER);
        launcher.findViewById(R.id.main_page).performClick();
        assertEquals(MainSetActivity_.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vinSearchChecksTheRightToSearchThenTheVin() throws Exception {
        login("1", UserSession.ROLE_BUYER);
        Activity launcher = launch();
        final EditText vin = (EditText) launcher.findViewById(R.id.et_vin);
        vin.setText("LSVAB1234");
        launcher.findViewById(R.id.btn_search_vin_code).performClick();
        // The error appears only after an answer comes back from a network thread, so the test
        // waits for it rather than checking right after the click.
        waitFor(() -> vin.getError() != null);
        assertEquals("请输入17位VIN码", vin.getError().toString());
    }

    @Test
    public void withoutTheRightToSearchItOffersMembership() throws Exception {
        login("2", UserSession.ROLE_AUTHENTICATED_BUYER);
        Activity launcher = launch();
        ((EditText) launcher.findViewById(R.id.et_vin)).setText("LSVAB1234567890AB");
        launcher.findViewById(R.id.btn_search_vin_code).performClick();
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity to read.
        // Member 2 is sent to the membership application page in a browser, with its member id in
        // the URL.
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent browser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().contains("/vip/apply.html?memberId=2"));
    }
}
