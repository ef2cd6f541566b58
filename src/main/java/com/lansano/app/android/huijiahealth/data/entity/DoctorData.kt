package com.lansano.app.android.huijiahealth.data.entity

/**
 * Payload of [DoctorList]: one page of a department's doctors.
 */
data class DoctorData(val doctorList: List<Doctor>, val hasMore: Boolean)

/** A doctor; price is the consultation's price in yuan. */
data class Doctor(
        val id: Int,
        val image: String,
        val name: String,
        val title: String,
        val hospitalName: String,
        val goodAt: String,
        val price: Int,
        val purchaseNum: Int
)
