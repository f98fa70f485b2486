package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders files by size, smallest first. kind: the number its callers pass, unused here. */
public final class SizeComparator implements Comparator<File> {
    public final int kind;

    public SizeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(File first, File second) {
        return Long.compare(first.length(), second.length());
    }
}
