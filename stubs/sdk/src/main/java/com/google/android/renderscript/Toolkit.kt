// Stand-in for Google's RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript,
// not served by any registry here): only the blur the app calls, done on the CPU as a box blur run
// horizontally then vertically.
package com.google.android.renderscript

import android.graphics.Bitmap

object Toolkit {
    /** A new bitmap: [inputBitmap] blurred with [radius] (1..25, as the library allows). */
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        require(radius in 1..25) { "radius should be between 1 and 25. $radius provided." }
        val w = inputBitmap.width
        val h = inputBitmap.height
        val pixels = IntArray(w * h)
        inputBitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        boxPass(pixels, tmp, w, h, radius, 1, w)
        boxPass(tmp, pixels, h, w, radius, w, 1)
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /** Averages each pixel with its [r] neighbours on both sides along one axis (edges clamped). */
    private fun boxPass(src: IntArray, dst: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        val sums = IntArray(4)
        for (line in 0 until lines) {
            val base = line * lineStep
            sums.fill(0)
            for (k in -r..r) add(sums, src[base + k.coerceIn(0, len - 1) * step], 1)
            for (i in 0 until len) {
                val n = 2 * r + 1
                dst[base + i * step] = (sums[0] / n shl 24) or (sums[1] / n shl 16) or (sums[2] / n shl 8) or (sums[3] / n)
                add(sums, src[base + (i - r).coerceIn(0, len - 1) * step], -1)
                add(sums, src[base + (i + r + 1).coerceIn(0, len - 1) * step], 1)
            }
        }
    }

    private fun add(sums: IntArray, c: Int, sign: Int) {
        sums[0] += sign * (c ushr 24)
        sums[1] += sign * (c shr 16 and 0xFF)
        sums[2] += sign * (c shr 8 and 0xFF)
        sums[3] += sign * (c and 0xFF)
    }
}
