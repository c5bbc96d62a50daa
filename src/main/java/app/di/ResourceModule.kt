/*
 * Supplies a WidgetRefresher backed by BroadcastWidgetRefresher built from Context.
 */
package app.di

import android.content.Context
import widget.BroadcastWidgetRefresher
import widget.WidgetRefresher

object ResourceModule {

    @JvmStatic
    fun provideResourceProvider(context: Context): WidgetRefresher =
        BroadcastWidgetRefresher(context)

}
