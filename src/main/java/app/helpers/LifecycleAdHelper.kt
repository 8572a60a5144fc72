package app.helpers

import androidx.lifecycle.LifecycleOwner

/** The lifecycle owners the app-open ad manager was registered with (each kept once). */
object LifecycleAdHelper {
    @JvmStatic
    val owners: MutableSet<LifecycleOwner> = LinkedHashSet()

    @JvmStatic
    fun register(owner: LifecycleOwner) {
        owners.add(owner)
    }

    /** Appends separator and name to the base path in builder (TopicQueueComponent's cache directories). */
    @JvmStatic
    fun joinPath(builder: StringBuilder, separator: String, name: String): String =
        builder.append(separator).append(name).toString()
}
