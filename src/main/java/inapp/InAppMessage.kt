package inapp

/**
 * An in-app message as the message handler loads it.
 */
class InAppMessage
