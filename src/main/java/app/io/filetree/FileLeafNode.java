/*
 * Tree node for a single regular file: it returns its file once, then reports exhaustion with
 * null.
 */
package app.io.filetree;

import java.io.File;

public final class FileLeafNode extends FileNode {

    public boolean visited;

    public FileLeafNode(File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        if (this.visited) {
            return null;
        }
        this.visited = true;
        return this.file;
    }
}
