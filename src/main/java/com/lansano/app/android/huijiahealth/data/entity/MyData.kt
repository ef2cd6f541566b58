package com.lansano.app.android.huijiahealth.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Payload of [My]: the rows of the My page.
 */
data class MyData(
        val headAd: HeadAd,
        val user: User,
        val bodyAd: BodyAd,
        val card: Card,
        val popupInfo: PopupInfo
)

/** The banner above the user row; shown when show is 1. */
data class HeadAd(val show: Int, val picUrl: String)

/** The banner below the user row; shown when show is 1. */
data class BodyAd(val show: Int, val picUrl: String)

/** The member's picture, name and (masked) phone; MyFragment.update changes the first two in place. */
data class User(var face: String, var username: String, val mobile: String?)

/**
 * The mutual-aid sections. With isAdd 0 and an addUrl the page shows only the "join now" row.
 */
data class Card(
        val isAdd: Int,
        val addUrl: String?,
        val diseaseMutualAid: MutualAid?,
        val millionsMutualAid: MutualAid?,
        val elderlyMutualAid: MutualAid?
)

/** One mutual-aid section: its heading and its members. */
data class MutualAid(val subject: String, val list: List<Disease>)

/** One member of a mutual-aid plan, as a row of the My page. */
data class Disease(
        val id: String,
        val pid: String,
        val username: String,
        val tips: String,
        val joinLvyi: String,
        val lvyiDate: String,
        val showLvyi: Int,
        val joinCancer: Int,
        val joinCancerStatus: Int,
        val statusTxt: String,
        val balance: String,
        val level: Int,
        val levelTips: String
)

/** The popup shown after loading: showType 1 or 2 picks the dialog, anything else none. */
data class PopupInfo(val showType: Int) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(showType)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupInfo> {
            override fun createFromParcel(source: Parcel) = PopupInfo(source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<PopupInfo>(size)
        }
    }
}
