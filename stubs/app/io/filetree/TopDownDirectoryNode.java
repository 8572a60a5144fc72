// Type-correct stand-in for the Kotlin standard library's private FileTreeWalk.TopDownDirectoryState named by
// FileTreeWalkIterator; only its constructor.
package app.io.filetree;

import java.io.File;

public final class TopDownDirectoryNode extends DirectoryNode {
    public TopDownDirectoryNode(FileTreeWalkIterator walker, File directory) {
        super(directory);
    }

    @Override
    public File nextFile() {
        return null;
    }
}
