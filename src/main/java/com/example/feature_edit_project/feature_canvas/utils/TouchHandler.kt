/*
 * Declares file-private integer codes for the touch modes: none, drag, zoom and draw.
 */
package com.example.feature_edit_project.feature_canvas.utils

private const val NONE = 0
private const val DRAG = 1
private const val ZOOM = 2
private const val DRAW = 3
