/*
 * Holds a mutable upper and lower integer id bound.
 */
package com.ralletia.model

data class MemberSwipesRange(var maxId: Int, var minId: Int)
