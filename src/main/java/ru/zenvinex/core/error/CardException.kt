package ru.zenvinex.core.error

/**
 * The bank declined the card; each subtype is one of the server's card error keys.
 */
open class CardException(message: String) : ApiException(message) {

    class IssueException(message: String) : CardException(message)

    class InsufficientFundsException(message: String) : CardException(message)

    class CardExpiredException(message: String) : CardException(message)

    class CvvException(message: String) : CardException(message)
}
