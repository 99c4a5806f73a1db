// Stand-in for RxLife-Coroutine's `rxLifeScope` extensions (com.github.liujingxing.rxlife), not served: a
// RxLifeScope over the owner's lifecycleScope / viewModelScope, so its jobs end with the owner.
package androidx.lifecycle

import com.rxlife.coroutine.RxLifeScope

val LifecycleOwner.rxLifeScope: RxLifeScope get() = RxLifeScope(lifecycleScope)

val ViewModel.rxLifeScope: RxLifeScope get() = RxLifeScope(viewModelScope)
