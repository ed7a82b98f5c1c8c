/*
 * Checks the shared ground under the other tests. It covers how the response envelope turns into
 * success or failure, and that requests carry the logged-in member to the backend replacement. It
 * also covers how roles map onto the seller flag, and that the backend setting swaps only the host
 * of a URL.
 */
package com.zg.cheyidao;

import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.utils.SPUtils;
import com.zg.cheyidao.bean.bean.VINVerifyDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;
import com.zg.cheyidao.net.request.ApiRequest;
import com.zg.cheyidao.util.UserSession;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the shared ground rests on: the envelope, the session's roles, the backend setting. */
public class GroundTest extends BackendTest {

    /**
     * Callback that records its last outcome as text; the atomic reference lets the test thread
     * read an answer delivered from a network request.
     */
    static class Probe extends ApiRequestCallBack<VINVerifyDetail> {
        final AtomicReference<String> got = new AtomicReference<>();

        @Override
        public void onSuccess(VINVerifyDetail data) {
            got.set("ok " + data.getIs_card());
        }

        @Override
        public void onFailure(String message) {
            got.set("fail " + message);
        }
    }

    @Test
    public void envelopeResultAboveZeroIsSuccessElseItsMessage() throws Exception {
        Probe probe = new Probe();
        // A result above zero hands the data to onSuccess. Result 0 passes the envelope's message
        // to onFailure, and a body that is not JSON fails with a fixed server-data-error message.
        probe.onResponse("{\"result\":1,\"message\":\"\",\"data\":{\"is_card\":\"1\"}}");
        assertEquals("ok 1", probe.got.get());
        probe.onResponse("{\"result\":0,\"message\":\"请先登录\"}");
        assertEquals("fail 请先登录", probe.got.get());
        probe.onResponse("<html>");
        assertEquals("fail 服务器数据错误", probe.got.get());
    }

    @Test
    public void requestCarriesTheLoggedInMemberToTheBackend() throws Exception {
        Probe probe = new Probe();
        ApiRequest.getInstance().forTag("t")
                .url("http://api.autoparts.example/AppBV3/Buyer/getVinSeachQuthority.html").post(probe);
        // Before any login the backend answers with the login-required message; after logging in
        // as member 2, the same request succeeds with is_card 0.
        waitFor(() -> probe.got.get() != null);
        assertEquals("fail 请先登录", probe.got.get());

        login("2", UserSession.ROLE_AUTHENTICATED_BUYER);
        Probe second = new Probe();
        ApiRequest.getInstance().forTag("t")
                .url("http://api.autoparts.example/AppBV3/Buyer/getVinSeachQuthority.html").post(second);
        waitFor(() -> second.got.get() != null);
        assertEquals("ok 0", second.got.get());
    }

    @Test
    public void rolesAndTheSellerFlagTheOlderScreensRead() {
        assertFalse(UserSession.isLogin());
        // Role 3 makes the session logged in and a seller, and also stores is_seller in shared
        // preferences for screens that read that flag. Switching to a buyer role clears isSeller.
        login("3", UserSession.ROLE_SELLER);
        assertTrue(UserSession.isLogin());
        assertEquals(3, UserSession.getRole());
        assertTrue(UserSession.isSeller());
        assertTrue((Boolean) SPUtils.get(context(), "is_seller", false));
        UserSession.setRole(UserSession.ROLE_AUTHENTICATED_BUYER);
        assertFalse(UserSession.isSeller());
    }

    @Test
    public void backendSettingReplacesOnlyTheHost() {
        // The backend URL replaces only the scheme and host; the path and query stay as they were.
        assertEquals(backend.url() + "/AppBV3/Buyer/x.html?a=1",
                HttpClient.resolve("http://api.shop.example/AppBV3/Buyer/x.html?a=1"));
        // Once the backend stops, URLs resolve unchanged.
        backend.stop();
        assertEquals("http://api.shop.example/AppBV3/Buyer/x.html",
                HttpClient.resolve("http://api.shop.example/AppBV3/Buyer/x.html"));
    }
}
