/*
 * Each read of this value yields a lambda that does nothing when invoked.
 */
package com.fenlavia.moyan.ui.viewmodel

inline val tinyWarnAction get() = {}
