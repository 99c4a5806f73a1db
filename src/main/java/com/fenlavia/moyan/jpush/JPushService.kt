/*
 * Extends JCommonService unchanged, giving the JPush SDK a service class within this app.
 */
package com.fenlavia.moyan.jpush

import cn.jpush.android.service.JCommonService

class JPushService:JCommonService() {
}
