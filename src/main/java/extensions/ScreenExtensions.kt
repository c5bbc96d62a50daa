package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

/** The Int stored under [key] in the fragment's arguments; null when there is none. */
fun Fragment.intArgument(key: String): Int? = arguments?.get(key) as? Int

private const val RESTRICTED_NAME_SYMBOLS = "<([{\\^=\$!|]})?*+.>0123456789"

/** A character that a person's name may not hold: a digit or a special symbol. */
fun isRestrictedNameSymbol(char: Char): Boolean = char.isDigit() || char in RESTRICTED_NAME_SYMBOLS

/** Every value for as long as [owner] is alive. */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}

/** The value each time it changes, for as long as [owner] is alive. */
fun <T> LiveData<T>.observeState(owner: LifecycleOwner, observer: (T) -> Unit) {
    distinctUntilChanged().observe(owner) { observer(it) }
}
