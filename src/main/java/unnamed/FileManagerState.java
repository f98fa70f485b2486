package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

/** The file manager's state (folders opened, hidden files, sorting) and its file helpers. */
public final class FileManagerState {
    public final Stack<File> pathStack = new Stack<>();
    public boolean showHidden;
    /** "ASC", "DESC" or "NONE" */
    public String sortOrder = "ASC";
    /** "NAME" or "SIZE" */
    public String sortBy = "NAME";
    public boolean dateAscending;

    public void sortByName(List<File> list) {
        Collections.sort(list, new FileNameComparator());
    }

    /** The extension of the file name in path, in lower case with its leading dot (".png"); null when it has none. */
    public static String getExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : name.substring(dot).toLowerCase(Locale.ROOT);
    }

    /** Copies file (a folder with all it holds) into dir under its own name. */
    public static void copy(File file, File dir) throws IOException {
        File target = new File(dir, file.getName());
        if (file.isDirectory()) {
            if (!target.isDirectory() && !target.mkdirs()) {
                throw new IOException("Cannot create " + target);
            }
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child, target);
                }
            }
            return;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** Deletes file, a folder with all it holds; throws when a file can't be deleted. */
    public static void delete(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (!file.delete()) {
            throw new IOException("Cannot delete " + file);
        }
    }
}
