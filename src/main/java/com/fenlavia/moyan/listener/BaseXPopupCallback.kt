/*
 * Empty default callbacks for an XPopup's create, show and dismiss stages.
 */
package com.fenlavia.moyan.listener

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/** XPopupCallback with no-op methods; override what is needed. */
open class BaseXPopupCallback : XPopupCallback {
    override fun onCreated(popupView: BasePopupView?) {}
    override fun beforeShow(popupView: BasePopupView?) {}
    override fun onShow(popupView: BasePopupView?) {}
    override fun beforeDismiss(popupView: BasePopupView?) {}
    override fun onDismiss(popupView: BasePopupView?) {}
    /**
     * false leaves the back press unconsumed, so the popup keeps its default back handling.
     */
    override fun onBackPressed(popupView: BasePopupView?): Boolean = false
}
