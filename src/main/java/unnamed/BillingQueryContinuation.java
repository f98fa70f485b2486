/*
 * Keeps the state of a suspended product-details query between resumptions: the fields hold its
 * locals, its result and its resume label. invokeSuspend stores the result and calls the billing
 * query again with this continuation.
 */
package unnamed;

@DebugMetadata(c = "com.zipoapps.premiumhelper.billing.Billing", f = "Billing.kt", l = { 266, 281 }, m = "queryProductDetails")
public final class BillingQueryContinuation extends ContinuationImpl {
    public String productType;
    public Billing billingRef;
    public String productId;
    public Object result;
    public int label;
    public final Billing billing;

    public BillingQueryContinuation(final Billing billing, final ContinuationImpl continuation) {
        super(continuation);
        this.billing = billing;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit on the label tells the re-entered query that it is resuming this
        // continuation rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        // reads the static field so that Billing is initialized
        final KProperty<Object>[] delegatedProperties = Billing.delegatedProperties;
        return this.billing.queryProductDetails(null, null, null, this);
    }
}
