package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper as AppCompatContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import app.fragment.BaseFragment
import app.localization.LocaleContextWrapper
import app.localization.LokaliseManager
import ru.zenvinex.core.main.utils.DaggerUtils

/**
 * Преобразует контекст для корректного отображения приложения:
 * 1. Применяет Locale приложения
 * 2. Ограничивает плотность экрана, если на устройстве "слишком"
 * большие значения (т.е. свыше device_stable)
 * 3. Ограничивает масштаб шрифта
 */
fun applyLocaleAndDensity(baseContext: Context) = clampDensity(withAppLocale(baseContext))
/**
 * Переопределяет Locale приложения.
 */
fun withAppLocale(baseContext: Context): Context {
  return LokaliseManager.wrap(LocaleContextWrapper.wrapWithLocale(baseContext, LocaleHelper.getLocale()))
}

/**
 * Находит `activity` в миллионе `ContextWrapper`.
 */
fun Dialog.dialogActivity(): Activity? {
  val context = context
  return context.findActivity()
}

fun Context.findActivity(): Activity? {
  var context: Context? = this
  // Every ContextWrapper is unwrapped until an Activity is found. A context that is not a wrapper
  // returns null.
  while (context !is Activity) {
    if (context is ContextThemeWrapper) {
      context = context.baseContext
      continue
    }
    if (context !is ContextWrapper) {
      return null
    }
    context = context.baseContext
  }
  return context as Activity
}

/**
 * Находит `activity` в миллионе `ContextWrapper` от `view`.
 */
fun View.viewActivity(): Activity? {
  val context = context
  return context.findActivity()
}

fun FragmentActivity.findVisibleFragment(): BaseFragment? {
  // Takes the first visible BaseFragment in fragment-manager order. Other visible fragments are
  // ignored.
  return supportFragmentManager.fragments.firstOrNull { fragment ->
    fragment is BaseFragment && fragment.isVisible
  }?.let { DaggerUtils.cast(it) as BaseFragment }
}

fun clampDensity(baseContext: Context): Context {
  val configuration = Configuration(baseContext.resources.configuration)
  var configChanged = false
  val defaultScreenDensity = baseContext.resources.displayMetrics.densityDpi
  if (defaultScreenDensity > DisplayMetrics.DENSITY_DEVICE_STABLE) {
    configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
    configChanged = true
  }
  // For example, a font scale of 2.0 becomes 1.5, while 1.3 is kept.
  if (configuration.fontScale > MAX_FONT_SIZE) {
    configuration.fontScale = MAX_FONT_SIZE
    configChanged = true
  }
  // When nothing exceeds its limit, the same context is returned and no new one is created.
  return if (configChanged) baseContext.createConfigurationContext(configuration) else baseContext
}

private const val MAX_FONT_SIZE = 1.5f
