// Type-correct stand-in for the Kotlin standard library's private FileTreeWalk.BottomUpDirectoryState named by
// FileTreeWalkIterator; only its constructor.
package app.io.filetree;

import java.io.File;

public final class BottomUpDirectoryNode extends DirectoryNode {
    public BottomUpDirectoryNode(FileTreeWalkIterator walker, File directory) {
        super(directory);
    }

    @Override
    public File nextFile() {
        return null;
    }
}
