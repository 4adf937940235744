package app.relation

import com.live.darling.design.model.RelationPageType

class RelationTypeMapper(
    private val pageType: RelationPageType,
) : (Int) -> Any {
    /**
     * The position is ignored, so every index maps to the same tab for pageType.
     */
    override fun invoke(position: Int): Any {
        return RelationTabMapper.create(pageType)
    }
}
