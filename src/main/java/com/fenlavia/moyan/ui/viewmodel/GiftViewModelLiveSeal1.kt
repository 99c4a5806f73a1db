/*
 * Success callback that accepts any value, including null, and does nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

inline val onLiveSealSuccess: (Any?) -> Unit
    get() = {}
