package com.lansano.app.android.huijiahealth.data.entity

/**
 * Payload of [Upgradeable]: the plan's title, the members who can be upgraded and the header.
 */
data class UpgradeableData(
        val title: String,
        val userList: List<UpgradeUser>,
        val remark: UpgradeRemark
)

/**
 * A member to join or upgrade, with the plan's subject and its price in yuan. Equal users count
 * as the same selection; the selection goes to PayActivity as JSON (user_list).
 */
data class UpgradeUser(
        val username: String,
        val idCardNo: String,
        val subject: String,
        val money: Int
)

/** The header of UpgradeActivity: key[0] is highlighted in content; picUrl opens projectUrl. */
data class UpgradeRemark(
        val face: String,
        val title: String,
        val content: String,
        val key: List<String>,
        val picUrl: String,
        val projectUrl: String
)
