/*
 * Builds one RemoteViews from a WidgetData and pushes it to every placed widget of WidgetProvider.
 * The state decides which parts show. Only HAS_DATA shows the route, the dates and the ticket
 * rows; every other state shows its own message line instead. The two buttons get immutable
 * pending intents: a broadcast back to WidgetProvider, and an activity start of the app's launch
 * intent.
 */
package render

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.kupi.R
import widget.WidgetProvider
import widget2.WidgetData
import widget2.WidgetState

/**
 * Draws the home-screen widget of the favourite price subscription: the route and dates with the
 * cheapest tickets, or a line for the other states. The refresh button asks WidgetProvider for an
 * update ("update_clicked"), the settings button opens the price subscriptions in MainActivity
 * ("widget_settings").
 */
object WidgetRenderer {

    fun render(data: WidgetData, context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        // Every instance of this provider's widget receives the same views.
        val ids = manager.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
        manager.updateAppWidget(ids, createViews(data, context))
    }

    private fun createViews(data: WidgetData, context: Context): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_price_subscription)
        // The route and date texts are set in every state but shown only with data. Null values
        // become empty text.
        val hasData = data.state == WidgetState.HAS_DATA
        views.setTextViewText(R.id.widget_direction, data.direction.orEmpty())
        views.setTextViewText(R.id.widget_dates, data.date.orEmpty())
        views.setViewVisibility(R.id.widget_direction, if (hasData) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.widget_dates, if (hasData) View.VISIBLE else View.GONE)

        // The ticket container is cleared before rows are added, so in states without data it ends
        // up empty.
        views.removeAllViews(R.id.widget_tickets)
        if (hasData) {
            data.tickets.forEach { ticket ->
                val row = RemoteViews(context.packageName, R.layout.widget_ticket_row)
                // setInt calls the view's setBackgroundColor by name, because RemoteViews can only
                // reach views through such named method calls.
                row.setInt(R.id.widget_ticket_color, "setBackgroundColor", ticket.airlineColor)
                row.setTextViewText(R.id.widget_ticket_airline, ticket.airlineName)
                // Outbound and return stops are joined and a null one is skipped. For example,
                // stops "1" with backStops "0" give "1 / 0", and backStops null gives just "1".
                val stops = listOfNotNull(ticket.stops, ticket.backStops).joinToString(" / ")
                row.setTextViewText(R.id.widget_ticket_stops, context.getString(R.string.widget_stops, stops))
                row.setTextViewText(R.id.widget_ticket_price, ticket.price)
                views.addView(R.id.widget_tickets, row)
            }
        }

        // The when covers every WidgetState, so a new state will not compile until it gets a
        // message here.
        val message = when (data.state) {
            WidgetState.INITIAL -> R.string.widget_initial
            WidgetState.UPDATING -> R.string.widget_updating
            WidgetState.NO_SUBSCRIPTIONS -> R.string.widget_no_subscriptions
            WidgetState.EMPTY_RESULT -> R.string.widget_empty_result
            WidgetState.UNKNOWN_ERROR -> R.string.widget_unknown_error
            WidgetState.HAS_DATA -> null
        }
        // With data there is no message: the text is emptied and the line is hidden.
        views.setTextViewText(R.id.widget_message, message?.let { context.getString(it) }.orEmpty())
        views.setViewVisibility(R.id.widget_message, if (message != null) View.VISIBLE else View.GONE)

        val update = Intent(context, WidgetProvider::class.java).setAction("update_clicked")
        // FLAG_IMMUTABLE keeps the launcher from changing the wrapped intent, and recent Android
        // versions require pending intents to state their mutability.
        views.setOnClickPendingIntent(
            R.id.widget_update,
            PendingIntent.getBroadcast(context, 0, update, PendingIntent.FLAG_IMMUTABLE),
        )
        // The launcher activity (MainActivity) opens the price subscriptions for this action.
        val settings = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .setAction("widget_settings")
        // The launch intent's own action has been replaced by widget_settings before it is wrapped
        // here.
        views.setOnClickPendingIntent(
            R.id.widget_settings,
            PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE),
        )
        return views
    }
}
