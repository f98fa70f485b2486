/*
 * The suspended state of performWithRetry. Its fields keep the retry loop's locals across
 * suspension. invokeSuspend stores the resumed result and re-enters performWithRetry with this
 * object, so the loop continues from its saved state.
 */
package unnamed;

@DebugMetadata(c = "com.zipoapps.premiumhelper.util.ErrorHandlingUtilsKt", f = "ErrorHandlingUtils.kt", l = {30}, m = "performWithRetry")
public final class PerformWithRetryContinuation<T> extends ContinuationImpl {
    public int attempt;
    public long delayMillis;
    public SuspendFunction block;
    public SuspendFunction onError;
    public RetryContext owner;
    public RetryJob job;
    public int maxRetries;

    public Object result;
    public int labelState;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Following the Kotlin coroutine convention, the sign bit marks that the call is resuming
        // through this continuation instead of starting fresh.
        this.labelState |= Integer.MIN_VALUE;
        return ErrorHandlingUtilsKt.performWithRetry(null, 0, 0L, null, null, this);
    }

    public PerformWithRetryContinuation() {
        super(null);
        throw null;
    }

    public PerformWithRetryContinuation(Continuation continuation) {
        super(continuation);
    }
}
