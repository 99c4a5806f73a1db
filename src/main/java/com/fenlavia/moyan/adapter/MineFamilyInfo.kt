/*
 * Holds one mutable name, with equals and copy from data class.
 */
package com.fenlavia.moyan.adapter

data class MineFamilyInfo(
    var name: String
)
