/*
 * Forwards a clicked page index to RoomCategoryFragment2.selectCategory for this fragment.
 */
package app.room.mine

class SubCategoryTabClickReference(private val receiver: RoomCategoryFragment2) : (Int) -> Unit {
    override fun invoke(selectedPage: Int) {
        RoomCategoryFragment2.selectCategory(receiver, selectedPage)
    }
}
