package com.live.darling.libs.frame.base.ext

import androidx.compose.material3.o0_2
import androidx.core.content.ContextCompat

/** Resource values read through the application Context. */
object Res {
    @JvmStatic
    fun color(id: Int): Int = ContextCompat.getColor(o0_2.i, id)
}
