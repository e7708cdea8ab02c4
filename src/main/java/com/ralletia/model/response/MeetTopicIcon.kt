/*
 * Holds icon data for a meet topic, parsed from JSON keys, and makes it Parcelable. Each nullable
 * Int is written as a 0/1 presence flag, followed by the value only when it is present. The
 * strings are written as they are. createFromParcel reads everything back in the same order.
 */
package com.ralletia.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model MeetTopicIcon
 * bao gồm các thông tin icon, icon square , icon background color
 */
data class MeetTopicIcon(@SerializedName("id") val id: Int?,
                         @SerializedName("status") val status: Int?,
                         @SerializedName("square_icon_url") val iconSquare: String?,
                         @SerializedName("round_icon_url") val iconRoundUrl: String?,
                         @SerializedName("bg_color") val backgroundColor: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id = 5 writes 1 then 5, while a null id writes only 0. The reader must
        // therefore skip the value read when the flag is 0.
        if (id == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        if (status == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(status)
        }

        // writeString takes null strings, and readString returns them unchanged.
        parcel.writeString(iconSquare)
        parcel.writeString(iconRoundUrl)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeetTopicIcon> {
        override fun createFromParcel(parcel: Parcel): MeetTopicIcon {
            // Kotlin evaluates arguments left to right, so each flag is read before its value. For
            // example, the stream 1, 5, 0 gives id = 5 and status = null.
            return MeetTopicIcon(
                if (parcel.readInt() == 0) null else parcel.readInt() ,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MeetTopicIcon?> {
            return arrayOfNulls(size)
        }
    }

}
