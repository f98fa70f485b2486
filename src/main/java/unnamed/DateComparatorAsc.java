package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders files by last change, oldest first. kind: the number its callers pass, unused here. */
public final class DateComparatorAsc implements Comparator<File> {
    public final int kind;

    public DateComparatorAsc(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
