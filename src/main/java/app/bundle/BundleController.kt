/*
 * Sends values, maps, paths and an enabled flag through a NativeBridge to a native bundle, using
 * the handle that loading returns. loadControllerBundle sets a loading flag and hands
 * createRequest() plus the shared loadCallback to the bridge. Until onLoad arrives, every post,
 * runWhenReady and enabled change is stored as a lambda under a key instead of being sent. onLoad
 * then stores the handle, clears the flag and runs each stored lambda, so queued sends use the new
 * handle.
 */
package app.bundle

import app.callback.LoadCallback
import app.bridge.NativeBridge
import app.model.BundleRequest
import app.model.ControlBundle
import java.util.concurrent.ConcurrentHashMap

//bundle的控制器，用于管理bundle的加载和参数的发送，加载过程中的操作都会按key缓存，直到load完成才会执行
abstract class BundleController(val controlBundle: ControlBundle) {
    /**
     * Handle passed first to every bridge call; stays -1 until the first onLoad.
     */
    private var sign: Long = -1
    private var controllerBundleLoading = false
    /**
     * Setting an existing key replaces the earlier lambda, so only the latest operation per key
     * runs after load; posting "a" twice while loading sends once.
     */
    private val pendingCallbacks = ConcurrentHashMap<String,()->Unit>()

    abstract val bridge:NativeBridge

    abstract val params: LinkedHashMap<String, Any>

    open fun createRequest(): BundleRequest {
        return BundleRequest(controlBundle,params,enabled)
    }

    private val loadCallback:LoadCallback = object : LoadCallback {
        override fun onLoad(value: Long) {
            sign = value
            // Cleared before draining too, so a post made by a drained lambda goes to the bridge.
            controllerBundleLoading = false
            // ConcurrentHashMap permits removal during this iteration; each entry is taken out
            // before it runs.
            pendingCallbacks.forEach {
                pendingCallbacks.remove(it.key)
                it.value()
            }
        }
    }

    fun loadControllerBundle() {
        controllerBundleLoading = true
        bridge.loadBundle(createRequest(),loadCallback)
    }

    fun postValue(key:String,value: Any) {
        if(controllerBundleLoading) {
            pendingCallbacks[key] = {
                bridge.postValue(sign,key,value)
            }
        }else {
            bridge.postValue(sign,key,value)
        }
    }

    fun postMap(key:String,params: LinkedHashMap<String,Any>) {
        if(controllerBundleLoading) {
            // Here the key only names the queued slot; the bridge call receives just the map.
            pendingCallbacks[key] = {
                bridge.postMap(sign,params)
            }
        }else {
            bridge.postMap(sign,params)
        }
    }

    fun postObject(key:String,value: Any) {
        if(controllerBundleLoading) {
            pendingCallbacks[key] = {
                bridge.postObject(sign,key,value)
            }
        }else {
            bridge.postObject(sign,key,value)
        }
    }

    fun postObjectMap(key:String,params: LinkedHashMap<String, Any>) {
        if(controllerBundleLoading) {
            pendingCallbacks[key] = {
                bridge.postObjectMap(sign,params)
            }
        }else {
            bridge.postObjectMap(sign,params)
        }
    }

    fun postTyped(key:String,value: Any) {
        if(controllerBundleLoading) {
            pendingCallbacks[key] = {
                bridge.postTyped(sign,key,value)
            }
        }else {
            bridge.postTyped(sign,key,value)
        }
    }

    fun runWhenReady(key: String,unity:()->Unit) {
        if(controllerBundleLoading) {
            pendingCallbacks[key] = unity
        } else {
            unity()
        }
    }

    fun postPath(name:String,path:String?) {
        if(controllerBundleLoading) {
            if(path == null)  {
                pendingCallbacks[name] = {
                    bridge.postEmptyPath(sign,name)
                }
            } else {
                pendingCallbacks[name] = {
                    bridge.postPath(sign,name,path)
                }
            }
        } else {
            if(path == null) {
                bridge.postEmptyPath(sign,name)
            } else {
                bridge.postPath(sign,name,path)
            }
        }
    }

    /**
     * createRequest reads this, so a value set before loadControllerBundle goes into the request;
     * equal assignments return early.
     */
    var enabled:Boolean = true
        set(value) {
            if(value == field) {
                return
            } else {
                field = value
                if(controllerBundleLoading)
                    // The lambda reads enabled when it runs, so toggling several times during
                    // loading sends only the final value, once.
                    pendingCallbacks["enable"] = {
                        bridge.setEnabled(sign,enabled)
                    }
                else {
                    bridge.setEnabled(sign,enabled)
                }
            }
        }

    fun getSign():Long {
        return sign
    }
}
