/*
 * Runs once the media permission is granted, and opens the photo gallery from the main menu.
 */
package unnamed;

import android.content.Intent;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.MainMenuActivity;
import com.prineren.screen.shortcut.overview.accessibility.notification.activity.MyPhotosActivity;

/** Media permission granted: the gallery opens. */
public final class GalleryPermissionCallback implements Runnable {
    public final MainMenuActivity activity;

    public GalleryPermissionCallback(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MyPhotosActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP keeps a gallery that is already on top from starting a second
        // time; that gallery gets the intent through onNewIntent instead.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
