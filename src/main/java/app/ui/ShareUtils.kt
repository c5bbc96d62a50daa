package app.ui

import android.content.Context
import android.content.Intent
import androidx.core.app.ShareCompat
import app.resources.StringRes

/**
 * Функция создают интент для отображения пользователю диалога со списком приложений, подходящих для
 * выполнения переданного интента.
 *
 * ВНИМАНИЕ: функция не проверяет, есть ли такие приложения, для обработки этого события необходимо
 * использовать
 *
 * ```
 * try {
 *   context.startChooser(yourIntent)
 * } catch (e: ActivityNotFoundException) {
 *   // Для error prone
 * }
 * ```
 *
 * @receiver контекст, который спросит `activity` для вывода диалога
 * @param intent - исходный интент
 */
fun Context.startChooser(intent: Intent){
 startActivity(Intent.createChooser(intent, getString(StringRes.chooserTitle)))
}

fun Context.createShareIntent(message: String, subject: String?): Intent {
  val sendIntent = ShareCompat.IntentBuilder(this)
      .setType("text/plain")
      .setText(message)
      .setSubject(subject)
      .intent
  // The result is already a chooser, so callers start it directly. The same send intent is also
  // added as an initial intent.
  return Intent.createChooser(sendIntent, getString(StringRes.chooserTitle)).let { chooserIntent ->
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(sendIntent))
    chooserIntent
  }
}

/**
 * A null subject is passed through to the builder unchanged.
 */
fun Context.shareText(message: String, subject: String? = null) {
  startActivity(createShareIntent(message, subject))
}
