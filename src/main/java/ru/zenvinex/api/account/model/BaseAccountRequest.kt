package ru.zenvinex.api.account.model

/**
 * The body of an account call that needs no sign-in and no parameters.
 */
open class BaseAccountRequest
