package com.lansano.app.android.huijiahealth.data.entity

/**
 * Payload of [Invite]: the page opened after the invitation is claimed.
 */
data class InviteData(val url: String)

/**
 * Payload of [InviteInfo]: show 1 turns the invite offer on; hasAdd tells whether it is taken.
 */
data class InviteInfoData(
        val show: Int,
        val hasAdd: Boolean,
        val inviteRemark: String
)
