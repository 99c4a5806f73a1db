package com.fenlavia.moyan.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

open class BaseViewModel : ViewModel() {

    /** UI events observed by BaseActivity / BaseFragment (registerDefUIChange). */
    val defUI: UIChange by lazy { UIChange() }

    /**
     * Runs block in viewModelScope: the loading dialog is shown first when withLoading, and closed
     * when it ends. A failure goes to handErrorEvent, so the page shows the server message or the
     * popup for its code.
     */
    fun handleData(withLoading: Boolean = true, block: suspend CoroutineScope.(CoroutineScope) -> Unit): Job =
        launchHandled(
            { runHandleDataScope { block(this, this) } },
            { defUI.handErrorEvent.postValue(it) },
            HandleDataShowDialog(withLoading, this),
            HandleDataDismissDialog(withLoading, this)
        )

    /** Like handleData, but a failure goes to error instead (after the dialog is closed). */
    fun handleData(
        withLoading: Boolean = true,
        block: suspend CoroutineScope.(CoroutineScope) -> Unit,
        error: (Throwable) -> Unit
    ): Job = launchHandled(
        { runHandleDataScope { block(this, this) } },
        HandleDataErrorHandler(withLoading, this, error),
        HandleDataShowDialogAlt(withLoading, this),
        HandleDataDismissDialogAlt(withLoading, this)
    )

    /**
     * Like handleData for a paged list: only page 1 shows the dialog and, when done, posts
     * refreshFinish so the page stops its refresh indicator.
     */
    fun handleRefreshData(
        request: suspend CoroutineScope.(CoroutineScope) -> Unit,
        page: Int,
        withLoading: Boolean = true
    ): Job = launchHandled(
        { runRefreshDataScope { request(this, this) } },
        { defUI.handErrorEvent.postValue(it) },
        HandleRefreshShowDialog(page, withLoading, this),
        HandleRefreshFinish(page, this, withLoading)
    )

    private fun launchHandled(
        block: suspend CoroutineScope.() -> Unit,
        onError: (Throwable) -> Unit,
        onStart: () -> Unit,
        onFinally: () -> Unit
    ): Job = viewModelScope.launch {
        onStart()
        try {
            block()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            onError(e)
        } finally {
            onFinally()
        }
    }

    class UIChange {
        val showDialog by lazy { SingleLiveEvent<Any>() }
        val dismissDialog by lazy { SingleLiveEvent<Any>() }
        val handErrorEvent by lazy { SingleLiveEvent<Any>() }
        val refreshFinish by lazy { MutableLiveData<Any>() }
    }

    /** A LiveData whose value reaches an observer once, not again when a new observer subscribes. */
    class SingleLiveEvent<T> : MutableLiveData<T>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
        }

        override fun setValue(value: T?) {
            pending.set(true)
            super.setValue(value)
        }

        fun call() = postValue(null)
    }
}
