package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/** The base of the app's own screens. */
public abstract class BaseActivity extends AppCompatActivity {
    private final List<MediaPermissionRequester> permissionRequesters = new ArrayList<>();
    private boolean notificationPermissionAsked;

    /** Back, from the system or a screen's own back button: a screen that asks before it exits is asked. */
    public void handleBack() {
        if (this instanceof NotificationPermissionCallback) {
            ((NotificationPermissionCallback) this).onExitRequested();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /** Once the screen shows, a screen that wants the notification permission asks for it. */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (this instanceof NotificationPermissionCallback && !notificationPermissionAsked) {
            notificationPermissionAsked = true;
            ((NotificationPermissionCallback) this).requestNotificationPermission(null);
        }
    }

    /** The request code under which this requester's answers come back. */
    int register(MediaPermissionRequester requester) {
        permissionRequesters.add(requester);
        return permissionRequesters.size();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode >= 1 && requestCode <= permissionRequesters.size()) {
            permissionRequesters.get(requestCode - 1).onResult(grantResults);
        }
    }
}
