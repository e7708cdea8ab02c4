/*
 * Registration payload that Gson serializes with snake_case keys and that can also travel between
 * Android components as a Parcelable. writeToParcel writes the twelve fields in declaration order,
 * with chars as integer codes, and the Parcel constructor reads them back in that same order. The
 * two sequences must therefore change together. CREATOR is the hook the platform calls to rebuild
 * an instance through that constructor.
 */
package com.ralletia.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class RegisterRequest (
        @SerializedName("register_type") var registerType: Char,
        @SerializedName("device_type") var deviceType: Char = 'A',
        @SerializedName("fb_token") var fbToken: String?,
        @SerializedName("sms_token") var smsToken: String?,
        @SerializedName("display_name") var displayName: String,
        @SerializedName("gender_id") var genderId: Int,
        @SerializedName("birthdate") var birthdate: String,
        @SerializedName("introduce") var introduce: String,
        @SerializedName("photo") var photo: String,
        @SerializedName("password") var password: String?,
        @SerializedName("country_code") var countryCode: String?,
        @SerializedName("language") var language: String = Locale.getDefault().language
) : Parcelable {
    /**
     * Reverses writeToParcel field by field; the !! reads throw when the parcel holds null where a
     * non-null property is expected, as happens if the two orders drift apart.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().toChar(),
            parcel.readInt().toChar(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no char writer, so each Char travels as its code, e.g. 'A' as 65.
        parcel.writeInt(registerType.code)
        parcel.writeInt(deviceType.code)
        parcel.writeString(fbToken)
        parcel.writeString(smsToken)
        parcel.writeString(displayName)
        parcel.writeInt(genderId)
        parcel.writeString(birthdate)
        parcel.writeString(introduce)
        parcel.writeString(photo)
        parcel.writeString(password)
        parcel.writeString(countryCode)
        parcel.writeString(language)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, since the platform reads that static field to unparcel.
     */
    companion object CREATOR : Parcelable.Creator<RegisterRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterRequest {
            return RegisterRequest(parcel)
        }

        override fun newArray(size: Int): Array<RegisterRequest?> {
            return arrayOfNulls(size)
        }
    }
}
