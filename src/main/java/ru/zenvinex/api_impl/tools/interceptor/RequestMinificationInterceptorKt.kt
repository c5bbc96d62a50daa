/*
 * Holds the regular expressions RequestMinificationInterceptor uses to minify JSON bodies.
 */
@file:JvmName("RequestMinificationInterceptorKt")

package ru.zenvinex.api_impl.tools.interceptor

import kotlin.text.Regex
import kotlin.text.RegexOption

internal val regexpStartSpaces = Regex("^ +", RegexOption.MULTILINE)

/**
 * Each alternative captures the quote, brace, bracket or digit that follows.
 */
internal val regexpColons = Regex("\": +(\")|\": +(\\{)|\": +(\\[)|\": +(\\d)", RegexOption.MULTILINE)
