/*
 * Declares one compile-time string constant, VERSION, for this data package.
 */
package com.example.feature_stories.data.utils

const val VERSION = "1.0.0"
