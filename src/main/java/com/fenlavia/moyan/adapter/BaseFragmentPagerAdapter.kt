package com.fenlavia.moyan.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages are the given fragments in order; titles, when given, pair with them by position. Only the
 * shown page is resumed.
 */
class BaseFragmentPagerAdapter(
    private val fragments: List<Fragment>,
    private val titles: List<String>?,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    constructor(fragments: List<Fragment>, fm: FragmentManager) : this(fragments, null, fm)

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)
}
