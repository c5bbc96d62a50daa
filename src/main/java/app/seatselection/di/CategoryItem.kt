package app.seatselection.di

import analytics.Analytics

/**
 * The type SeatSelectionDeps.provideSeatRepository hands on: the app's analytics, from which the
 * seat picker's router is built, as NavigationModule.provideCicerone and the other seat selection
 * graph build their routers from Analytics; the Analytics is also the event logger that the
 * seat screen's RailwayAnalytics sends to.
 */
typealias CategoryItem = Analytics
