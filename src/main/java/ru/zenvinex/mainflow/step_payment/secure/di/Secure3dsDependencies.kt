package ru.zenvinex.mainflow.step_payment.secure.di

import app.locale2.Connectivity
import app.logging.AppLogger
import util.ParentComponent

/**
 * What the 3-D Secure screen takes from the graph of its host.
 */
interface Secure3dsDependencies {

    fun appLogger(): AppLogger

    fun connectivity(): Connectivity

    interface Provider : ParentComponent {
        fun secure3dsDependencies(): Secure3dsDependencies
    }
}
