package billing;

/** Test fixture: makes the pay stand-in end valid trades as a buyer's payment would (reset after each test). */
public final class BillingAnswer {

    private BillingAnswer() {
    }

    public static void set(Billing.Outcome outcome) {
        Billing.answer = outcome;
    }

    public static void reset() {
        Billing.answer = Billing.Outcome.UNPAID;
    }
}
