/*
 * Returns a new random UUID as text on every call.
 */
package com.example.shared_utils

import java.util.UUID

fun getUniqueId(): String = UUID.randomUUID().toString()
