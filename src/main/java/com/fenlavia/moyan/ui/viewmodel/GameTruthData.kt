/*
 * Shares one lazily created TrueWordData LiveData across the whole module.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.chat.TrueWordData

internal val gameTruthData by lazy { MutableLiveData<TrueWordData>() }
