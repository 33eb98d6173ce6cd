package com.example.shared_domain.entity

/**
 * One segment of a drawn stroke, from (x1, y1) to (x2, y2).
 */
data class VectorUi(val x1: Float, val y1: Float, val x2: Float, val y2: Float)
