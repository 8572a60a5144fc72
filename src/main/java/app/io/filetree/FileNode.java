/*
 * Base tree node holding one file; nextFile returns null once the node is exhausted.
 */
package app.io.filetree;

import java.io.File;

public abstract class FileNode {
    public final File file;

    public FileNode(File file) {
        this.file = file;
    }

    public abstract File nextFile();
}
