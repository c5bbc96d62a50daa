package ru.zenvinex.core.main.utils

/**
 * The host (activity or application) that the caller has checked to be the dependencies provider it
 * looks for; the caller casts it. Not generic: in an if-expression whose last branch throws, a type
 * parameter would be inferred as Nothing and the call would fail however the host is typed.
 */
fun asComponentProvider(host: Any?): Any? = host
