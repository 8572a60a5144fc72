// Type-correct stand-in for an ad SDK's video-cache internal type named by TopicQueueComponent; only its
// constructor (it orders files by last change, newest first).
package sorting;

import java.io.File;
import java.util.Comparator;

public class FileComparator implements Comparator<File> {
    public FileComparator(int kind) {}

    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
