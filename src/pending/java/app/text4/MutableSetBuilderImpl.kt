/*
 * Wraps the builder's contents() in a CharSetImpl, passing true and the size to BaseBuilder.
 */
package app.text4

import builder.BaseBuilder

class MutableSetBuilderImpl(size: Int) : BaseBuilder(true, size), MutableSetBuilder {
    override fun build(): CharSet = CharSetImpl(contents())
}
