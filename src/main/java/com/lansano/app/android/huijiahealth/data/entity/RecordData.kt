package com.lansano.app.android.huijiahealth.data.entity

/**
 * Payload of [RecordBean]: one page of a plan's recharge or transaction records.
 */
data class RecordData(val recordList: List<Record>, val hasMore: Boolean)

/** One recharge or transaction. */
data class Record(val title: String, val addDate: String, val money: String)
