package app.relation

import c3.a0_2
import c3.d0_2
import k2.c0_2

class ScaffoldContent(
    private val navigator: a0_2
) : Function1<c0_2, Unit> {

    override fun invoke(scaffoldState: c0_2) {
        // Hands the navigator captured at construction to each scaffold invocation.
        d0_2.a(scaffoldState, navigator)
    }
}
