/*
 * Small String and StringBuilder extensions for separators, blank checks, digit grouping,
 * fixed-locale case changes and capitalization. toCapitalized, lowercaseCapitalized and
 * toTitleCase all lowercase the text first and then rely on capitalize for the first letter.
 */
package ru.zenvinex.core.main.utils

import java.util.Locale

/**
 * Appends only the separator, and only when the builder already holds text, so the caller appends
 * each item after it and the first item gets no leading separator.
 */
public inline fun StringBuilder.appendSeparated(string: String): StringBuilder {
    if (this.length > 0) {
        this.append(string);
    }
    return this;
}

public fun String?.nullIfBlank(): String? {
    if (this == null) return null;
    if (this.isBlank()) return null;
    return this;
}

/**
 * Inserts one space before the last three characters: "12345" becomes "12 345" and "1234567"
 * becomes "1234 567"; strings shorter than four stay as they are.
 */
public inline fun String.formatWithSpace(): String {
    if (length < 4) return this;
    return StringBuilder(this)
            .also { it.insert(this.length - 3, " ") }
            .toString();
}

public fun String.lowercaseEN(): String {
    return lowercase(Locale.ENGLISH);
}

public fun String.uppercaseEN(): String {
    return uppercase(Locale.ENGLISH);
}

public fun String.decapitalize(): String {
    if (length > 0) {
        val firstChar: Char = this.get(0);
        if (firstChar.isUpperCase()) {
            val builder: StringBuilder = StringBuilder();
            val first: String = firstChar.lowercase(Locale.getDefault());
            val withFirst: StringBuilder = builder.append(first);
            val rest: String = this.substring(1);
            return withFirst.append(rest).toString();
        }
    }
    return this;
}

public fun String.capitalize(): String {
    if (length > 0) {
        val firstChar: Char = this.get(0);
        // Only a lowercase first letter changes, and titlecase is used rather than uppercase;
        // "1abc" and "Abc" come back unchanged.
        if (firstChar.isLowerCase()) {
            val builder: StringBuilder = StringBuilder();
            val first: String = firstChar.titlecase(Locale.getDefault());
            val withFirst: StringBuilder = builder.append(first);
            val rest: String = this.substring(1);
            return withFirst.append(rest).toString();
        }
    }
    return this;
}

public fun String.lowercaseCapitalized(): String {
    return lowercase().capitalize();
}

// Names come from the API in capitals: "IVANOVICH" becomes "Ivanovich".
public fun String.toCapitalized(): String = lowercaseCapitalized()

// The first letter in upper case, the rest as it is.
public fun String.capitalizeFirstChar(): String = capitalize()

/**
 * Splits at each word boundary and after every non-letter, so "ANNA-MARIA" is lowercased and
 * becomes "Anna-Maria".
 */
public inline fun String.toTitleCase(): String {
    return lowercase()
        .split(Regex("(?<=\\b|[^\\p{L}])"))  // split string at word boundaries
        .joinToString("") { word -> word.capitalize() };  // capitalize each word and concatenate them
}

public fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return !(this == null || this.length == 0);
}

public fun String.equalsIgnoreCase(other: String?): Boolean {
    return this.equals(other, ignoreCase = true);
}

public fun String.notEqualsIgnoreCase(other: String?): Boolean {
    return !equalsIgnoreCase(other);
}
