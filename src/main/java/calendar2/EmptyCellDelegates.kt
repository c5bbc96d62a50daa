/*
 * Empty cells inflate the day layout and bind nothing, so they fill a day-sized grid slot with the
 * layout's default content.
 */
package calendar2

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import app.locale2.Identifiable
import coreui.R

internal fun createEmptyDelegate(): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegateLayoutContainer<EmptyCell, Identifiable<*>>(R.layout.core_view_calendar_day_item) {}
