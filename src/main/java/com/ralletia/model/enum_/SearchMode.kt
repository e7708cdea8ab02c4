/*
 * Selects spec or location search, each with its string code.
 */
package com.ralletia.model.enum_

enum class SearchMode(val value: String) {

    SPEC("spec"),
    LOCATION("location")

}
