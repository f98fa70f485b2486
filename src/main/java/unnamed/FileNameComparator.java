/*
 * Orders files alphabetically by name, ignoring letter case; directory paths play no part.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator<File> {

    @Override
    public final int compare(File file, File file2) {
        return file.getName().compareToIgnoreCase(file2.getName());
    }
}
