package di

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.internal.GeneratedComponent

/**
 * Builder of the view-model component. The app has no @HiltViewModel classes, so the component
 * binds nothing beyond the handle and lifecycle it is given.
 */
class ViewModelComponentBuilderImpl : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null
    private var lifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        lifecycle = viewModelLifecycle
        return this
    }

    override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent {}
}
