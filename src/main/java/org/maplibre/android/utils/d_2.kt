/*
 * Adds Double companion helpers: a checks for infinity, b checks for NaN.
 */
@file:JvmName("d_2")

package org.maplibre.android.utils

fun kotlin.Double.Companion.a(value: kotlin.Double): kotlin.Boolean {
  return value.isInfinite()
}

fun kotlin.Double.Companion.b(value: kotlin.Double): kotlin.Boolean {
  return value.isNaN()
}
