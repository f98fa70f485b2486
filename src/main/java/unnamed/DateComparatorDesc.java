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
    public final int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
