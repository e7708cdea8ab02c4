/*
 * Holds a parsed topic list and two member totals, and carries them across a Parcel. Fields go in
 * one fixed order: the list count, then each topic, then the online total, then the was-online
 * total. createFromParcel must read them back in that same order.
 */
package com.ralletia.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MeetTopicData(@SerializedName("topic_list") var meetTopics : List<MeetTopic>,
                         @SerializedName("total_all_members") var totalAllOnlineMembers : Int = 0,
                         @SerializedName("total_all_was_online_members") var totalAllWasOnlineMembers : Int = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count is written first so the reader knows how many topic entries to read before the
        // two totals.
        parcel.writeInt(meetTopics.size)
        for (meetTopic in meetTopics)
            parcel.writeParcelable(meetTopic, flags)

        parcel.writeInt(totalAllOnlineMembers)
        parcel.writeInt(totalAllWasOnlineMembers)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeetTopicData> {
        override fun createFromParcel(parcel: Parcel): MeetTopicData {
            val length = parcel.readInt()
            val lsMeetTopics = ArrayList<MeetTopic?>(length)
            for (i in 0 until length){
                // readParcelable can return null, so the list is typed nullable. The cast below
                // only relabels this same list.
                lsMeetTopics.add(parcel.readParcelable<MeetTopic>(MeetTopicData::class.java.classLoader))
            }

            @Suppress("UNCHECKED_CAST")
            return MeetTopicData(
                lsMeetTopics as List<MeetTopic>,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MeetTopicData?> {
            return arrayOfNulls(size)
        }
    }


}
