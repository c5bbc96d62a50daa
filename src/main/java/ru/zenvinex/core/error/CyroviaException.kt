/*
 * Sealed error family whose nested subclasses each carry only an optional message, so a when over
 * its subclasses can be checked for exhaustiveness.
 */
package ru.zenvinex.core.error

sealed class CyroviaException(message: String) : Exception(message) {

    class ItemsAlreadyInOrder(message: String = "") : CyroviaException(message)

    class NoSuchItemsInOrder(message: String = "") : CyroviaException(message)

    class NotAuthorizedException(message: String = "") : CyroviaException(message)

    class UnknownException(message: String = "") : CyroviaException(message)
}
