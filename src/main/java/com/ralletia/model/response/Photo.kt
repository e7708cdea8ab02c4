/*
 * A Gson-mapped photo that can also be written to a Parcel. writeToParcel writes id, position and
 * the three URLs, and the Parcel constructor reads them back in that same order, so the two must
 * stay matched.
 */
package com.ralletia.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One profile photo in three sizes; position is its slot, 0 being the main photo.
 */
data class Photo(
    @SerializedName("id")
    var id: Int,
    @SerializedName("position")
    var position: Int,
    @SerializedName("url_small")
    @JvmField var urlSmall: String?,
    @SerializedName("url_large")
    var urlLarge: String?,
    @SerializedName("url_crop")
    var urlCrop: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    fun getUrlSmall() = urlSmall

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(position)
        parcel.writeString(urlSmall)
        parcel.writeString(urlLarge)
        parcel.writeString(urlCrop)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(parcel)
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }
}
