package di

import adinjectors.BaseNativeFragment_GeneratedInjector
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent
import fragmentinjectors.BaseFragment_GeneratedInjector
import fragmentinjectors.PurchaseAppFragment_GeneratedInjector

/**
 * One fragment's component: the injector the Hilt_* fragments cast their component to (they read
 * singletonComponent), and the view-model entry point (no @HiltViewModel classes, so the default
 * factory makes every view model).
 */
class FragmentComponentImpl(
    @JvmField val singletonComponent: SingletonComponentImpl,
    @JvmField val parentComponent: ActivityComponentImpl,
    @JvmField val fragment: Fragment
) : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
    BaseFragment_GeneratedInjector, BaseNativeFragment_GeneratedInjector, PurchaseAppFragment_GeneratedInjector {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptySet(), ViewModelComponentBuilderImpl())
}
