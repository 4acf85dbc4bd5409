package com.melvifen.by.mvvm.utils.extension

import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * This JSON object as an application/json request body.
 */
fun JSONObject.toRequestBody(): RequestBody =
    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toString())
