/*
 * Builds fixed upload limits once per instance: six accepted image and PDF MIME types and a 25 MiB
 * size value.
 */
package app.upload2

import upload.model.UploaderConfig

/**
 * Информация о лимитах загрузки файла
 */
class UploadConfig {

    val limits: UploaderConfig

    init {
        val acceptMimeTypes: List<String> = listOf(
            "image/jpeg",
            "image/jpg",
            "image/png",
            "image/gif",
            "application/pdf",
            "image/heic"
        )
        // The second argument is 25 * 1024 * 1024 = 26,214,400.
        limits = UploaderConfig(5, 25 * 1024 * 1024L, acceptMimeTypes)
    }

    companion object
}
