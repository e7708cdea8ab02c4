/*
 * Callbacks that a hosting dialog implements to change steps or close.
 */
package com.ralletia.fragment

interface CreateTopicDialogInterface {
    fun toPreviousFragment()
    fun toNextFragment()
    fun closeDialog()
}
