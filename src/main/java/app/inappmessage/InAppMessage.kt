package app.inappmessage

/**
 * An in-app message as the app holds it; InAppMessageFilter matches it.
 */
class InAppMessage
