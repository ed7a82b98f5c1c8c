// Stand-in for the pay services the app hands its trades to (Alipay and WeChat pay: billing
// services that no registry serves and that can't be reached here). It takes a trade as such a
// service does, checks it (known service, a trade number, an amount above zero) and answers how it
// ended. Nobody can pay here, so every valid trade ends unpaid, as when the buyer leaves the
// cashier; only a test can make it answer paid or pending (the fixture in src/test/java/billing).
// A paid trade is told to the merchant's server as the services' notice does (a form post naming the
// trade, to the server the cheyidao.api setting names), before the answer is given.
package billing;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class Billing {

    public static final String ALIPAY = "alipay";
    public static final String WECHAT = "wechat";

    /** How a trade ended: paid, still being confirmed by the service, left unpaid, or refused as invalid. */
    public enum Outcome { PAID, PENDING, UNPAID, REFUSED }

    /** What a valid trade ends as; changed by the test fixture alone. */
    static Outcome answer = Outcome.UNPAID;

    private Billing() {
    }

    /** Presents one trade to the service and waits for its end, as the services' pay calls do (not on the main thread). */
    public static Outcome pay(String channel, String outTradeNo, String subject, String amount) {
        if (!ALIPAY.equals(channel) && !WECHAT.equals(channel) || outTradeNo == null || outTradeNo.isEmpty()) {
            return Outcome.REFUSED;
        }
        try {
            if (new BigDecimal(amount).signum() <= 0) {
                return Outcome.REFUSED;
            }
        } catch (RuntimeException e) {
            return Outcome.REFUSED;
        }
        if (answer == Outcome.PAID) {
            notifyPaid(channel, outTradeNo);
        }
        return answer;
    }

    /** The service's notice of a paid trade to the merchant's server; none when no server is set. */
    private static void notifyPaid(String channel, String outTradeNo) {
        String api = System.getProperty("cheyidao.api");
        if (api == null) {
            return;
        }
        try {
            HttpURLConnection notice = (HttpURLConnection) new URL(api + "/AppBV3/Buyer/payNotify.html").openConnection();
            notice.setDoOutput(true);
            try (OutputStream out = notice.getOutputStream()) {
                out.write(("channel=" + channel + "&out_trade_no=" + URLEncoder.encode(outTradeNo, "UTF-8")
                        + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
            }
            notice.getResponseCode();
        } catch (IOException e) {
            // the server is not reached: the trade stays unmarked there, as with a lost notice
        }
    }
}
