/*
 * Picks the storage permission the gallery needs on the running Android version, and checks
 * whether the app holds it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/** The permissions that the gallery needs to read images. */
public final class MediaPermissionUtils {
    private MediaPermissionUtils() {
    }

    public static String[] getPermissions() {
        // From API 33 (TIRAMISU) images need READ_MEDIA_IMAGES, and below that
        // READ_EXTERNAL_STORAGE covers them, so the array always has exactly one entry.
        return new String[] {Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE"};
    }

    public static boolean hasPermissions(Context context) {
        for (String permission : getPermissions()) {
            if (!PermissionChecker.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
