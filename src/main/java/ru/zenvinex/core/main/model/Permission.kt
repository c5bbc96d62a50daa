package ru.zenvinex.core.main.model

/**
 * A runtime permission by its manifest name, and whether the user has granted it.
 */
data class Permission(val name: String, val isGranted: Boolean)
