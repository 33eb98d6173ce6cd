/*
 * Realm-stored brush settings, defaulting to an empty file name and zeros.
 */
package com.example.shared_data.project.data

import io.realm.RealmObject

open class BrushDto(
    var fileName: String = "",
    var alpha: Int = 0,
    var color: Int = 0,
    var width: Int = 0,
) : RealmObject()
