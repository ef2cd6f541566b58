package com.lansano.app.android.util

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

/** Pretty-prints JSON for the HTTP log. */
object JsonUtil {

    private val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().serializeNulls().create()

    /** The JSON indented, one member a line; text that is not JSON comes back unchanged. */
    fun formatJson(json: String): String =
            try {
                gson.toJson(JsonParser().parse(json))
            } catch (e: JsonParseException) {
                json
            }
}
