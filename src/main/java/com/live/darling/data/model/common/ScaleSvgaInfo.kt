/*
 * Pairs an SVGA file name with a float value named radio.
 */
package com.live.darling.data.model.common

data class ScaleSvgaInfo(val fileName: String, val radio: Float)
