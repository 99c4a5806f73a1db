/*
 * A ResponseParser with result type Unit, used by agreeInviteRequest for the grantInvite reply.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class AgreeInviteResponseParser : ResponseParser<Unit>()
