package initializers

import app.ads.LanguageAdapter
import app.ui.callbacks.CallbackAdapter
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.LanguageFragment

/**
 * Creates a fragment's lazily built member; [kind] says which one and [target] is the fragment.
 * 3: the language list adapter, whose picks set the fragment's language code (CallbackAdapter
 * kind 2).
 */
class FragmentLazyInitializer(val target: Any?, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> {
            val fragment = target as LanguageFragment
            LanguageAdapter(fragment.preferences(), CallbackAdapter(fragment, 2))
        }
        else -> throw IllegalArgumentException("No lazy member of kind $kind")
    }
}
