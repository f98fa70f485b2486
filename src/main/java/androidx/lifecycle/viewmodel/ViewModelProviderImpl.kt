/*
 * Returns the view model stored under a key, or has the factory build one when the stored entry
 * does not match the requested class. The store's map is read first and written back after
 * creation. Any entry that the new instance replaces is cleared.
 */
package androidx.lifecycle.viewmodel

import unnamed.ViewModel
import unnamed.ViewModelCallback
import unnamed.ViewModelFactory
import unnamed.ViewModelKeyHolder
import unnamed.ViewModelReflection
import unnamed.ViewModelStore
import unnamed.KClassRef

class ViewModelProviderImpl(
    val store: ViewModelStore,
    val factory: ViewModelFactory,
    val extras: CreationExtras
) {
    fun <T : ViewModel> getViewModel(modelClass: KClassRef<T>, key: String): T {
        val map = store.map
        // A stored entry that passes modelClass.isInstance is reused, and a factory that also
        // implements ViewModelCallback is told of the reuse.
        map[key].let { viewModel ->
            if (modelClass.isInstance(viewModel)) {
                if (factory is ViewModelCallback) {
                    (factory as ViewModelCallback).onViewModelReused(viewModel!!)
                }
                return viewModel as T
            } else {
                val creationExtras = MutableCreationExtras(extras)
                // The key goes into a new MutableCreationExtras built from extras, so the factory
                // can read which key it is creating for.
                creationExtras.map[ViewModelKeyHolder.key] = key
                // A factory without the newer create method throws AbstractMethodError, so
                // creation falls back to the Java-class overload with extras, then without extras.
                return try {
                    factory.create(modelClass, creationExtras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(ViewModelReflection.toJavaClass(modelClass), creationExtras)
                    } catch (e: AbstractMethodError) {
                        factory.create(ViewModelReflection.toJavaClass(modelClass))
                    }
                }.also { newViewModel ->
                    map.put(key, newViewModel)?.clear()
                }
            }
        }
    }
}
