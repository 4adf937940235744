/*
 * Index-to-key adapter that looks up the visitor at index and returns VisitorKeySelector's result;
 * bad indices throw.
 */
package app.relation

import com.live.darling.data.model.user.BizVisitorInfo

class IndexedVisitorKeyMapper(val list: List<BizVisitorInfo>, val mapper: VisitorKeySelector) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(list[index])
    }
}
