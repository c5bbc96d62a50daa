/*
 * Exposes a FilterConfig through one read-only cyrovia property.
 */
package cyrovia.di

import app.tools.FilterConfig

interface CyroviaSource {
    val cyrovia: FilterConfig
}
