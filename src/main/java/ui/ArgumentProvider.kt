package ui

import kotlin.properties.PropertyDelegateProvider

/**
 * Hands a property a lazy reading of its value, e.g. from a fragment's arguments.
 */
typealias ArgumentProvider<T> = PropertyDelegateProvider<Any?, Lazy<T>>
