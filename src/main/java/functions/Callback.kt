package functions

/** A callback taking one value and returning a result (Unit when it has none). */
fun interface Callback {
    fun invoke(p1: Any?): Any?
}
