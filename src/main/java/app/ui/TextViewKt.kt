package app.ui

import android.content.res.ColorStateList
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/**
 * Удаляет из введённого текста символы, для которых needFilter возвращает true, сохраняя позицию курсора
 */
fun EditText.addCharacterFilter(needFilter: (Char) -> Boolean, doAfter: (String?) -> Unit) {
    // setText below re-enters this watcher. That nested pass returns at once, so doAfter runs
    // only once per edit.
    addTextChangedListener(object : TextWatcher {
        private var isSettingFilteredText = false

        override fun afterTextChanged(s: Editable?) {
            if (isSettingFilteredText) return
            // Filtering and setText run only when at least one character matches. Otherwise the
            // text passes through unchanged.
            val hasInvalidCharacter = s?.firstOrNull { needFilter(it) } != null
            if (s != null && hasInvalidCharacter) {
                val cursorPosition = selectionEnd
                val filteredText = s.filterNot { needFilter(it) }
                // Only matches left of the cursor shift it. Filtering digits from "ab1c2d" with
                // the cursor at 5 gives "abcd", and the cursor moves to 5 - 2 = 3.
                val invalidCharCountBeforeCursor = s.toString().take(cursorPosition).count { needFilter(it) }
                val newCursorPosition = (cursorPosition - invalidCharCountBeforeCursor).let {
                    // A negative position puts the cursor at the end of the filtered text.
                    if (it < 0) filteredText.length else it
                }
                val newText = filteredText.toString()
                isSettingFilteredText = true
                try {
                    setText(newText)
                } finally {
                    isSettingFilteredText = false
                }
                setSelection(newCursorPosition)
                doAfter(newText)
            } else {
                doAfter(s?.toString())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}

fun TextView.appendColoredText(text: String, color: Int) {
    val spannable: Spannable = SpannableString.valueOf(text)
    spannable.setSpan(ForegroundColorSpan(color), 0, text.length, 0)
    append(spannable)
}

/** The same, with the text view passed in rather than as the receiver. */
@JvmName("appendColoredTextTo")
fun appendColoredText(textView: TextView, text: String, color: Int) = textView.appendColoredText(text, color)

/** The same, in a colour state list's default colour; without one the text view's own colour. */
fun appendColoredText(textView: TextView, text: String, color: ColorStateList?) =
    textView.appendColoredText(text, color?.defaultColor ?: textView.currentTextColor)

/**
 * The watcher is off while codeBlock runs, so edits made there do not reach it. If codeBlock
 * throws, the watcher stays removed.
 */
fun TextView.withoutTextWatcher(textWatcher: TextWatcher, codeBlock: (TextView) -> Unit) {
    removeTextChangedListener(textWatcher)
    codeBlock.invoke(this)
    addTextChangedListener(textWatcher)
}

/**
 * Установка действия на потерю фокуса для EditText
 */
fun EditText.setOnFocusLostAction(action: (EditText) -> Unit) {
    // Replaces any focus-change listener already set on this view.
    onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> notifyFocusLost(action, this, view, hasFocus) }
}

private fun notifyFocusLost(
    function: (EditText) -> Unit,
    text: EditText,
    view: View?,
    hasFocus: Boolean
) {
    // Called on every focus change. The action runs only when focus is lost.
    if(!hasFocus) {
        function(text)
    }
}

/**
 * Перевод фокуса на View, указанный в nextFocusForwardId
 */
fun EditText.moveFocusToNext(rootView: ViewGroup) {
    // в дизайнере указать nextFocusForwardId="id"
    rootView.findViewById<View>(nextFocusForwardId)?.takeIf {
        it.isEnabled && it.isFocusable
    }?.requestFocus()
}

/**
 * Получение фильтра для установки заглавных букв с учетом локали
 */
fun Context.getAllCapsFilters() = if (isAtLeast27()) {
    // On this level and above, the filter gets the input locale for case mapping. Below it, the
    // plain AllCaps filter is used with no locale.
    val inputLocale = inputLocale
    arrayOf(LocaleAllCapsFilters.create(inputLocale))
} else {
    arrayOf(
        InputFilter.AllCaps()
    )
}

/**
 * Установка фокуса на следующее поле ввода после выполнения действия
 */
fun EditText.setNextFocusOnDone(nextView: EditText) {
    // The also block belongs to isAttachedToWindow and sits behind &&. Focus therefore moves only
    // for IME_ACTION_NEXT with nextView attached. Returning true then consumes the action;
    // otherwise default handling runs.
    setOnEditorActionListener { view, actionId, event ->
        actionId == EditorInfo.IME_ACTION_NEXT && nextView.isAttachedToWindow
            .also {
                if (it) {
                    nextView.requestFocus()
                }
            }
    }
}

/**
 * Проверка, является ли символ точкой или цифрой
 */
fun isDotOrSymbol(symbol: Char): Boolean {
    // Char.isDigit accepts any Unicode digit, not just ASCII 0-9.
    return symbol == '.' || symbol.isDigit()
}

fun TextView.setDrawablesWithBounds(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

fun TextView.setTextAppearanceCompat(@StyleRes styleResId: Int) {
    TextViewCompat.setTextAppearance(this, styleResId)
}

fun TextView.setTextIfDifferent(newText: String?) {
    // Null counts as empty text. Equal text is not set again, so watchers do not fire.
    // setTextKeepState keeps the selection.
    if (this.text.toString() != (newText ?: "")) {
        this.setTextKeepState(newText ?: "")
    }
}
