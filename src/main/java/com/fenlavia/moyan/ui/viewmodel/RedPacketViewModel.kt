/*
 * Sends group red packets as a JSON post and chat red packets as a GET, posting each parsed String
 * to one LiveData.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RedPacketViewModel: BaseViewModel() {
    
    /**
     * Both send calls post here, so observers cannot tell which request a value came from.
     */
    val redPacketLiveData by lazy { MutableLiveData<String>() }


    fun sendRedPacket(params: HashMap<String, Any>) {
        handleData {
            redPacketLiveData.postValue(RxHttp.postJson("group/redPacket")
                .addAll(params).toParser(SendRedPacketParser()).await())
        }
    }
    
    
    fun sendChatPacket(params: HashMap<String, Any>) {
        handleData {
            redPacketLiveData.postValue(RxHttp.get("pm/redEnvelope")
                .addAll(params).toParser(SendChatPacketParser()).await())
        }
    }
    
    
    
    
}
