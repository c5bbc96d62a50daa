package app.ui

import kotlin.properties.PropertyDelegateProvider

/**
 * Hands a property a lazy reader of one fragment argument: the argument is read on the property's
 * first access.
 */
interface ArgumentDelegateProvider<T> : PropertyDelegateProvider<Any?, Lazy<T>>
