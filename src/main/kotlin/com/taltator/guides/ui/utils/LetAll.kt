package com.taltator.guides.ui.utils

/**
 * Runs the block with the values when none of them is null; null otherwise.
 */
fun <T : Any, R> Array<out T?>.letAll(block: (List<T>) -> R): R? =
    if (all { it != null }) block(filterNotNull()) else null
