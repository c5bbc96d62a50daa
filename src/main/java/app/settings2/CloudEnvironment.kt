/*
 * Singleton whose equals holds only for another CloudEnvironment, whose toString is "CLOUD", and
 * whose hashCode is a fixed constant.
 */
package app.settings2

object CloudEnvironment {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CloudEnvironment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = -1209024317

    override fun toString(): String = "CLOUD"
}
