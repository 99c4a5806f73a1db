/*
 * Holds one room manager's avatar, name and upTalk flag, all mutable.
 */
package com.fenlavia.moyan.adapter.party

data class RoomManagerData(var avatar: String, var name: String, var upTalk: Boolean)
