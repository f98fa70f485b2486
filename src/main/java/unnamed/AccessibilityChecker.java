/*
 * Reports whether SplitScreenService is listed among the enabled accessibility services in the
 * secure settings.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.prineren.screen.shortcut.overview.accessibility.notification.service.SplitScreenService;

/** Whether the app's accessibility service is turned on in the system settings. */
public final class AccessibilityChecker {
    private AccessibilityChecker() {
    }

    public static boolean isServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // A null setting means nothing is listed, so the answer is false.
        if (enabled == null) {
            return false;
        }
        ComponentName service = new ComponentName(context, SplitScreenService.class);
        // The value is a colon-separated list of flattened component names, such as a/.X:b/.Y;
        // each entry is unflattened and compared with this app's service component.
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        for (String name : splitter) {
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }
}
