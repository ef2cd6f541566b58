package com.lansano.app.android.huijiahealth.data.entity

/**
 * Payload of [DepartmentList]: the clinic departments.
 */
data class DepartmentData(val departmentList: List<Department>)

/** A department; its id is the clinic_no of the doctor list. */
data class Department(val id: Int, val name: String)
