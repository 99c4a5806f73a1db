/*
 * Pairs a name with a remark; both default to empty strings.
 */
package com.fenlavia.moyan.bean.chat

data class RemarkInfo(var name: String = "", var remark: String = "")
