/*
 * Key selector returning BizVisitorInfo.key; IndexedVisitorKeyMapper applies it per index.
 */
package app.relation

import com.live.darling.data.model.user.BizVisitorInfo

/**
 * 取访客的 key
 */
object VisitorKeySelector : (BizVisitorInfo) -> Any? {
    override fun invoke(info: BizVisitorInfo): Any? {
        return info.key
    }
}
