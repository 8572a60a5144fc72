package coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Mode 0 joins the elements into a comma-separated string; any other mode merges each element
// into the accumulated context, keeping the continuation interceptor apart from the rest.
internal class ContextReducer(val mode: Int) :
    (Any, CoroutineContext.Element) -> Any {
    override operator fun invoke(acc: Any, element: CoroutineContext.Element): Any {
        if (mode == 0) {
            val text = acc as String
            return if (text.length == 0) element.toString() else text + ", " + element
        }
        // Removing the element's key first lets the new element replace any existing element with
        // the same key.
        val minusKey = (acc as CoroutineContext).minusKey(element.key)
        if (minusKey == EmptyCoroutineContext) {
            return element
        }

        // The interceptor is pulled out and wrapped around the rest. For example, adding B to {A,
        // I} gives CombinedContext(I, CombinedContext(B, A)).
        val interceptor = minusKey[ContinuationInterceptor]

        return if (interceptor == null) minusKey + element else {
            val minusContinuation = minusKey.minusKey(ContinuationInterceptor)
            when (minusContinuation) {
                EmptyCoroutineContext -> {
                    element + interceptor
                }
                else -> {
                    minusContinuation + element + interceptor
                }
            }
        }
    }
}
