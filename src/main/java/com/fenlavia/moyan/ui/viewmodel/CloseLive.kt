/*
 * Holds a lazily created shared lambda that takes no arguments and does nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

val CloseLive by lazy { {} }
