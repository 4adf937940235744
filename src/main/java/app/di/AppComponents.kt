/*
 * Declares the objects that code outside injection pulls from the app's dependency graph, one
 * accessor each. The static get reaches them by asking Hilt's EntryPoints for this interface on
 * the application.
 */
package app.di

import app.call2.CallApi
import app.call2.MatchApi
import app.fileupload.FileUploadRepository
import app.lifecycle.AppActivityStack
import app.telemetry2.ReportService
import app.user2.UserRelationRepository
import app.user2.UserRepo
import config.LocalConfig
import dagger.hilt.EntryPoints
import gift.GiftRepository
import push.TokenRepository

/**
 * What code outside injection takes from the app's graph (AppComponent implements it); [get]
 * reaches it through the application.
 */
interface AppComponents {
    fun userInfoRepository(): UserRepo

    fun reportRepository(): ReportService

    fun tokenRepository(): TokenRepository

    fun fileUploadRepository(): FileUploadRepository

    fun giftRepository(): GiftRepository

    fun matchRepository(): MatchApi

    fun callRepository(): CallApi

    /**
     * Returns app.chat.UserInfoRepository despite its name.
     */
    fun localConfig(): app.chat.UserInfoRepository

    fun userRelationRepository(): UserRelationRepository

    fun recommendRepository(): feed.RecommendRepository

    fun giftSender(): app.gift.GiftSender

    companion object {
        /**
         * JvmStatic lets Java callers write AppComponents.get() without going through Companion.
         */
        @JvmStatic
        fun get(): AppComponents = EntryPoints.get(AppActivityStack.application, AppComponents::class.java)
    }
}
