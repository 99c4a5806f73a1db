package com.fenlavia.moyan.widget.soulplanet

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** The tags of a SoulPlanetsView: a view per tag; popularity (0-3) sets how bright it shows. */
abstract class TagsAdapter {
    abstract fun getCount(): Int
    abstract fun getView(context: Context, position: Int, parent: ViewGroup?): View
    abstract fun getItem(position: Int): Any?
    abstract fun getPopularity(position: Int): Int
    abstract fun onThemeColorChanged(view: View?, themeColor: Int, alpha: Float)
}
