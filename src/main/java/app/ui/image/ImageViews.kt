package app.ui.image

import android.widget.ImageView
import images.loadAirlineLogo
import place.AirlineCode

/** Loads the logo of the airline with this IATA code. */
fun ImageView.load(airlineCode: String) = loadAirlineLogo(AirlineCode.of(airlineCode))
