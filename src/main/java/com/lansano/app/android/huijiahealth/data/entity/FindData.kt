package com.lansano.app.android.huijiahealth.data.entity

/**
 * Payload of [Find]: one page of the discover feed.
 */
data class FindData(val findList: List<FindItem>, val hasMore: Boolean)

/** One article of the discover feed, opened as a web page. */
data class FindItem(val title: String, val picUrl: String, val url: String)
