package com.fenlavia.moyan.adapter

/** State of an owned car or backpack item. */
enum class CarBarnState(val state: Int) {
    UNUSERED(0),
    USERING(1)
}
