/*
 * Exposes the A/B test labels that a configuration reports.
 */
package app.config5

interface AbTestsSource {
    val abTests: List<String>
}
