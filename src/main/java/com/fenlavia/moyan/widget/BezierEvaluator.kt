package com.fenlavia.moyan.widget

import android.animation.TypeEvaluator
import android.graphics.PointF

/** Points along the cubic Bezier curve from start to end through the two control points. */
class BezierEvaluator(private val point1: PointF, private val point2: PointF) : TypeEvaluator<PointF> {
    override fun evaluate(t: Float, start: PointF, end: PointF): PointF {
        val u = 1 - t
        return PointF(
            u * u * u * start.x + 3 * u * u * t * point1.x + 3 * u * t * t * point2.x + t * t * t * end.x,
            u * u * u * start.y + 3 * u * u * t * point1.y + 3 * u * t * t * point2.y + t * t * t * end.y
        )
    }
}
