package com.lansano.app.android.huijiahealth.data.entity

/**
 * Payload of [AntiCancerCardList]: the member's anti-cancer cards.
 */
data class AntiCancerCardData(val cardList: ArrayList<AntiCancerCard>)

/** One anti-cancer card. */
data class AntiCancerCard(
        val username: String,
        val idCardNo: String,
        val expiryDate: String,
        val status: String
)
