package com.dalrarel.live.app.ui.bag

import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bag3.BagPropsFragment
import com.dalrarel.basic.ui.adapter.LoadMorePlugin
import org.junit.Assert.assertEquals
import androidx.compose.material.v1_2
import androidx.test.core.app.ApplicationProvider
import app.search.awaitText
import app.search.openTab
import app.search.signedInMain
import com.live.darling.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen

/** The Mine tab's bag entry opens the bag: the server's privilege categories as tabs; nothing paid, no items. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.dalrarel.live.app.ui.bag.bagpage"])
class BagPageTest {
    @Test
    fun bagShowsCategoriesOfTheServer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        openTab(main, app.getString(R.string.gk))
        host.settle(2)
        v1_2.k2("bag") // what the bag row of the Mine page does
        val bag = host.awaitScreen(BagActivity::class.java)
        awaitText(host, bag, "Frame")
        awaitText(host, bag, "Entry effect")
        awaitText(host, bag, "Chat bubble")
        // The first tab's page asks for the bag's frames: the bag holds nothing, the list shows Empty.
        val page = (bag as FragmentActivity).supportFragmentManager.fragments.first { it is BagPropsFragment }
        val list = generateSequence(listOf(page.requireView())) { views -> views.flatMap { v -> (0 until ((v as? ViewGroup)?.childCount ?: 0)).map { (v as ViewGroup).getChildAt(it) } }.ifEmpty { null } }
            .flatten().first { it is RecyclerView } as RecyclerView
        val footer = (list.adapter as ConcatAdapter).adapters.filterIsInstance<LoadMorePlugin>().single()
        val deadline = System.currentTimeMillis() + 20_000
        while (footer.viewState != LoadMorePlugin.ViewState.Empty && System.currentTimeMillis() < deadline) host.settle(1)
        assertEquals(LoadMorePlugin.ViewState.Empty, footer.viewState)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
