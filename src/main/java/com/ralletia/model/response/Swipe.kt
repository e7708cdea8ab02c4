package com.ralletia.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Swipe(
    @SerializedName("opponent_member")
    var opponentMember: MemberProfile,

    @SerializedName("member_choose")
    var memberChoose: MemberProfile,

    @SerializedName("selected_status")
    var selectedStatus: Int,

    @SerializedName("created_date")
    var createdDate: String,

    @SerializedName("id")
    var id: Int,

    @SerializedName("is_unlocked")
    @JvmField var isUnlocked: Int,

    @SerializedName("is_read")
    var isRead: Int,

    var cacheDate: String? = null
): Parcelable {
    /**
     * The read order must match the write order in writeToParcel exactly. Only cacheDate may be
     * null; a null for any other field throws on the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(MemberProfile::class.java.classLoader)!!,
        parcel.readParcelable(MemberProfile::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * Keep this order in step with the Parcel constructor. Adding a field means adding it in the
     * same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(opponentMember, flags)
        parcel.writeParcelable(memberChoose, flags)
        parcel.writeInt(selectedStatus)
        parcel.writeString(createdDate)
        parcel.writeInt(id)
        parcel.writeInt(isUnlocked)
        parcel.writeInt(isRead)
        parcel.writeString(cacheDate)
    }

    // The same value under the names the callers use.
    var unlocked: Int get() = isUnlocked set(value) { isUnlocked = value }
    fun isUnlocked() = isUnlocked

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR is what Android's Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<Swipe> {
        override fun createFromParcel(parcel: Parcel): Swipe {
            return Swipe(parcel)
        }

        override fun newArray(size: Int): Array<Swipe?> {
            return arrayOfNulls(size)
        }
    }
}
