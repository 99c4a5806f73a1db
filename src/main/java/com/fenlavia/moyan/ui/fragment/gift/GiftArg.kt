package com.fenlavia.moyan.ui.fragment.gift

/** Base of the argument types a GiftBuilder creates; subclasses need a no-argument constructor. */
open class GiftArg
