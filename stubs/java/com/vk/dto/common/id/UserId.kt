// Stand-in for the VK SDK's user id type; in JSON it is a plain number.
package com.vk.dto.common.id

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@JsonAdapter(UserId.GsonAdapter::class)
data class UserId(val value: Long) {

    class GsonAdapter : TypeAdapter<UserId>() {
        override fun write(out: JsonWriter, userId: UserId?) {
            if (userId == null) out.nullValue() else out.value(userId.value)
        }

        override fun read(reader: JsonReader): UserId = UserId(reader.nextLong())
    }
}
