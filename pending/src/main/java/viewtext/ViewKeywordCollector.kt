/*
 * Gathers lowercase text snippets from Android views so that callers can test them against keyword
 * lists. collectViewKeywords reads a view's own text, tag, content description and resource entry
 * name. collectSiblingTexts and collectTexts walk the view tree and collect TextView text,
 * skipping EditText. anyKeywordMatches then reports whether any collected text contains any
 * keyword. Each public entry point first asks CrashShield whether this object is already marked as
 * crashing, and returns null or false without working if so. It reports any Throwable to
 * CrashShield in the same way.
 */
package viewtext

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.crash.CrashShield
import app.thirdparty.facebook.ViewHierarchyHelper
import java.util.Locale

/**
 * 提取 view 自身的关键字词的工具类.
 */
object ViewKeywordCollector {

    /**
     * Returns the texts of every child of the view's parent except the view itself, each child
     * searched recursively through collectTexts. A view with no parent ViewGroup yields an empty
     * list rather than null.
     */
    @JvmStatic
    fun collectSiblingTexts(view: View): ArrayList<String>? {
        if (CrashShield.isCrashing(ViewKeywordCollector::class.java)) {
            return null
        }
        try {
            val result = arrayListOf<String>()
            val viewGroup = ViewHierarchyHelper.getParentViewGroup(view) ?: return result
            ViewHierarchyHelper.getChildViews(viewGroup).forEach {
                if (view != it) {
                    // If collectTexts returns null because CrashShield is active or it caught an
                    // error, the !! throws. The outer catch then makes this whole call return null
                    // instead of a partial list.
                    result.addAll(collectTexts(it)!!)
                }
            }
            return result
        } catch (e: Throwable) {
            CrashShield.handleThrowable(ViewKeywordCollector::class.java, e)
            return null
        }
    }

    /**
     * Builds the list in a fixed order: text, tag, content description, then id entry name. Any of
     * these may be absent.
     */
    @JvmStatic
    fun collectViewKeywords(view: View): ArrayList<String>? {
        if (CrashShield.isCrashing(ViewKeywordCollector::class.java)) {
            return null
        }
        try {
            val keywords = arrayListOf<String>()

            keywords.add(ViewHierarchyHelper.getViewText(view))

            view.tag?.let {
                keywords.add(it.toString())
            }

            view.contentDescription?.let {
                keywords.add(it.toString())
            }

            try {
                if (view.id != View.NO_ID) {
                    // Android resource names look like "package:type/entry", so
                    // "com.app:id/login_button" splits into two parts and "login_button" is kept.
                    // Any other part count adds nothing, and an id with no resource is silently
                    // ignored.
                    Regex("/").split(view.resources.getResourceName(view.id)).toTypedArray().let {
                        if (it.size == 2) {
                            keywords.add(it[1])
                        }
                    }
                }

            } catch (e: Resources.NotFoundException) {

            }

            // Empty values and values longer than 100 characters are dropped after collection, so
            // a blank text from getViewText never reaches the result.
            return keywords.filter { it.isNotEmpty() && it.length <= 100 }
                    .map { it.lowercase(Locale.getDefault()) }.toCollection(arrayListOf())
        } catch (e: Throwable) {
            CrashShield.handleThrowable(ViewKeywordCollector::class.java, e)
            return null
        }
    }

    fun collectTexts(view: View): ArrayList<String>? {
        if (CrashShield.isCrashing(this)) {
            return null
        }
        try {
            val texts = arrayListOf<String>()

            // EditText 跳过不处理.
            if (view is EditText) {
                return texts
            }

            // EditText is a subclass of TextView, so the EditText check above must come first or
            // input fields would be collected too.
            if (view is TextView) {
                // 文案长度在 100 范围内才加入.
                val text = view.text.toString()
                // The bound is strict here: a text of exactly 100 characters is dropped, whereas
                // collectViewKeywords keeps values of length 100.
                if (text.isNotEmpty() && text.length < 100) {
                    texts.add(text.lowercase(Locale.getDefault()))
                }
                return texts
            }

            // Non-text views recurse into their children. A null result from any child throws at
            // !! and turns this whole subtree's result into null.
            ViewHierarchyHelper.getChildViews(view).forEach {
                val list = collectTexts(it)
                texts.addAll(list!!)
            }

            return texts
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            return null
        }
    }

    /**
     * True as soon as any text contains any keyword, scanning texts in order. An empty texts or
     * keywords list gives false.
     */
    @JvmStatic
    fun anyKeywordMatches(texts: ArrayList<String>, keywords: ArrayList<String>): Boolean {
        if (CrashShield.isCrashing(ViewKeywordCollector::class.java)) {
            return false
        }
        try {
            for (s in texts) {
                if (anyKeywordMatches(s, keywords)) {
                    return true
                }
            }
            return false
        } catch (e: Throwable) {
            CrashShield.handleThrowable(ViewKeywordCollector::class.java, e)
            return false
        }
    }

    private fun anyKeywordMatches(text: String, keywords: ArrayList<String>): Boolean {
        if (CrashShield.isCrashing(this)) {
            return false
        }
        try {
            for (keyword in keywords) {
                // The match is case-sensitive. The lists from collectTexts are already lowercased,
                // so only lowercase keywords can match them. An empty keyword matches every text.
                if (text.contains(keyword, false)) {
                    return true
                }
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
        return false
    }
}
