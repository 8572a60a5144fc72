/*
 * Abstract base for tree nodes that walk a directory's contents.
 */
package app.io.filetree;

import java.io.File;

/**
 * Fixes the file type passed to the FileNode constructor as a directory.
 */
public abstract class DirectoryNode extends FileNode {
    public DirectoryNode(File directory) {
        super(directory);
    }
}
