package coroutines

import functions.Operation
import utils.BundleUtils

/**
 * Acts as a context holding only this element. fold calls operation once with this, and key
 * lookups and merges go through BundleUtils.
 */
abstract class AbstractCoroutineContextElement(
    override val key: ContextKey<*>
) : CoroutineContextElement {
    override fun <R : Any?> fold(initial: R, operation: Operation<R, CoroutineContextElement, R>): R = operation(initial, this)

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContextElement?> get(contextKey: ContextKey<E>): E? = BundleUtils.getElement(this, contextKey) as E?

    override fun minusKey(contextKey: ContextKey<*>): CoroutineContext  = BundleUtils.minusElementKey(this, contextKey)
    override fun plus(context: CoroutineContext): CoroutineContext  = BundleUtils.plusContext(this,context)
}
