/*
 * Maps each quota kind to the string key held in value.
 */
package com.ralletia.model.enum_

enum class Quota(val value: String) {

    CREATECHAT("remaining_create_chat"),
    LOCATIONSEARCH("remaining_free_location_search")

}
