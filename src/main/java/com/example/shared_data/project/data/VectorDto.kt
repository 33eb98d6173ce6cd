/*
 * Realm-persisted pair of points; the zero defaults supply the no-argument constructor Realm
 * requires.
 */
package com.example.shared_data.project.data

import io.realm.RealmObject

open class VectorDto(
    x1: Float = 0f,
    y1: Float = 0f,
    x2: Float = 0f,
    y2: Float = 0f
) : RealmObject() {
    var x1: Float = x1
    var y1: Float = y1
    var x2: Float = x2
    var y2: Float = y2
}
