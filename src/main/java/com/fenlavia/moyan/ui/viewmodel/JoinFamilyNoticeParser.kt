/*
 * Specializes ResponseParser so a response parses as a single NoticeGroup.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.group.NoticeGroup
import com.fenlavia.moyan.net.ResponseParser

internal class JoinFamilyNoticeParser :
    ResponseParser<NoticeGroup>()
