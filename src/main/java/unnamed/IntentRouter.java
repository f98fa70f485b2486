/*
 * A callback contract for receiving intent pairs, named boolean flags and route events.
 */
package unnamed;

import android.content.Intent;

public interface IntentRouter {

    void onIntentPair(IntentOptionsPair<? extends Intent,? extends Intent> intentPair);

    void setFlag(String flag, boolean value);

    void onEvent(RouteEvent event);
}
