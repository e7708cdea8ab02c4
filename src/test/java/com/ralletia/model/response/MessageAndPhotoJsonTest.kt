package com.ralletia.model.response

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageAndPhotoJsonTest {

    @Test
    fun messageAndPhotoAreReadFromTheServerJson() {
        val messages = Gson().fromJson(
            """{"messages":[{"id":5,"sender":7,"created_date":"2024-01-02 03:04:05","type":"P","message":null,
               "sticker_id":null,"url_large":"http://127.0.0.1:18080/l.jpg","url_small":"http://127.0.0.1:18080/s.jpg"}]}""",
            GetMessages::class.java
        ).messages
        assertEquals(
            Message(5, 7, "2024-01-02 03:04:05", "P", null, null, "http://127.0.0.1:18080/l.jpg", "http://127.0.0.1:18080/s.jpg"),
            messages[0]
        )

        val member = Gson().fromJson(
            """{"id":3,"display_name":"a","introduce":"b","gender_id":1,"age":20,"verified_phone":1,"verified_facebook":0,
               "online_status":1,"photos":[{"id":12,"position":0,"url_large":"l","url_small":"s","url_crop":"c"}]}""",
            MemberProfile::class.java
        )
        // Profiles travel between screens as a Parcel, photos included.
        val parcel = Parcel.obtain()
        member.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(Photo(12, 0, "s", "l", "c"), MemberProfile.createFromParcel(parcel).mainPhoto)
    }
}
