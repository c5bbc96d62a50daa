package ru.zenvinex.core.main.utils

import java.util.Locale

/**
 * Lower case by the English rules, so the result does not depend on the device locale ("I"
 * stays "i" in a Turkish locale too).
 */
fun String.toLowerEnglish(): String = lowercase(Locale.ENGLISH)

@JvmName("toLowerEnglishOf")
fun toLowerEnglish(text: String): String = text.lowercase(Locale.ENGLISH)

/**
 * Upper case by the English rules, whatever the device locale.
 */
fun String.toUpperEnglish(): String = uppercase(Locale.ENGLISH)
