/*
 * Holds one search history entry, its text and time, as a LitePal-stored record.
 */
package com.fenlavia.moyan.bean.search

import org.litepal.crud.LitePalSupport

data class SearchHistoryInfo(var content:String,var time:Long):LitePalSupport()
