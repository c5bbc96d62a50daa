/*
 * Declares a Provider type whose companion get returns null.
 */
package provider

public interface Provider {

    public companion object {
        public fun get(): Provider? = null
    }
}
