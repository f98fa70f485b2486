/*
 * Implements the SDK's callback for fetched deferred app link data; it is built with a
 * continuation handle.
 */
package unnamed;

import com.facebook.applinks.AppLinkData;

public final class AppLinkCompletion implements AppLinkData.CompletionHandler {
    public AppLinkCompletion(ContinuationHandle cancellableContinuation) {
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
    }
}
