package app.di

import app.fileupload.FileUploadRepository
import app.lifecycle.AppActivityStack
import app.telemetry2.ReportService
import app.user2.UserRelationRepository
import app.user2.UserRepo
import call.CallRepository
import call.MatchRepository
import config.LocalConfig
import dagger.hilt.EntryPoints
import gift.GiftRepository
import push.TokenRepository

/**
 * What code outside injection takes from the app's graph (AppComponent implements it); [get]
 * reaches it through the application.
 */
interface AppComponents {
    fun userRepo(): UserRepo

    fun reportService(): ReportService

    fun tokenRepository(): TokenRepository

    fun fileUploadRepository(): FileUploadRepository

    fun giftRepository(): GiftRepository

    fun matchRepository(): MatchRepository

    fun callRepository(): CallRepository

    fun localConfig(): LocalConfig

    fun userRelationRepository(): UserRelationRepository

    companion object {
        @JvmStatic
        fun get(): AppComponents = EntryPoints.get(AppActivityStack.application, AppComponents::class.java)
    }
}
