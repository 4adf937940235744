/*
 * Immutable holder of flags and optional URLs; every field has a default, so a no-argument
 * instance has all flags false and all URLs null.
 */
package com.live.darling.data.model.common

data class UserUrlCenterInfo(
    val isAnchorCenterOpen: Boolean = false,
    val anchorCenterUrl: String? = null,
    val anchorAgencyCenterUrl: String? = null,
    val canShowBecomeAnchor: Boolean = false,
    val isCoinAgencyOpen: Boolean = false,
    val isCoinAgencyCenterOpen: Boolean = false,
    val coinAgencyUrl: String? = null,
    val coinAgencyCenterUrl: String? = null,
    val showLiveRoom: Boolean = false,
)
