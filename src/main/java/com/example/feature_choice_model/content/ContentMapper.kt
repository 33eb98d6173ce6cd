package com.example.feature_choice_model.content

import com.example.feature_choice_model.data.dto.ModelDto
import com.example.feature_choice_model.domain.ModelUi

internal fun ModelDto.toModelUi(): ModelUi {
    return ModelUi(
        path = "file:///android_asset/" + this.path,
        model = "file:///android_asset/" + this.model
    )
}
