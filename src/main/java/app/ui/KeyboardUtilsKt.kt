/*
 * Soft keyboard helpers built on window insets and the input method manager: they report keyboard
 * visibility and height, read the input subtype's locale, and hide or show the keyboard.
 * hideKeyboardAndRun hides only when isKeyboardShown, a height check of the content view against
 * the screen, says it is visible.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

fun View.addKeyboardVisibilityListener(onShowKeyboardAndHeight: (
    showKeyboard: Boolean,
    keyboardHeight: Float
) -> Unit) {
    // This replaces any insets listener already on the view and fires on each insets dispatch,
    // passing the IME bottom inset in pixels as the height.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _: View, insets: WindowInsetsCompat ->
        val showKeyboard = insets.isVisible(WindowInsetsCompat.Type.ime())
        val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom.toFloat()
        onShowKeyboardAndHeight(showKeyboard, keyboardHeight)
        insets
    }
}

fun Context.getInputLocale(): Locale {
    val inputMethodManager = this.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager?
    val subType = inputMethodManager?.currentInputMethodSubtype ?: return Locale.ENGLISH
    // A missing manager or subtype, or an empty tag, falls back to English; a tag such as "ru-RU"
    // gives that locale.
    val languageTag = subType.languageTag?.takeIf { it.isNotEmpty() } ?: return Locale.ENGLISH
    return Locale.forLanguageTag(languageTag)
}

/**
 * The same locale, read as a property.
 */
val Context.inputLocale: Locale
    @JvmName("inputLocaleOf") get() = getInputLocale()

fun Activity?.hideKeyboard() {
    val inputMethodManager = this?.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as? InputMethodManager
    // Does nothing when the activity, its input method manager or its content view is missing.
    if (this != null && inputMethodManager != null) {
        val view = this.findViewById<View?>(android.R.id.content)
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 0
            )
        }
    }
}

@SuppressLint("CheckResult")
fun Activity.hideKeyboardAndRun(onHide: () -> Unit) {
    if (isKeyboardShown()) {
        hideKeyboard()
        // The callback waits 50 ms after the hide request, then runs on the main thread; the
        // subscription is not kept.
        Observable.timer(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onHide() }
    } else {
        onHide()
    }
}

fun View.hideKeyboardFromView() {
    val imm = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardFromGivenView")
fun hideKeyboardFromView(view: View) {
    view.hideKeyboardFromView()
}

private fun Activity.isKeyboardShown(): Boolean {
    val screenSize = getScreenSize()
    val activityView = checkNotNull(findViewById<View>(android.R.id.content))
    // Keep the longer screen side in y, whatever the orientation
    if (screenSize.y < screenSize.x) {
        screenSize[screenSize.y] = screenSize.x
    }
    // Shown means the content view is shorter than the screen's y size.
    return activityView.height < screenSize.y
}

fun Context?.showKeyboard(editText: EditText) {
    // Focus is requested even with a null context, and before the keyboard is asked for.
    editText.requestFocus()
    val inputMethodManager = this?.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as? InputMethodManager
    inputMethodManager?.showSoftInput(editText, 1)
}
