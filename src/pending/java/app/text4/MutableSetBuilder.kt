/*
 * Extends Builder with a build call that returns a CharSet.
 */
package app.text4

import builder.Builder

interface MutableSetBuilder : Builder {
    fun build(): CharSet
}
