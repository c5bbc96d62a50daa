package app.json

import bg.e_2
import bg.f_2
import kotlinx.serialization.json.Json
import ul.h_2

public class JsonFormatConverter : f_2 {

    /**
     * Returns null for any format that is not Json, meaning this converter cannot handle it.
     */
    override fun a(format: h_2): e_2? {
        return when (format) {
            is Json -> JsonContentConverter(format)
            else -> null
        }
    }
}
