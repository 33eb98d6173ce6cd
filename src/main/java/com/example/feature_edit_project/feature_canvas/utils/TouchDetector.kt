package com.example.feature_edit_project.feature_canvas.utils

import android.view.MotionEvent
import android.view.View

/**
 *  Класс для обработки различных событий сенсорных экранов
 *
 *  Режимы: 0 - нет действия, 1 - перетаскивание, 2 - масштабирование
 */
class TouchDetector {

    /**
     * Gesture state shared across events: 0 idle, 1 one-finger drag, 2 two-finger pinch. Only
     * ACTION_DOWN sets 1, so drag starts only with a fresh first touch.
     */
    private var mode = 0

    fun addOnTouchDetector(
        view: View, // добавляем слушатель
        onTouchStart: (Float, Float) -> Unit, // добавляем функцию вызывается, когда начинается событие касания с координатами
        actionDown: (Float, Float) -> Unit, // добавляем функцию вызывается, когда были обнаружены за координатами
        actionPointerDown: (Float, Float, Float, Float) -> Unit, // принимает 4 координаты
        actionUp: () -> Unit, // добавляем функцию срабатывает при определении отпускания
        actionMove: (Float, Float) -> Unit, // принимает 2 координаты
        actionPointerMove: (Int, Float, Float, Float, Float) -> Unit, // передаем функцию, которая принимает 5 аргументов
        onTouchEnd: () -> Unit // передаем действие, которое будет вызвано в конце обработки события
    ) {

        // The listener always returns true, so the view consumes every touch event it receives.
        view.setOnTouchListener { _, event ->

            onTouchStart(event.x, event.y) // вызываем, сообщая о начале обработки

            // The mask drops the pointer index, so POINTER_DOWN and POINTER_UP match whichever
            // finger caused them.
            when (event.action and MotionEvent.ACTION_MASK) { // выделяем тип действия по маске
                MotionEvent.ACTION_DOWN -> { // если обнаружено события когда опускаем нажатие
                    mode = 1 // указываем что мы перетаскмваем детализацию
                    actionDown(event.x, event.y) // вызываем функцию по сработке того когда были нажаты палец
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    mode = 2 // указываем что мы расдвигаем и сдвигаем и собираем наш пальцы для зума
                    // The arguments are passed in the order x0, x1, y0, y1, not as point pairs.
                    actionPointerDown(
                        event.getX(0),
                        event.getX(1),
                        event.getY(0),
                        event.getY(1)
                    )
                }

                // Lifting any one finger returns the mode to 0. The remaining finger's moves then
                // match neither branch until the next ACTION_DOWN.
                MotionEvent.ACTION_POINTER_UP -> { // если обнаружено событие когда один из пальцев поднят
                    mode = 0 // указываем что мы ничего не делаем
                    actionUp() // вызываем функцию по действию когда подняли палец
                }

                MotionEvent.ACTION_UP -> { // если обнаружено событие когда мы опустили палец после нажатия
                    mode = 0 // указываем что мы ничего не делаем
                    actionUp() // вызываем функцию по действию когда опустим палец после нажатия
                }

                MotionEvent.ACTION_MOVE -> { // если обнаружено событие когда мы передвигаем пальцами
                    if (mode == 1) { // проверка, что режим - перетаскивание
                        actionMove(event.x, event.y) // с помощью функции передаем из них координат
                    } else if (event.pointerCount == 2) { // иначе если обнаружено действие, когда в 2 зуммируем пальца и передвигаем их исключительно в экран
                        // The first argument is always 2 in this branch.
                        actionPointerMove( // вызываем функцию дейтвия переноса указателей
                            event.pointerCount,
                            event.getX(0),
                            event.getX(1),
                            event.getY(0),
                            event.getY(1)
                        )
                    }
                }
            }

            // This also runs for actions that match no branch, such as ACTION_CANCEL.
            onTouchEnd() // вызываем в конце обработки каждого события
            true // событие обработано
        }
    }
}
