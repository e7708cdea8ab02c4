/*
 * Holds a member's profile and photos, parsed from JSON, and makes it Parcelable. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR delegates
 * to that constructor. mainPhoto exposes the first photo, if there is one.
 */
package com.ralletia.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model MemberProfile
 * bao gồm các thông tin id, displayName, age, onlineStatus .etc của "photos" và "member"
 */
data class MemberProfile(@SerializedName("photos") var photos: List<Photo>,
                         @SerializedName("id") var id: Int,
                         @SerializedName("display_name") var displayName: String,
                         @SerializedName("introduce") var introduce: String,
                         @SerializedName("gender_id") var genderId: Int,
                         @SerializedName("age") var age: Int,
                         @SerializedName("verified_phone") var verifiedPhone: Int,
                         @SerializedName("verified_facebook") var verrifiedFacebook: Int,
                         @SerializedName("online_status") var onlineStatus: Int,
                         @SerializedName("last_active_date") val lastActiveDate: String?,
                         @SerializedName("distance") var distance: Float?): Parcelable {

    /**
     * The read order must match writeToParcel field for field. Each !! throws a
     * NullPointerException if the photo list, displayName or introduce comes back null.
     */
    constructor(parcel : Parcel) : this (
	    parcel.createTypedArrayList(Photo.CREATOR)!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
	    parcel.readFloat()
 )

    /**
     * Returns null for an empty photo list; otherwise returns the first element.
     */
    val mainPhoto: Photo? get() {
        if (photos.size > 0){
            return photos[0]
        }
        return null

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        // Written with writeTypedList, so the constructor reads it with createTypedArrayList and
        // Photo.CREATOR.
        writeTypedList(photos)
        writeInt(id)
        writeString(displayName)
        writeString(introduce)
        writeInt(genderId)
        writeInt(age)
        writeInt(verifiedPhone)
        writeInt(verrifiedFacebook)
        writeInt(onlineStatus)
        writeString(lastActiveDate)
        // No presence flag is written for distance. A null distance is stored as 0F and reads back
        // as 0.0, not null.
        if(distance != null){
        	writeFloat(distance!!)
        }else{
        	writeFloat(0F)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MemberProfile> {
        override fun createFromParcel(parcel: Parcel) = MemberProfile(parcel)
        override fun newArray(size: Int) = arrayOfNulls<MemberProfile>(size)
    }

}
