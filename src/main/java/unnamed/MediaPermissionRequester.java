package unnamed;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/** Asks for a set of runtime permissions and runs the callback that fits the answer. */
public class MediaPermissionRequester {
    public final BaseActivity activity;
    public final String[] permissions;
    private final int requestCode;
    public Runnable onGranted;
    public Runnable onDenied;
    public Runnable onPermanentlyDenied;

    public MediaPermissionRequester(BaseActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = activity.register(this);
    }

    /** Runs onGranted at once when every permission is held, else asks the system. */
    public void request() {
        for (String permission : permissions) {
            if (!PermissionChecker.hasPermission(activity, permission)) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        run(onGranted);
    }

    void onResult(int[] grantResults) {
        boolean granted = grantResults.length == permissions.length;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            run(onGranted);
            return;
        }
        // Once the user has chosen "don't ask again", the system gives no rationale any more.
        for (String permission : permissions) {
            if (!PermissionChecker.hasPermission(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                run(onPermanentlyDenied);
                return;
            }
        }
        run(onDenied);
    }

    private static void run(Runnable callback) {
        if (callback != null) {
            callback.run();
        }
    }
}
