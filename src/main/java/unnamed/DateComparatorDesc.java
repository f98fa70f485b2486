package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders files by last change, newest first. kind: the number its callers pass, unused here. */
public final class DateComparatorDesc implements Comparator<File> {
    public final int kind;

    public DateComparatorDesc(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(File file, File file2) {
        return Long.compare(file2.lastModified(), file.lastModified());
    }
}
