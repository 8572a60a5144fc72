/*
 * Each fragmentComponentBuilder call returns its own builder. fragment must be called before
 * build, which passes the shared singleton component and this activity component on to the
 * fragment's component.
 */
package di

import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * One activity's component: what Hilt's FragmentComponentManager asks the host activity for. It
 * builds a FragmentComponentImpl for each fragment of the activity.
 */
class ActivityComponentImpl(
    @JvmField val singletonComponent: SingletonComponentImpl,
    @JvmField val activity: Activity
) : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    /**
     * A new builder per call, so builders for different fragments never share a stored fragment.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = fragment
            return this
        }

        // checkNotNull throws IllegalStateException if build runs before fragment was set.
        override fun build(): FragmentComponent =
            FragmentComponentImpl(singletonComponent, this@ActivityComponentImpl, checkNotNull(fragment))
    }
}
