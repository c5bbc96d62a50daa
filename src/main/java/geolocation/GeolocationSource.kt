package geolocation

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.geolocationSource();
 * no code in the app reads a member of it.
 */
class GeolocationSource @Inject constructor()
