package com.fenlavia.moyan.bean.carbarn

import java.io.Serializable

/** A car of the car barn: its type, its price plans and, in my cars, the user's own car and its state. */
data class CarBarnInfo(
    var carType: CarType? = null,
    var carList: List<CarConfigs> = emptyList(),
    var my: MyCar? = null,
    var car: Car? = null
) : Serializable {
    /** level: the VIP level needed to buy it (20 = anyone). */
    data class CarType(var title: String = "", var icon: String = "", var dynamicIcon: String? = null, var level: Int = 0) : Serializable

    /** status: see CarBarnState; endTime in seconds. */
    data class MyCar(var status: Int = 0, var endTime: Long = 0) : Serializable

    data class Car(var id: Int = 0, var name: String = "", var anim: String = "") : Serializable
}
