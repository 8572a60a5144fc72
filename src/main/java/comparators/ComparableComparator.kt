/*
 * Compares Comparable values in natural order when order is 0, and in reversed order for any other
 * value.
 */
package comparators

import java.util.Comparator

internal class ComparableComparator(val order: Int) : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = when(order){
        0 ->  { a.compareTo(b)  }
        else ->  { b.compareTo(a) }
    }

    /**
     * Returns the opposite shared instance; any nonzero order, like 1, maps to NATURAL.
     */
    override fun reversed(): Comparator<Comparable<Any>> = when(order){
        0 -> REVERSED
        else -> NATURAL
    }

    companion object {
        val NATURAL: Comparator<Comparable<Any>> = ComparableComparator(0)
        val REVERSED: Comparator<Comparable<Any>> = ComparableComparator(1)
    }
}
