package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.camerautils;

import android.hardware.Camera;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.Browser;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppContext;
import unnamed.ImageStorage;
import unnamed.ViewBinder;

/**
 * Floating camera window (the window hooks are Browser's, as Calculator's are): a live preview of
 * the camera while its surface exists, and a capture button that saves a JPEG into the gallery's
 * folder.
 */
public class CustomCamera extends Browser implements SurfaceHolder.Callback {
    public Camera camera;

    @Override
    public void createContent(FrameLayout view) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.camera_view, null);
        SurfaceView preview = (SurfaceView) ViewBinder.findView(R.id.sv_camera, rootView);
        preview.getHolder().addCallback(this);
        ViewBinder.findView(R.id.btn_capture, rootView).setOnClickListener(v -> capture());
        view.addView(rootView);
        // CAMERA, CAMERA_SCREEN, CAMERA_COUNT and CAMERA_HIDE are written each time a camera window is created.
        SharedPrefs.save(getApplicationContext(), "CAMERA", 0);
        SharedPrefs.save(getApplicationContext(), "CAMERA_SCREEN", true);
        SharedPrefs.save(getApplicationContext(), "CAMERA_COUNT", true);
        SharedPrefs.save(getApplicationContext(), "CAMERA_HIDE", true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // no camera, no permission, or another app holds it
            surfaceDestroyed(holder);
            Toast.makeText(this, R.string.ph_camera_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Takes a picture; the JPEG goes into ImageStorage.defaultDirectory() and the preview goes on. */
    public void capture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, taken) -> {
            File directory = ImageStorage.defaultDirectory();
            directory.mkdirs();
            File photo = new File(directory, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(data);
                Toast.makeText(this, R.string.ph_photo_saved, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            taken.startPreview();
        });
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_camera;
    }

    @Override
    public String getTitle() {
        return AppContext.context.getString(R.string.ph_camera);
    }
}
