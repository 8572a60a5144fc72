package utils

import android.os.Bundle
import androidx.core.os.bundleOf
import coroutines.ContextReducer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Builds navigation argument bundles from key/value pairs; also holds the lookups a single
 * coroutine-context element does on itself (get, minusKey, plus).
 */
object BundleUtils {
    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** The element itself when it has [key], else null. */
    @JvmStatic
    fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
        if (element.key == key) element else null

    /** Nothing is left when the element has [key]; otherwise the element stays. */
    @JvmStatic
    fun minusElementKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        if (element.key == key) EmptyCoroutineContext else element

    /** The element with [context] added (the context's elements replace one with the same key). */
    @JvmStatic
    fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) element
        else context.fold(element as Any, ContextReducer(1)) as CoroutineContext
}
