package app.mainscreen

import events.WhatsNewEvent

/* The events of the main screen's parts as the screen's composable names them. */

typealias WhatsNewUserEvent = WhatsNewEvent.WhatsNewUserEvent

typealias WhatsNewAnalyticsEvent = WhatsNewEvent.WhatsNewAnalyticsEvent

typealias TrendingRoutesUiEvent = MainScreenEvent
