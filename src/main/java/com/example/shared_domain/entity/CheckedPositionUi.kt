/*
 * Immutable type, item and size triple; each field defaults to -1.
 */
package com.example.shared_domain.entity

data class CheckedPositionUi(val type: Int = -1, val item: Int = -1, val size: Int = -1)
