/*
 * Holds the suspended state of the exit-ad loading method: the caller's completion goes to the
 * superclass, while result and label keep the latest resume value and progress. On each resume,
 * invokeSuspend stores the value, flags label and calls that method again with this object as its
 * continuation.
 */
package unnamed;

@ContinuationMetadata(c = "com.zipoapps.ads.exitads.ExitAds", f = "ExitAds.kt", l = {398}, m = "loadNativeAppLovinExitAd")
public final class ExitAdsContinuation extends SuspendContinuation {
    public ExitAdsManager ads;
    public Object result;
    public int label;
    public final ExitAdsManager exitAds;

    public ExitAdsContinuation(ExitAdsManager exitAds, SuspendContinuation completion) {
        super(completion);
        this.exitAds = exitAds;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        DelegatedProperty<Object>[] properties = ExitAdsManager.delegatedProperties;
        return this.exitAds.loadNativeAppLovinExitAd(null, this);
    }
}
