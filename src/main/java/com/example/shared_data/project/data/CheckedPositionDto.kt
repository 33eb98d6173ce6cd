/*
 * Realm-stored type, item and size, each defaulting to -1.
 */
package com.example.shared_data.project.data

import io.realm.RealmObject

open class CheckedPositionDto(
    var type: Int = -1,
    var item: Int = -1,
    var size: Int = -1
) : RealmObject()
