/*
 * Closed set of gender menu entries, where each subclass fixes its id to the matching companion
 * constant and takes its title and drawable from the caller.
 */
package com.ralletia.model

sealed class GenderMenuItem(val id: Int, val title: String, val drawableRes: Int) {

    class BOTH(title: String, drawableRes: Int) : GenderMenuItem(BOTH, title, drawableRes)
    class MALE(title: String, drawableRes: Int) : GenderMenuItem(MALE, title, drawableRes)
    class FEMALE(title: String, drawableRes: Int) : GenderMenuItem(FEMALE, title, drawableRes)

    companion object {
        const val BOTH = 0
        const val MALE = 1
        const val FEMALE = 2
    }
}
