/*
 * A meet topic decoded by Gson from JSON, with a hand-written Parcelable implementation. The
 * Parcel constructor and writeToParcel must handle the fields in the same order, and Android
 * rebuilds instances through the CREATOR companion.
 */
package com.ralletia.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MeetTopic(
    @SerializedName("id")
    var id: Int = -1,
    @SerializedName("name")
    var name: String,
    @SerializedName("icon_id")
    var iconId: Int,
    @SerializedName("total_members")
    var totalOnlineMembers: Int = 0,
    @SerializedName("total_was_online_members")
    var totalWasOnlineMembers: Int = 0,
    @SerializedName("member_photos")
    var memberPhotos: List<String>? = null,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them; name is forced non-null to
     * match its non-nullable type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(iconId)
        parcel.writeInt(totalOnlineMembers)
        parcel.writeInt(totalWasOnlineMembers)
        // Written last, so createStringArrayList reads it last; a null list comes back as null.
        parcel.writeStringList(memberPhotos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeetTopic> {
        override fun createFromParcel(parcel: Parcel): MeetTopic {
            return MeetTopic(parcel)
        }

        override fun newArray(size: Int): Array<MeetTopic?> {
            return arrayOfNulls(size)
        }
    }
}
