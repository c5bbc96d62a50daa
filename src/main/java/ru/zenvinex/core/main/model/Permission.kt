package ru.zenvinex.core.main.model

/**
 * The answer to one runtime permission request: the permission's name and whether it was granted.
 */
data class Permission(val name: String, val isGranted: Boolean)
