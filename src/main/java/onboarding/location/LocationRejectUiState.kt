package onboarding.location

import onboarding.model.LocationRejectParameter

/**
 * The step after the location is declined shows the language and currency that stay.
 */
typealias LocationRejectUiState = LocationRejectParameter
