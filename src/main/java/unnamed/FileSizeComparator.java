package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders files by size, largest first. kind: the number its callers pass, unused here. */
public final class FileSizeComparator implements Comparator<File> {
    public final int kind;

    public FileSizeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(File file, File file2) {
        return Long.compare(file2.length(), file.length());
    }
}
