/*
 * Stores and reads an Int in the fragment's arguments Bundle under a fixed key, so it survives
 * fragment recreation.
 */
package cydefen

import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class RequestIdArgument(private val key: String) : ReadWriteProperty<Fragment, Int> {

  override fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
    // Both accessors throw when the fragment has no arguments; reading an absent key fails on the
    // cast to Int.
    val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
    return arguments.get(key) as Int
  }

  override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
    val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
    // The value is always an Int here, so it lands in putInt.
    when (val argument: Any? = value) {
      is Int -> arguments.putInt(key, argument)
      is Float -> arguments.putFloat(key, argument)
      is Double -> arguments.putDouble(key, argument)
      is String? -> arguments.putString(key, argument)
      is Serializable? -> arguments.putSerializable(key, argument)
      is Parcelable? -> arguments.putParcelable(key, argument)
      else -> error("Неизвестный тип для сериализации аргументов")
    }
  }
}
