/*
 * Wraps one read-only list of Province values, with no checks or other behavior.
 */
package com.fenlavia.moyan.bean.picker

class AddressInfo(
    val provinces: List<Province>
)
