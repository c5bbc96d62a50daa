package events

/**
 * What the "What's new" banner and its sheet report: the user's actions, and the events that only
 * count for analytics.
 */
sealed interface WhatsNewEvent {
    sealed interface WhatsNewUserEvent : WhatsNewEvent {
        /** The sheet was dismissed. */
        data object Dismiss : WhatsNewUserEvent

        /** The banner was tapped, so the sheet opens. */
        data object Expand : WhatsNewUserEvent

        /** The banner's close button: the banner is hidden for good. */
        data object Details : WhatsNewUserEvent
    }

    sealed interface WhatsNewAnalyticsEvent : WhatsNewEvent {
        data object Dismissed : WhatsNewAnalyticsEvent

        data object Expanded : WhatsNewAnalyticsEvent
    }
}
