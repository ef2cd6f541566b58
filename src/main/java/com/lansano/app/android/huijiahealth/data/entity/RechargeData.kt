package com.lansano.app.android.huijiahealth.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Payload of [Recharge]: the members whose balances can be recharged, and the remark below them.
 */
data class RechargeData(val userList: List<RechargeUser>, val rechargeRemark: Remark)

/**
 * A member that can be recharged. selected 1 preselects it; statusText "无效" marks it invalid.
 * Equal users count as the same selection.
 */
data class RechargeUser(
        val myPid: String,
        val username: String,
        val title: String,
        val balance: String,
        val statusText: String,
        val selected: Int
)

/**
 * A titled text with an optional picture (show 1), used as a footer, a hint or a declaration.
 */
data class Remark(
        val show: Int,
        val title: String,
        val content: String,
        val picUrl: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(show)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(picUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Remark> {
            override fun createFromParcel(source: Parcel) = Remark(source.readInt(),
                    source.readString() ?: "", source.readString() ?: "", source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<Remark>(size)
        }
    }
}
