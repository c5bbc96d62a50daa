/*
 * Marks a screen as both a Cicerone fragment screen and Serializable, so each screen class must be
 * serializable.
 */
package app.booking.sheet

import com.github.terrakok.cicerone.androidx.FragmentScreen as FragmentDestination
import java.io.Serializable

internal interface Screen : FragmentDestination, Serializable
