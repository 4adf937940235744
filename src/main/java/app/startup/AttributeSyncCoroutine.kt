/*
 * Reports how the app was installed: it reads the install channel and sub-channel, maps the stored
 * "who" value to an AttributeType, and passes all three to the report repository.
 */
package app.startup

import app.activation2.ActivationDataReader
import statusbar2.EntertainSnsActivation
import app.di.AppComponents
import com.live.darling.data.model.config.AttributeType

suspend fun AttributeSyncCoroutine() {
    val activationData = ActivationDataReader.instance
    val reporter = AppComponents.get().reportRepository()
    val installChannel = ActivationDataReader.getInstallChannel()
    val subChannel = activationData.getEntertainSubChannel()

    // The store is read with default 0, which lands in the else branch. For example, a stored
    // 60002 reports AttributeType_GP_INSTALL_REFERRER, and any value outside 60001–60007 reports
    // AttributeType_NONE.
    val type = when (EntertainSnsActivation.INSTANCE.intStore().get(0, "who")) {
        60001 -> {
            AttributeType.AttributeType_WALLE
        }

        60002 -> {
            AttributeType.AttributeType_GP_INSTALL_REFERRER
        }

        60003 -> {
            AttributeType.AttributeType_HW_INSTALL_REFERRER
        }

        60004 -> {
            AttributeType.AttributeType_KOCHAVA
        }

        60005 -> {
            AttributeType.AttributeType_DSP
        }

        60006 -> {
            AttributeType.AttributeType_APPSFLYER
        }

        60007 -> {
            AttributeType.AttributeType_ADJUST
        }

        else -> {
            AttributeType.AttributeType_NONE
        }
    }

    reporter.reportAttribution(installChannel, subChannel, type)
}
