package com.lansano.app.android.huijiahealth.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Payload of [AddMemberInfo]: the members that can be added to a plan, and the join screen's banner.
 */
data class AddMemberInfoData(val userList: ArrayList<AddMember>, val headAd: Ad)

/** A banner, shown when show is 1. */
data class Ad(val show: Int, val picUrl: String)

/**
 * A member to add: name, ID number and phone. The empty member starts the add dialog; equal
 * members count as the same selection, which goes to PayActivity as JSON (user_list).
 */
data class AddMember(
        val username: String = "",
        val idcardno: String = "",
        val mobile: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(idcardno)
        dest.writeString(mobile)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddMember> {
            override fun createFromParcel(source: Parcel) = AddMember(source.readString() ?: "",
                    source.readString() ?: "", source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<AddMember>(size)
        }
    }
}
