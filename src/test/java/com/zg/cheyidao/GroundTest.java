package com.zg.cheyidao;

import com.zg.cheyidao.app.BaseApp;
import com.zg.cheyidao.bean.bean.VINVerifyDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;
import com.zg.cheyidao.net.request.ApiRequest;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GroundTest extends BackendTest {

    @Test
    public void requestReachesTheBackendReplacement() throws Exception {
        assertTrue(context() instanceof BaseApp);
        login("1", 1);
        final AtomicReference<String> got = new AtomicReference<>();
        ApiRequest.getInstance().forTag("t")
                .url("http://api.autoparts.example/AppBV3/Buyer/getVinSeachQuthority.html")
                .post(new ApiRequestCallBack<VINVerifyDetail>() {
                    @Override
                    public void onSuccess(VINVerifyDetail data) {
                        got.set(data.getIs_card());
                    }
                });
        waitFor(() -> got.get() != null);
        assertEquals("1", got.get());
    }
}
