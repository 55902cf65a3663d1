/*
 * Creates view models for ViewModelProvider. It looks up the requested class in an injected map of
 * providers and asks that provider for a new instance.
 */
package uz.ecma.ussdc20.viewmodles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Makes each view model from the Dagger provider registered for its class.
 */
class ViewModelProvideFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the exact class is matched; a class that was not registered throws
        // IllegalArgumentException.
        val creator = creators[modelClass] ?: throw IllegalArgumentException("unknown view model $modelClass")
        // The cast holds as long as each provider is registered under its own view model's class.
        return creator.get() as T
    }
}
