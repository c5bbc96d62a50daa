/*
 * Refreshes every placed widget by sending the standard widget-update broadcast straight to
 * WidgetProvider.
 */
package widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class BroadcastWidgetRefresher(
    private val context: Context
) : WidgetRefresher {
    override fun refresh() {
        val intent = Intent(context, WidgetProvider::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

            // IDs of all placed instances of this provider; AppWidgetProvider reads this extra to
            // pass the IDs to onUpdate, and the array is empty when none exist.
            val ids =
                AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(
                        ComponentName(context, WidgetProvider::class.java)
                    )

            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        }
        context.sendBroadcast(intent)
    }
}
