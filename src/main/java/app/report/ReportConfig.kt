package app.report

import app.spay.SPayConfig

/**
 * The pay module's configuration (merchant id, channel, uid provider, net config), kept when the
 * module starts (PaymentManager.init, the Spay stand-in's init); the pay reports read it.
 */
object ReportConfig {
    lateinit var config: SPayConfig
}
