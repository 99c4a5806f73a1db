/*
 * Provides a success callback that discards any UserCardIndo it receives.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.UserCardIndo

val UserCardIgnoreSuccess: (UserCardIndo) -> Unit = {}
