/*
 * Lists theme choices, each paired with a lowercase string code.
 */
package ru.zenvinex.core.main.model

enum class AppTheme(
    val code: String,
) {
    LIGHT("light"),
    DARK("dark"),
    SYSTEM("system")
    ;
}
