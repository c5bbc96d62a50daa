/*
 * Action that takes whether permissions are granted and returns a Completable for the country
 * detection.
 */
package geolocation.localization

import io.reactivex.rxjava3.core.Completable

interface DetectCountryAction : (Boolean) -> Completable
