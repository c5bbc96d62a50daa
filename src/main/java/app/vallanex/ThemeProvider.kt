package app.vallanex

/**
 * A binding of the push notifications component (onboarding.di.FeatureComponent), handed on
 * through NotificationsModule; nothing in the program calls a member of it.
 */
interface ThemeProvider
