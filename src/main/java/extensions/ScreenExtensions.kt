package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

/** The Int stored under [key] in the fragment's arguments; null when there is none. */
fun Fragment.intArgument(key: String): Int? = arguments?.get(key) as? Int

/**
 * The fragment's argument stored under [key], read on first access; it throws when the arguments
 * lack it or hold another type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.args(key: String): Lazy<T> = lazy { requireArguments().get(key) as T }

/** A character that a person's name may not hold: anything but a letter, a space, a hyphen or an apostrophe. */
fun isRestrictedNameSymbol(char: Char): Boolean = !char.isLetter() && char != ' ' && char != '-' && char != '\''

/** Every value for as long as [owner] is alive. */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}

/** The value each time it changes, for as long as [owner] is alive. */
fun <T> LiveData<T>.observeState(owner: LifecycleOwner, observer: (T) -> Unit) {
    distinctUntilChanged().observe(owner) { observer(it) }
}
