/*
 * Declares a start step that implementations run through initialize().
 */
package app.di4

interface Initializable {
    fun initialize()
}
