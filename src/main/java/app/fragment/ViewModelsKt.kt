package app.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private const val DEFAULT_KEY = "ru.zenvinex.BaseViewModelProvider.DefaultKey"

/**
 * Local and anonymous classes have no canonical name, so they are rejected before any key is
 * built.
 */
fun <T : ViewModel> defaultKeyFor(modelClass: Class<T>): String {
    val canonicalName = modelClass.canonicalName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    return "$DEFAULT_KEY:$canonicalName"
}

/**
 * The key that a view model of [modelClass] is kept under in its store, the same as [defaultKeyFor]
 * gives, so a screen that asks for it finds the one another screen made.
 */
fun <T : ViewModel> viewModelKey(modelClass: Class<T>): String = defaultKeyFor(modelClass)

fun <T : ViewModel> getViewModel(storeOwner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, modelClass: Class<T>): T {
    return ViewModelProvider(storeOwner, factory).get(defaultKeyFor(modelClass), modelClass)
}

/**
 * The view model of [modelClass] kept by this owner (a fragment or an activity), made by [factory]
 * on first use.
 */
@JvmName("getOwnViewModel")
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(factory: ViewModelProvider.Factory, modelClass: Class<T>): T =
    getViewModel(this, factory, modelClass)

/**
 * The view model of type [T] kept by this owner, made by [factory] on first use.
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.getViewModel(factory: ViewModelProvider.Factory): T =
    getViewModel(this, factory, T::class.java)
