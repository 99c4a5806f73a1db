/*
 * Handles a tap on an audience entry by closing the audience list, then passing that user's id as
 * a string to the barrage fragment.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.live.LiveUserBasic

internal class AudienceClickHandler(
    private val audienceListFragment: LiveAudienceListFragment,
    private val fragment: LiveBarrageFragment,
) : (LiveUserBasic) -> Unit {
    override fun invoke(userBasic: LiveUserBasic) {
        audienceListFragment.dismiss()
        fragment.handleTIMBarrageItem(userBasic.userId.toString())
    }
}
