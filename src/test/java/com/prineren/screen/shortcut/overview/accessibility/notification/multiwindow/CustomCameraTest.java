/*
 * Runs the CustomCamera window service under Robolectric. The service is started with
 * MultiStandOutService's intent for window 0, and its window view is taken from the manager's
 * windowsByClass map. The test fires the preview surface's callbacks by hand to start the camera.
 * A capture click must then write one JPEG into ImageStorage's directory while the preview keeps
 * running.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.camerautils.CustomCamera;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.services.MultiStandOutService;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;

import unnamed.ImageStorage;

@RunWith(RobolectricTestRunner.class)
public class CustomCameraTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeWindows() {
        // windowsByClass is reached through a static field, so windows left in it would be seen by
        // later tests.
        MultiStandOutService.manager.windowsByClass.clear();
    }

    @Test
    public void previewRunsAndACaptureSavesAJpegIntoTheGalleryFolder() {
        // create followed by startCommand(0, 1) delivers a start with flags 0 and start id 1; the
        // window is open once the command returns.
        CustomCamera camera = Robolectric.buildService(CustomCamera.class,
                MultiStandOutService.createIntent(app, CustomCamera.class, 0)).create().startCommand(0, 1).get();
        View window = MultiStandOutService.manager.windowsByClass.get(CustomCamera.class).get(0);
        // The service saves CAMERA_SCREEN as true once the camera window is open.
        assertTrue(SharedPrefs.getBoolean(app, "CAMERA_SCREEN", false));

        // The surface comes up: Robolectric's camera shadow stands in for the device
        SurfaceView preview = window.findViewById(R.id.sv_camera);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The fake surface never calls back on its own, so each registered callback gets
        // surfaceCreated, and that starts the preview.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(shadowOf(camera.camera).isPreviewing());

        window.findViewById(R.id.btn_capture).performClick();
        File[] photos = ImageStorage.defaultDirectory().listFiles();
        // Exactly one file in the folder shows that the capture wrote once.
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName().endsWith(".jpg"));
        assertTrue(shadowOf(camera.camera).isPreviewing());
    }
}
