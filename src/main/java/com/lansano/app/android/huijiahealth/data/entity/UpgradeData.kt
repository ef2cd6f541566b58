package com.lansano.app.android.huijiahealth.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Payload of [Upgrade] (addMember and upgrade): what PayActivity shows for the members to pay
 * for, each package row shown when its show is 1. payMoney is the price in yuan.
 */
data class UpgradeData(
        val pid: String,
        val userList: List<UpgradeUser>,
        val packageTwo: PackageTwo,
        val packageWenyi: PackageWenyi,
        val packageWenyiGift: PackageWenyiGift,
        val freeLvyi: FreeLvyi,
        val payMoney: Int,
        val payInfo: PayInfo
)

/**
 * A package that can be added to a payment: its price in yuan (levelMoney), the pictures of its
 * checked and unchecked states, the text for its users, "learn more" and the details text.
 */
open class PackageCancer {
    val show: Int = 0
    val levelMoney: Int = 0
    val title: String = ""
    val picChecked: String = ""
    val picNormal: String = ""
    val levelRemark: String = ""
    val learnMore: LearnMore = LearnMore("", "")
    val detailsRemark: PackageRemark = PackageRemark("", emptyList())
    /** On the recharge screen (rechargeConfirm): how many of the chosen users the package is for. */
    val userCount: Int = 0
}

/** The "learn more" picture of a package, shown in ExplanationDialogFragment. */
data class LearnMore(val title: String, val pic: String)

/** A text whose first key is highlighted. */
data class PackageRemark(val content: String, val key: List<String>)

/** A promotion: a discount of money yuan, or a label picture, shown when show is 1. */
data class Act(val show: Int, val money: Int, val pic: String)

/** The Wenyi package: money yuan a month, less the discount when checked. */
data class PackageWenyi(
        val show: Int,
        val title: String,
        val money: Int,
        val discount: Act,
        val picChecked: String,
        val picNormal: String
)

/** The Wenyi gift row, with its free label (act) and picture. */
data class PackageWenyiGift(
        val show: Int,
        val title: String,
        val content: String,
        val act: Act,
        val pic: String
)

/** The "Lvyi for free" row. */
data class FreeLvyi(val show: Int, val content: String)

/** The last row of PayActivity: the coupons to choose from, the promise and the clause. */
data class PayInfo(
        val coupons: ArrayList<Coupon>,
        val promise: String,
        val clause: Clause
)

/** A text whose keys link to web pages. */
data class Clause(val content: String, val key: List<Key>)

/** A linked word of a [Clause]. */
data class Key(val title: String, val url: String)

/**
 * A coupon of the payment; giftMoney "0" makes the payment free. giftTtitle keeps its spelling,
 * which is also its JSON name (gift_ttitle).
 */
data class Coupon(
        val giftId: String,
        val giftTtitle: String,
        val giftMoney: String,
        val validTime: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(giftId)
        dest.writeString(giftTtitle)
        dest.writeString(giftMoney)
        dest.writeString(validTime)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Coupon> {
            override fun createFromParcel(source: Parcel) = Coupon(source.readString() ?: "",
                    source.readString() ?: "", source.readString() ?: "", source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<Coupon>(size)
        }
    }
}
