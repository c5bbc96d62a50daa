/*
 * Supplies the Android Application, the only input FeatureComponentFactory.create needs.
 */
package feature

import android.app.Application

interface ApplicationProvider {
    val application: Application
}
