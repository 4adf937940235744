/*
 * Registers, creates another user through standIn, opens that user's profile, and moves the
 * relation from followed to stranger to blocked to stranger before opening chat. After every UI
 * action, the relation is read back by calling UserRelation.GetUserRelation as the current user,
 * so each step waits for the server's state rather than the screen's. Taps are retried inside
 * host.await, which keeps calling its lambda until it returns non-null. Each step starts from the
 * relation the step before waited for.
 */
package app.home

import android.app.Application
import androidx.compose.material.v1_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.lifecycle.ActivityTracker
import app.chat.PrivateChatTest
import app.search.standIn
import app.search.drawn
import app.search.touch
import com.dalrarel.live.app.ui.me.UserProfileActivity
import com.live.darling.R
import com.live.darling.design.dialog.SelectionDialog
import com.live.darling.libs.chat.ui.ChatActivity
import com.live.darling.libs.comm.api.relation.Relation
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import relation.GetUserRelationReq
import relation.GetUserRelationRsp
import start.StartApp
import start.awaitScreen

/**
 * Another user's profile: its follow chip follows; its top bar's more-menu unfollows, blocks and unblocks; its chat
 * chip opens the chat with them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.home.profileblock"])
class ProfileBlockTest {
    @Test
    fun followMenuAndChatOnProfile() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = PrivateChatTest.registeredMain(app)
        val me = ServiceLocator.getCurrentUserId()!!
        val other = standIn("user", "RaviMoon5") as Long
        // Encodes a request for the one other id, sends it as me, decodes the response and takes
        // the relation for that id; the result is null if the id is absent.
        fun relation() = GetUserRelationRsp.ADAPTER.decode(standIn("callAs", me, "UserRelation.GetUserRelation", GetUserRelationReq(listOf(other)).encode()) as ByteArray).relations[other]
        v1_2.openProfile(other, "search", null)
        val profile = host.awaitScreen(UserProfileActivity::class.java) as UserProfileActivity
        val page = profile.supportFragmentManager.fragments.first { it is UserProfileFragment } as UserProfileFragment
        // Taps [text] on the page until [done]: again after 3 s without it (a tap too soon after a control shows is dropped).
        fun tapUntil(text: Int, done: () -> Boolean) {
            var tapped = 0L
            host.await {
                when {
                    done() -> true
                    // A tap is sent only when more than 3000 ms have passed since the last one;
                    // tapped starts at 0, so the first pass taps at once. The branch yields null,
                    // so await keeps polling until done.
                    System.currentTimeMillis() - tapped > 3000 -> null.also { tapped = System.currentTimeMillis(); StartApp.clickText(drawn(profile), app.getString(text)) }
                    else -> null
                }
            }
        }
        tapUntil(R.string.sm) { relation() == Relation.RELATION_FOLLOWED }
        // The menu steps run in order: unfollow must leave a stranger, then block, then unblock
        // back to stranger.
        chooseInMenu(host, page, app.getString(R.string.b_)) { relation() == Relation.RELATION_STRANGER }
        chooseInMenu(host, page, app.getString(R.string.w3)) { relation() == Relation.RELATION_BLOCKED }
        chooseInMenu(host, page, app.getString(R.string.bc)) { relation() == Relation.RELATION_STRANGER }
        // The chat chip counts as done when the tracked current activity is a ChatActivity; the
        // next line checks that its targetId extra is the other user's id as a string.
        tapUntil(R.string.user_card_chat) { ActivityTracker.currentActivity is ChatActivity }
        assertEquals(other.toString(), ActivityTracker.currentActivity!!.intent.getStringExtra("targetId"))
    }

    companion object {
        /**
         * Taps the top bar's more icon (its clickable furthest right) by touch, then [label] in the sheet it opens, until [done];
         * a sheet without [label] (made before the last change) is closed and the icon tapped again.
         */
        fun chooseInMenu(host: StartApp.Host, page: UserProfileFragment, label: String, done: () -> Boolean) {
            // Gathers, depth first, every node in the subtree that has an OnClick action, each
            // parent before its children.
            fun clickables(n: SemanticsNode): List<SemanticsNode> =
                listOfNotNull(n.takeIf { it.config.contains(SemanticsActions.OnClick) }) + n.children.flatMap { clickables(it) }
            var tapped = 0L
            host.await {
                // The sheet is looked up by the tag TopActionsDialog on every pass, so a newly
                // opened sheet replaces one that was dismissed.
                val sheet = page.childFragmentManager.findFragmentByTag("TopActionsDialog") as SelectionDialog?
                val view = sheet?.dialog?.window?.decorView
                when {
                    done() -> true
                    // With a sheet showing, the label is clicked. If the label is missing but the
                    // sheet already shows texts, the sheet is dismissed so a later pass reopens
                    // it. A sheet with no texts yet is left alone.
                    view != null -> null.also { if (!StartApp.clickText(view, label) && StartApp.screenTexts(view).isNotEmpty()) sheet!!.dismiss() }
                    // The icon is tapped again only when no sheet exists and more than 3000 ms
                    // have passed since the last tap.
                    sheet == null && System.currentTimeMillis() - tapped > 3000 -> null.also {
                        tapped = System.currentTimeMillis()
                        // The fragment's root holds a ComposeView, whose first child is cast to
                        // ViewRootForTest to reach the semantics tree; drawn is called before any
                        // bounds are read.
                        val root = ((page.requireView() as android.view.ViewGroup).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
                        drawn(page.requireActivity())
                        // Nodes with empty window bounds are dropped. Among the rest, those with
                        // the smallest top form the top row, and the one with the largest left is
                        // touched. For example, with tops 0, 0 and 120 and lefts 16, 320 and 16,
                        // the node at top 0, left 320 is chosen.
                        val nodes = clickables(root.semanticsOwner.unmergedRootSemanticsNode).filter { !it.boundsInWindow.isEmpty }
                        val top = nodes.minOf { it.boundsInRoot.top }
                        touch(page.requireView(), nodes.filter { it.boundsInRoot.top == top }.maxBy { it.boundsInRoot.left })
                    }
                    else -> null
                }
            }
        }

        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
