package com.lansano.app.android.huijiahealth.data.entity

/**
 * Payload of [RechargeConfirm]: what RechargeActivity offers for the chosen plans.
 */
data class RechargeConfirmData(
        val mutualAidPlans: List<MutualAidPlan>,
        val recommendText: String,
        val moneyList: List<Money>,
        val packageOneInfo: PackageCancer,
        val packageTwoInfo: PackageTwo,
        val packageThreeInfo: PackageCancer
)

/** A member's plan to be recharged. */
data class MutualAidPlan(val username: String, val subject: String)

/** A recharge amount of the money grid; the "其他" entry has money "0" and opens the own-amount field. */
data class Money(val title: String, val money: String)
