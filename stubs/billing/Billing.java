// Stand-in for the pay services the app hands its trades to (Alipay and WeChat pay: billing
// services that no registry serves and that can't be reached here). It takes a trade as such a
// service does, checks it (known service, a trade number, an amount above zero) and answers how it
// ended. Nobody can pay here, so every valid trade ends unpaid, as when the buyer leaves the
// cashier; only a test can make it answer paid or pending (the fixture in src/test/java/billing).
package billing;

import java.math.BigDecimal;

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
        return answer;
    }
}
