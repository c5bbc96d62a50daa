/*
 * Single shared info instance for insurance packets; unlike BaggagesInfo, it holds no state.
 */
package app.ancillary3

data object InsurancePacketsInfo : InfoBase()
