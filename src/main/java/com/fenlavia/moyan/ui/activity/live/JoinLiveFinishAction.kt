/*
 * Closes the given audience activity when invoked, for use as a popup callback.
 */
package com.fenlavia.moyan.ui.activity.live

internal class JoinLiveFinishAction(private val activity: LiveAudienceActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
