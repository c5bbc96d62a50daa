package app.booking.sheet

import navigation.FragmentDestination
import java.io.Serializable

/**
 * Serializable, so every stored field of an implementor must be serializable too.
 */
internal interface Screen : FragmentDestination, Serializable
