/*
 * Keeps a SuggestScreen in the fragment's arguments Bundle under a fixed key and reads it back
 * with a cast.
 */
package cydefen

import android.os.Parcelable
import androidx.fragment.app.Fragment
import suggest.SuggestScreen
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ScreenArgsArgument(private val key: String) : ReadWriteProperty<Fragment, SuggestScreen> {

  override fun getValue(thisRef: Fragment, property: KProperty<*>): SuggestScreen {
    val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
    // An absent key, or a value of another type, makes the cast throw.
    return arguments.get(key) as SuggestScreen
  }

  override fun setValue(thisRef: Fragment, property: KProperty<*>, value: SuggestScreen) {
    val params = thisRef.arguments ?: throw RuntimeException("No arguments passed")
    // Serializable is tested before Parcelable, so a screen implementing both is stored with
    // putSerializable; one implementing neither reaches error.
    when (val argument: Any? = value) {
      is Int -> params.putInt(key, argument)
      is Float -> params.putFloat(key, argument)
      is Double -> params.putDouble(key, argument)
      is String? -> params.putString(key, argument)
      is Serializable? -> params.putSerializable(key, argument)
      is Parcelable? -> params.putParcelable(key, argument)
      else -> error("Неизвестный тип для сериализации аргументов")
    }
  }
}
