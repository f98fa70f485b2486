/*
 * Filters the files of the gallery folder. Kind 1 accepts regular files whose names end in .jpg,
 * .jpeg or .png, and every other kind accepts nothing.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/** The file filter of the gallery's folder: kind 1 takes the image files. */
public final class ImageFileFilter implements FileFilter {
    public final int kind;

    public ImageFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        switch (kind) {
            case 1:
                // The name is lowercased with Locale.ROOT so that IMG.JPG matches too, whatever
                // the device locale.
                String name = file.getName().toLowerCase(Locale.ROOT);
                return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
            default:
                return false;
        }
    }
}
