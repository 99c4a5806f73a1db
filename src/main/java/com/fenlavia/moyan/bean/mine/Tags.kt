/*
 * Immutable group of three string lists, marked Serializable for Java object serialization.
 */
package com.fenlavia.moyan.bean.mine

import java.io.Serializable

data class Tags(
    val brief: List<String>,
    val dating: List<String>,
    val interests: List<String>
) : Serializable
