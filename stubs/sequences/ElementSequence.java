// Type-correct stand-in for the Kotlin standard library's internal sequence base named by
// FileTreeWalkIterator; only its type is used.
package sequences;

public class ElementSequence {}
