package unnamed;

import android.os.Environment;

import java.io.File;

/** The gallery's folder, where the camera window saves its photos, and the photo the viewer opens at. */
public final class ImageStorage {
    public static String directoryName = "Split Screen";
    public static int defaultPosition;

    private ImageStorage() {
    }

    public static File defaultDirectory() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), directoryName);
    }
}
