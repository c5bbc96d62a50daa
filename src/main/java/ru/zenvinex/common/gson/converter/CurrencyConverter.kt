/*
 * Gson adapter storing a CurrencyCode as a bare JSON string of its code; read and write forward to
 * public helpers that can be called on their own.
 */
package ru.zenvinex.common.gson.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.locale.codes.CurrencyCode

object CurrencyConverter : TypeAdapter<CurrencyCode>() {

    override fun read(reader: JsonReader): CurrencyCode = readCurrency(reader)

    override fun write(out: JsonWriter, value: CurrencyCode) = writeCurrency(out, value)

    fun readCurrency(reader: JsonReader): CurrencyCode {
        // A JSON null here makes nextString throw.
        return CurrencyCode(reader.nextString())
    }

    fun writeCurrency(writer: JsonWriter, currency: CurrencyCode) {
        writer.value(currency.code)
    }

}
