/*
 * Base for a coroutine context element that is also a one-element context; get, minusKey and plus
 * keep the standard Element behaviour and match only against key.
 */
package coroutines

import kotlin.coroutines.CoroutineContext

abstract class AbstractCoroutineContextElement(
    override val key: CoroutineContext.Key<*>
) : CoroutineContext.Element {
    /**
     * With a single element, operation runs once: fold(acc, op) is op(acc, this).
     */
    override fun <R : Any?> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super.get(key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext  = super.minusKey(key)
    override fun plus(context: CoroutineContext): CoroutineContext  = super.plus(context)
}
