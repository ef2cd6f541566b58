package com.lansano.app.android.huijiahealth.data.entity

/**
 * Payload of [MutualAidDetails]. A fillIdFamily other than 0 means the name and ID number are still
 * to be filled in; balanceTxt is "hzb-enough", "hzb-normal" or "hzb-lack".
 */
data class MutualAidDetailsData(
        val pid: String,
        val relation: String,
        val fillIdFamily: Int,
        val username: String,
        val idCardNo: String,
        val statusTxt: String,
        val addDate: String,
        val effectDate: String,
        val balance: String,
        val balanceTxt: String,
        val freezeMoney: String,
        val balanceRemark: BalanceRemark
)

/** The explanation of the balance states, shown in ExplanationDialogFragment. */
data class BalanceRemark(val title: String, val picUrl: String)
