/*
 * Lazy iterator serving three sequence kinds, chosen by constructor: a depth-first walk of a file
 * tree (kind 0), source elements whose predicate result equals an expected flag (kind 1), and
 * elements of a file sequence passed through a filter callback (kind 2). Each kind computes an
 * element only when hasNext or next needs one, parks it in a field and records in state whether it
 * is ready, so repeated hasNext calls consume nothing more. The walk keeps a stack of nodes,
 * popping each once it runs dry.
 */
package app.io.filetree;

import functions.Callback;

import sequences.ElementSequence;
import sequences.FileSequence;
import sequences.FilterSequence;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.io.FileWalkDirection;

public final class FileTreeWalkIterator implements Iterator, KMappedMarker {
    /**
     * Kind 0: 0 not yet computed, 1 a file parked, 2 finished, 3 failed mid-advance. Kinds 1 and
     * 2: -1 not yet computed, 1 an element parked, 0 exhausted.
     */
    public int state;
    public final ElementSequence config;
    /**
     * Fixed by the constructor; picks each method's branch and how config, stack and iterator are
     * cast.
     */
    public final int kind;
    // Kind 0: stack of directory nodes; kinds 1 and 2: the element to return next
    public Object stack;
    // Kind 0: the file to return next; kinds 1 and 2: the source iterator
    public Object iterator;

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                switch (this.state) {
                    case 0:
                        return this.advanceToFile();
                    case 1:
                        return true;
                    case 2:
                        return false;
                    // State 3 survives only if advanceToFile threw, so the iterator refuses
                    // further use.
                    default:
                        throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
                }
            case 1:
                // A second hasNext sees state 1 or 0 and pulls nothing more from the source.
                if (this.state == -1) {
                    this.advanceOnMatch();
                }

                return this.state == 1;
            default:
                if (this.state == -1) {
                    this.advanceFiltered();
                }

                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        Object element;
        switch (this.kind) {
            case 0:
                // hasNext already parked a file: return it and reset to 0 so the next call
                // advances.
                if (this.state == 1) {
                    this.state = 0;
                    return (File) this.iterator;
                }
                if (this.state == 2 || !this.advanceToFile()) {
                    throw new NoSuchElementException();
                }

                this.state = 0;
                return (File) this.iterator;
            case 1:
                if (this.state == -1) {
                    this.advanceOnMatch();
                }

                if (this.state == 0) {
                    throw new NoSuchElementException();
                }

                // Clearing the slot and resetting to -1 makes the following call pull a fresh
                // element.
                element = this.stack;
                this.stack = null;
                this.state = -1;
                return element;
            default:
                if (this.state == -1) {
                    this.advanceFiltered();
                }

                if (this.state == 0) {
                    throw new NoSuchElementException();
                }

                element = this.stack;
                this.stack = null;
                this.state = -1;
                return element;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public  FileTreeWalkIterator(FilterSequence config) {
        this.kind = 1;

        this.config = config;
        this.iterator = config.sequence.iterator();
        this.state = -1;
    }

    public FileTreeWalkIterator(FileSequence config) {
        this.kind = 2;

        this.config = config;
        this.iterator = config.files.iterator();
        this.state = -1;
    }

    /**
     * A directory root gets a walker node for the configured direction, a plain file one leaf
     * node; a path that is neither starts finished.
     */
    public  FileTreeWalkIterator(FileWalkConfig config) {
        this.kind = 0;

        this.config = config;
        ArrayDeque deque = new ArrayDeque();
        this.stack = deque;
        File root = (File) config.root;
        if (root.isDirectory()) {
            deque.push(this.newWalker(root));
        } else if (root.isFile()) {
            deque.push(new FileLeafNode(root));
        } else {
            this.state = 2;
        }
    }

    public final void advanceOnMatch() {
        while (true) {
            if (((Iterator) this.iterator).hasNext()) {
                Object element = ((Iterator) this.iterator).next();
                FilterSequence filterSequence = (FilterSequence) this.config;
                // Kept when the predicate result equals expected: with expected false, an element
                // whose predicate returns true is skipped.
                if (((Boolean) filterSequence.predicate.invoke(element)).booleanValue() != filterSequence.expected) {
                    continue;
                }

                this.stack = element;
                this.state = 1;
                break;
            }

            this.state = 0;
            break;
        }
    }

    /**
     * Parks the next source element with state 1 when the filter callback accepts it; otherwise
     * sets state 0.
     */
    public final void advanceFiltered() {
        if (((Iterator) this.iterator).hasNext()) {
            Object element = ((Iterator) this.iterator).next();
            if (((Boolean) ((Callback) ((FileSequence) this.config).filter).invoke(element)).booleanValue()) {
                this.state = 1;
                this.stack = element;
                return;
            }
        }

        this.state = 0;
    }

    /**
     * Kotlin's walk direction ordinal 0 (top-down) builds TopDownDirectoryNode, 1 (bottom-up)
     * BottomUpDirectoryNode.
     */
    public final DirectoryNode newWalker(File directory) {
        DirectoryNode walker;
        switch (((FileWalkDirection) ((FileWalkConfig) this.config).direction).ordinal()) {
            case 0:
                walker = new app.io.filetree.TopDownDirectoryNode(this, directory);
                break;
            case 1:
                walker = new app.io.filetree.BottomUpDirectoryNode(this, directory);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return walker;
    }

    public final boolean advanceToFile() {
        // Marked failed while working, so an exception thrown midway leaves the iterator unusable
        // rather than half-advanced.
        this.state = 3;

        File file;
        while (true) {
            ArrayDeque deque = (ArrayDeque) this.stack;
            FileNode topItem = (FileNode) deque.peek();
            if (topItem == null) {
                file = null;
                break;
            }

            File nextFile = topItem.nextFile();
            // A directory node that reports its own file yields it as an element; any other
            // directory becomes a new top node, walked before its parent resumes.
            if (nextFile != null) {
                // Descend into subdirectories; the depth is not limited
                if (!nextFile.equals(topItem.file) && nextFile.isDirectory() && deque.size() < Integer.MAX_VALUE) {
                    deque.push(this.newWalker(nextFile));
                } else {
                    file = nextFile;
                    break;
                }
            } else {
                // The top node is exhausted; popping it resumes its parent.
                deque.pop();
            }
        }

        if (file != null) {
            this.iterator = file;
            this.state = 1;
        } else {
            this.state = 2;
        }
        return this.state == 1;
    }
}
