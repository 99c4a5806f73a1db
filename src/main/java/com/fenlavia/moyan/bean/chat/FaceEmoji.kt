/*
 * Pairs an emoji's name with the bitmap that is drawn for it.
 */
package com.fenlavia.moyan.bean.chat

import android.graphics.Bitmap

data class FaceEmoji(val name: String, val bitmap: Bitmap)
