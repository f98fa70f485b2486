/*
 * Captures a key and a Bundle so that a later run can pass both to the extraCallback held by the
 * given CallbackProxy.
 */
package unnamed;

import android.os.Bundle;

public final class ExtraCallbackRunnable implements Runnable {
    public final CallbackProxy this$0;
    public final String val$key;
    public final Bundle val$result;

    public ExtraCallbackRunnable(CallbackProxy this$0, String str, Bundle bundle) {
        this.this$0 = this$0;
        this.val$key = str;
        this.val$result = bundle;
    }

    @Override
    public final void run() {
        this.this$0.extraCallback.extraCallback(this.val$key, this.val$result);
    }
}
