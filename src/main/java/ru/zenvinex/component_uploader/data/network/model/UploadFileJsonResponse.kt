/*
 * Response model that adds one token string to the ApiResponse base.
 */
package ru.zenvinex.component_uploader.data.network.model

import app.response.ApiResponse

class UploadFileJsonResponse(
    val token: String
) : ApiResponse()
