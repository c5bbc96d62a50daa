package ru.zenvinex.core.main.utils

import com.google.gson.JsonElement

/**
 * True for a missing element and for a JSON null.
 */
fun JsonElement?.isNullOrJsonNull(): Boolean = this == null || isJsonNull
