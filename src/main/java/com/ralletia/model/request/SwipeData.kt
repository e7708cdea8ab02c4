/*
 * Records one swipe as a selected and an unselected member id.
 */
package com.ralletia.model.request

import com.google.gson.annotations.SerializedName

data class SwipeData(
        @SerializedName("selected_member") var selectedMember: Int,
        @SerializedName("unselected_member") var unselectedMember: Int
)
