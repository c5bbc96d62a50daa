package ru.zenvinex.core.main.utils

/**
 * A JSON object of string values as a map; an empty map when the text is no such object.
 */
fun String.jsonToMap(): Map<String, String> = parseJsonMap<String>()
