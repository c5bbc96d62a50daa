/*
 * Converts search targets to and from two parallel comma-separated strings kept in search history:
 * one of codes and one of encoding names. An encoding name is either the location code type's
 * string literal or the country marker. Composite targets join their parts in order, so the n-th
 * code lines up with the n-th encoding. Parsing splits both strings and rebuilds one target per
 * code. AnyWhereTarget cannot be stored, and both converters throw on it.
 */
package app.searchhistory2

import app.locale.codes.CountryCode
import app.search.query.AnyWhereTarget
import app.search.query.CodedValue
import app.search.query.CompositeTarget
import app.search.query.CountryTarget
import app.search.query.LocationTarget
import app.search.query.normalizeLocation
import rail.routing.LocationCode

object SearchHistoryMapper {

    fun encodingOf(value: CodedValue): String {
        return encodingName(value)
    }

    fun parseTargets(code: String, encoding: String): List<CodedValue> {
        return buildTargets(code, encoding)
    }

    fun codeString(value: CodedValue): String {
        return codeList(value)
    }


    private const val COUNTRY_ENCODING = "country"

    /**
     * error throws IllegalStateException for AnyWhereTarget, so a query with that target cannot be
     * saved.
     */
    private fun encodingName(target: CodedValue): String = when (target) {
        AnyWhereTarget -> error(
            "Невозможно сохранить AnyWayTarget в историю поиска"
        )
        is LocationTarget -> target.locationCode.type.stringLiteral
        is CompositeTarget -> target.targets.joinToString(
            separator = ",",
            transform = { encodingName(it) }
        )
        is CountryTarget -> COUNTRY_ENCODING
    }

    /**
     * For example, code "X" with encoding "country" becomes CountryTarget. Any encoding that
     * matches no type literal is read as IATAX and then passed through normalizeLocation.
     */
    private fun targetFrom(code: String, encoding: String): CodedValue {
        return when (encoding) {
            COUNTRY_ENCODING -> CountryTarget(CountryCode(code))
            else -> {
                // Unknown encodings fall back to IATAX
                val type = LocationCode.CodeType.values().find { it.stringLiteral == encoding }
                    ?: LocationCode.CodeType.IATAX
                LocationCode(code, type)
                    .let { normalizeLocation(it) }
                    .let { LocationTarget(it) }
            }
        }

    }


    /**
     * Parts are paired by index. If the encoding string has fewer parts than the code string,
     * encodingComponents[index] throws IndexOutOfBoundsException, and extra encoding parts are
     * ignored. An empty code string still yields one target, because split returns a single empty
     * part.
     */
    private fun buildTargets(code: String, encoding: String): List<CodedValue> {
        val codeComponents = code.split(",")
        val encodingComponents = encoding.split(",")
        return codeComponents.mapIndexed { index, codeComponent ->
            targetFrom(codeComponent, encodingComponents[index])
        }
    }

    /**
     * Composite parts are joined in the same order encodingName uses, which keeps each code
     * aligned with its encoding.
     */
    private fun codeList(target: CodedValue): String = when (target) {
        AnyWhereTarget -> error(
            "Невозможно сохранить AnyWayTarget в историю поиска"
        )
        is LocationTarget -> target.locationCode.code
        is CompositeTarget -> target.targets.joinToString(
            separator = ",",
            transform = { it.code }
        )
        is CountryTarget -> target.code
    }


}
