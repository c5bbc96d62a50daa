package ru.zenvinex.suggests.android.data.room

import androidx.room.RoomDatabase
import dao.AirlineSuggestApi
import dao.AllCountriesSource
import dao.CitySuggestApi
import dao.CountrySuggestApi
import dao.PortSuggestApi

/**
 * The bundled suggestion database (asset local_db/local.db, copied by RoomStorageFactory): airlines,
 * countries, cities and ports. RoomStorage_Impl opens it and hands out its readers.
 */
abstract class RoomStorage : RoomDatabase() {

    abstract fun airlineSuggestApi(): AirlineSuggestApi

    abstract fun countrySuggestApi(): CountrySuggestApi

    abstract fun countryDao(): AllCountriesSource

    abstract fun cityDao(): CitySuggestApi

    abstract fun portDao(): PortSuggestApi
}
