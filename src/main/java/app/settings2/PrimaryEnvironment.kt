/*
 * Singleton whose equals holds only for another PrimaryEnvironment, whose toString is "PRIMARY",
 * and whose hashCode is a fixed constant.
 */
package app.settings2

object PrimaryEnvironment {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PrimaryEnvironment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 776727807

    override fun toString(): String = "PRIMARY"
}
