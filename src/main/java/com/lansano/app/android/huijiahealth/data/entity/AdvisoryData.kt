package com.lansano.app.android.huijiahealth.data.entity

/**
 * Payload of [AdvisoryList]: one page of the member's consultations; hasMore 1 means more pages.
 */
data class AdvisoryData(val advisoryList: List<Advisory>, val hasMore: Int)

/**
 * A consultation. problemStatus 0 and 4 are drafts; problemType 1 with problemStatus 5 is a
 * consultation without a doctor, which shows problemRemark.
 */
data class Advisory(
        val id: Int,
        val doctorId: String,
        val problemType: Int,
        val problemStatus: Int,
        val statusTxt: String,
        val addDate: String,
        val content: String,
        val detailUrl: String,
        val doctorFace: String,
        val doctorName: String,
        val doctorClinicName: String,
        val doctorTitle: String,
        val problemRemark: String
)
