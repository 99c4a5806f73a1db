/*
 * Sends and opens red packets for private chats and groups, and loads packet details, balance,
 * family lists and recruitment packets over HTTP. Results go either to the LiveData fields through
 * postValue or to callbacks the caller passes in. Every request runs inside handleData or
 * handleRefreshData from the base class. Some calls pass their own error lambda, which shows a
 * toast or forwards the error code and message.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.chat.SendRedPacketData
import com.fenlavia.moyan.bean.chat.group.ChatUnpackingData
import com.fenlavia.moyan.bean.chat.group.UnpackingData
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.bean.family.FamilyRecruitmentInfo
import com.fenlavia.moyan.bean.gift.BalanceData
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.getCode
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast
import rxhttp.async
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class RedPacketDetailViewModel : AccostViewModel() {

    /**
     * Each LiveData is created lazily on first access and set with postValue, so the request code
     * can fill it from a background thread.
     */
    val redPacketDetailInfoLiveData: MutableLiveData<UnpackingData> by lazy { MutableLiveData() }
    /**
     * Holds one page of recruitment red packets, written by loadRecruitRedPacket.
     */
    val recruitRedPacketListData: MutableLiveData<BasePageResponse<FamilyRecruitmentInfo>> by lazy { MutableLiveData() }
    val chatUnpackingLiveData: MutableLiveData<ChatUnpackingData> by lazy { MutableLiveData() }
    val redPacketLiveData : MutableLiveData<SendRedPacketData> by lazy { MutableLiveData() }  //线上私信红包

    val redPacketGroupLiveData : MutableLiveData< SendRedPacketData> by lazy { MutableLiveData() }  //线上群红包



    /**
     * Both branches send the same GET with redEnvelopeId. Only when showError is true is a fixed
     * toast shown on failure. Otherwise no error lambda is passed and failures are left to
     * handleData.
     */
    fun chatUnpackingPacket(redPacketId:String, showError:Boolean = false){
        if(showError){
            handleData(withLoading = false, block = {
                chatUnpackingLiveData.postValue(
                    RxHttp.get("api/app/pm/unpacketRedEnvelope")
                        .add("redEnvelopeId", redPacketId)
                        .toResponse<ChatUnpackingData>()
                        .async(this).await()
                )
            }, error = { showCenterToast("红包领取出错啦o(╥﹏╥)o") })
        }else{
            handleData(withLoading = false, block = {
                chatUnpackingLiveData.postValue(
                    RxHttp.get("api/app/pm/unpacketRedEnvelope")
                        .add("redEnvelopeId",  redPacketId)
                        .toResponse<ChatUnpackingData>()
                        .async(this).await()
                )
            })
        }
    }

    /**
     * Requests the family list for the user id stored in MMKVUtils and hands it to callBack. No
     * LiveData is involved.
     */
    fun loadMyFamilyList(callBack: (List<FamilyInfo>) -> Unit){
        handleData(withLoading = false, block = {
            val familyList = RxHttp.get("api/app/family/hallFamily")
                .add("targetUserId", MMKVUtils.userId)
                .toResponse<List<FamilyInfo>>()
                .await()
            callBack(familyList)
        })
    }

    /**
     * The page size is fixed at 10. The same page number is passed to both the request and
     * handleRefreshData.
     */
    fun loadRecruitRedPacket(page: Int){
        handleRefreshData(request = {
            val familyList = RxHttp.get("api/app/redPacket/recruitRedPacketList")
                .add("page", page)
                .add("size", 10)
                .toResponse<BasePageResponse<FamilyRecruitmentInfo>>()
                .await()
            recruitRedPacketListData.postValue(familyList)
        }, page = page)
    }

    /**
     * The server's plain String reply goes to callBack. On failure, error gets the code and
     * message, with "出错啦" used when the message is null.
     */
    fun openGroupRedPacket(redPacketId: String, callBack: (String) -> Unit, error: (Int, String) -> Unit){
        handleData(withLoading =  false, block = {
            callBack(RxHttp.get("api/app/redPacket/unpack")
                .add("redPacketId", redPacketId)
                .toResponse<String>()
                .async(this).await())
        }, error = {
            error(it.getCode(), it.getMsg() ?: "出错啦")
        })
    }

    /**
     * The account amount is passed straight to callBack and not stored.
     */
    fun queryBalance(callBack: (BalanceData) -> Unit){
        handleData(withLoading =  false, block = {
            callBack(RxHttp.get("api/app/v2/user/account/getUserAccountAmount")
                .toResponse<BalanceData>()
                .await())
        })
    }

    /**
     * Posts the packet's detail into redPacketDetailInfoLiveData.
     */
    fun queryRedPacketState(redPacketId: String){
        handleData(withLoading =  false, block = {
            redPacketDetailInfoLiveData.postValue(RxHttp.get("api/app/redPacket/redPacketInfo")
                .add("redPacketId", redPacketId)
                .toResponse<UnpackingData>()
                .async(this).await())
        })
    }

    //发送私信红包
    fun sendChatPacket(params :HashMap<String, Any>){
        // This is the only call that does not pass withLoading = false, so handleData's default
        // loading setting applies. The params are sent as query parameters of a GET.
        handleData(block = {
            redPacketLiveData.postValue(RxHttp.get("api/app/pm/redEnvelopeV2")
                .addAll(params)
                .toResponse<SendRedPacketData>()
                .await())
        })
    }

    //发送群聊聊红包
    fun sendRedPacket(params :HashMap<String, Any>){
        // Unlike sendChatPacket, the params are sent as a JSON POST body, and a failure shows the
        // server's message as a toast.
        handleData(withLoading = false, block = {
            redPacketGroupLiveData.postValue(RxHttp.postJson("api/app/redPacket/pack")
                .addAll(params)
                .toResponse<SendRedPacketData>()
                .await())
        }, error = { showCenterToast(it.getMsg()) })
    }

}
