package com.lansano.app.android.huijiahealth.data.entity

/**
 * Payload of [AdvisoryInfo]: the consultation form for a doctor. money is the price that the
 * checkout counter charges; detail is the draft being continued, if any.
 */
data class AdvisoryInfoData(
        val money: String,
        val submitText: String,
        val detail: AdvisoryDetail?,
        val constant: AdvisoryConstant
)

/** A draft consultation: the patient's age and sex, the description and the picture URLs. */
data class AdvisoryDetail(
        val age: String,
        val sex: String,
        val content: String,
        val images: List<String>
)

/**
 * The fixed texts of the consultation forms: the steps picture, the hint, the description's
 * placeholder, the tips and the legal declaration.
 */
data class AdvisoryConstant(
        val stepRemark: Remark,
        val remark: Remark,
        val placeholder: String,
        val remarkTips: String,
        val legalRemark: Remark
)

/**
 * Payload of [AdvisoryVipInfo]: the VIP consultation form.
 */
data class AdvisoryVipInfoData(val submitText: String, val constant: AdvisoryConstant)

/**
 * Payload of [CreateAdvisory]: the id of the saved consultation, which the checkout counter pays.
 */
data class CreateAdvisoryData(val id: Int)

/**
 * Payload of [UploadImage]: the URL of the uploaded picture.
 */
data class UploadImageData(val url: String)
