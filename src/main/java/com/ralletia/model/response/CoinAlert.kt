/*
 * Carries a coin alert that Gson fills from the JSON keys in the annotations. It also flattens the
 * alert into a Parcel so Android can pass it between components.
 */
package com.ralletia.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoinAlert(
    @SerializedName("id")val id: Int,
    @SerializedName("remaining_coin")val remainingCoin: Int,
    @SerializedName("title")val title: String,
    @SerializedName("description")val description: String
) : Parcelable {
    /**
     * Reads the two ints, then the two strings, in the same order writeToParcel writes them; a
     * null string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(remainingCoin)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR by name to rebuild alerts from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CoinAlert> {
        override fun createFromParcel(parcel: Parcel): CoinAlert {
            return CoinAlert(parcel)
        }

        override fun newArray(size: Int): Array<CoinAlert?> {
            return arrayOfNulls(size)
        }
    }
}
