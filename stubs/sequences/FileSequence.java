// Type-correct stand-in for the Kotlin standard library's internal TakeWhileSequence named by
// FileTreeWalkIterator; only the fields it reads.
package sequences;

import kotlin.sequences.Sequence;

public class FileSequence extends ElementSequence {
    public Sequence<?> files;
    public Object filter;
}
