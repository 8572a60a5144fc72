// Type-correct stand-in for the Kotlin standard library's FileTreeWalk (its fields are private) named by
// FileTreeWalkIterator; only the fields it reads.
package app.io.filetree;

import sequences.ElementSequence;

public class FileWalkConfig extends ElementSequence {
    public Object root;
    public Object direction;
}
