package com.fenlavia.moyan.widget.recyclerview

import androidx.recyclerview.widget.LinearSnapHelper

/** Stops a fling or drag with the nearest item in the centre of the list. */
class CenterSnapHelper : LinearSnapHelper()
