package ru.zenvinex.common.network

/**
 * A parsed response of an endpoint whose body is either its result or an error object that the
 * endpoint's Gson deserializers turn into an [Error].
 */
interface NetworkResponse {

    /** The error case of a response. */
    interface Error : NetworkResponse

    /** An error object of the API: its code picks the class, with the server's optional message. */
    interface ErrorResponse : Error {
        val message: String?
    }
}
