// Type-correct stand-in for the Kotlin standard library's internal FilteringSequence named by
// FileTreeWalkIterator; only the fields it reads.
package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class FilterSequence extends ElementSequence {
    public Sequence<?> sequence;
    public boolean expected;
    public Function1<Object, Object> predicate;
}
