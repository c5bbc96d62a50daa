/*
 * Property delegate that stores the booking launch params in an activity's intent extras under a
 * fixed key. A read takes the value from the extras and casts it. A write puts the value into the
 * extras bundle according to its runtime type and copies that bundle back into the intent.
 */
package ru.zenvinex.mainflow

import android.app.Activity
import android.os.Parcelable
import kotlin.properties.ReadWriteProperty as PropertyDelegate
import ru.zenvinex.mainflow.MainFlowDestination as BookingFlowLaunchParams
import java.io.Serializable
import kotlin.reflect.KProperty

class IntentExtraDelegate(private val key: String) : PropertyDelegate<Activity, BookingFlowLaunchParams> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): BookingFlowLaunchParams {
        val arguments = thisRef.intent.extras
        // Fails as soon as the intent carries no extras at all, before the key is looked up.
        if (arguments == null) throw RuntimeException("No arguments passed")
        // A missing key or a value of another type fails this cast.
        return arguments.get(key) as BookingFlowLaunchParams
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: BookingFlowLaunchParams) {
        val arguments = thisRef.intent.extras
        if (arguments == null) throw RuntimeException("No arguments passed")

        // The value is widened to Any? so each branch tests its runtime type; the first match
        // wins, so a value that is both Serializable and Parcelable is stored as Serializable.
        when (val argument: Any? = value) {
            is Int -> arguments.putInt(key, argument)
            is Float -> arguments.putFloat(key, argument)
            is Double -> arguments.putDouble(key, argument)
            is String? -> arguments.putString(key, argument)
            is Serializable -> arguments.putSerializable(key, argument)
            is Parcelable -> arguments.putParcelable(key, argument)
            else -> error("Неизвестный тип для сериализации аргументов")
        }
        // Intent.getExtras hands back a copy of the bundle, so the changed bundle must be put back
        // for the write to reach the intent.
        thisRef.intent.putExtras(arguments)
    }
}
