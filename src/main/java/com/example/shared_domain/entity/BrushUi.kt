/*
 * Holds a brush's file name, alpha, color and width as mutable state.
 */
package com.example.shared_domain.entity

data class BrushUi(var fileName: String, var alpha: Int, var color: Int, var width: Int)
