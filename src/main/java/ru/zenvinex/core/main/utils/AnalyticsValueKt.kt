package ru.zenvinex.core.main.utils

/**
 * The value as analytics parameters carry it: lower case, with words joined by underscores
 * ("Tab bar" and "TAB_BAR" both give "tab_bar").
 */
fun String.toAnalyticsValue(): String =
    trim().lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')
