package app.game.casual

import androidx.compose.runtime.Composer

class SettlementScreen(
    private val owner: SettlementDialogFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 11 != 2 || !composer.j()) {
            // All four locals are provided together around SettlementContent. The like and follow
            // listeners are new instances on every call.
            x0.y_2.b(
                arrayOf(
                    GameSettleUi.RelationsLocal.c(owner.relationCache),
                    GameSettleUi.LikedUidsLocal.c(owner.pendingRelationIds),
                    GameSettleUi.LikeActionLocal.c(LikeClickListener(owner)),
                    GameSettleUi.FollowActionLocal.c(FollowClickListener(owner))
                ),
                f1.b_2.b(composer, 1075526696, SettlementContent(owner)),
                composer,
                56
            )
        } else {
            composer.D()
        }
    }
}
