package com.example.feature_stories.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs [function] on the main thread after [duration] ms, again every [duration] ms while [repeat]
 * holds, until [scope] is cancelled.
 */
fun delay(scope: CoroutineScope, duration: Long, repeat: Boolean = true, function: () -> Unit): Job =
    delay(scope, duration, repeat = repeat, block = function)

/**
 * Runs [block] once on the main thread after [delayTime] ms.
 */
fun delay(coroutineScope: CoroutineScope, delayTime: Long, block: () -> Unit): Job =
    delay(coroutineScope, delayTime, repeat = false, block = block)

/**
 * Runs [block] after [delayTime] ms, on the main thread or in the background, once or (with
 * [repeat]) every [delayTime] ms until [coroutineScope] is cancelled.
 */
@JvmName("delayWithOptions")
fun delay(
    coroutineScope: CoroutineScope,
    delayTime: Long,
    repeat: Boolean = false,
    isMainThread: Boolean = true,
    block: () -> Unit
): Job = coroutineScope.delay(delayTime, if (isMainThread) Dispatchers.Main else Dispatchers.Default, repeat, block)

/**
 * Runs [block] once after [duration] ms on [dispatcher], or on the main thread when it is null.
 */
fun CoroutineScope.delay(duration: Long, dispatcher: CoroutineDispatcher?, block: () -> Unit): Job =
    delay(duration, dispatcher ?: Dispatchers.Main, false, block)

private fun CoroutineScope.delay(
    duration: Long,
    dispatcher: CoroutineDispatcher,
    repeat: Boolean,
    block: () -> Unit
): Job = launch(dispatcher) {
    do {
        kotlinx.coroutines.delay(duration)
        block()
    } while (repeat && isActive)
}
