package device

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.deviceInfoProvider();
 * no code in the app reads a member of it.
 */
class DeviceInfoProvider @Inject constructor()
