/*
 * Fills each row of a power-menu popup with a gender item's title and icon. getView reuses the
 * passed row view when there is one and otherwise inflates the row layout. It then binds the row
 * through setUpMenuView and hands it to the base adapter's getView.
 */
package com.ralletia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralletia.R
import com.ralletia.model.GenderMenuItem
import com.skydoves.powermenu.MenuBaseAdapter

class GenderMenuAdapter : MenuBaseAdapter<GenderMenuItem>() {

    override fun getView(index: Int, view: View?, viewGroup: ViewGroup?): View {
        val context = viewGroup?.context

        val layoutId = R.layout.view_gender_menu_item
        val layoutRes = view ?: LayoutInflater.from(context).inflate(layoutId, viewGroup, false)

        setUpMenuView(layoutRes, index)
        return super.getView(index, layoutRes, viewGroup)
    }

    private fun setUpMenuView(view: View?, index: Int) {
        view?.let {
            val title: TextView = it.findViewById(R.id.titleTextView)
            val icon: ImageView = it.findViewById(R.id.iconImageView)

            // The cast assumes every item in this menu is a GenderMenuItem.
            val item = getItem(index) as GenderMenuItem
            title.text = item.title
            icon.setImageResource(item.drawableRes)
        }
    }

}
