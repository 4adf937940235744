/*
 * Every call builds a new LoginRepository backed by LoginStatisticsTracker, so the nullable result
 * is never null here.
 */
package app.ui4

import app.ui.LoginStatisticsTracker
import login.LoginRepository

object LoginRepositoryProvider : Function0<LoginRepository?> {
    override fun invoke(): LoginRepository? {
        return LoginRepository(
            LoginStatisticsTracker
        )
    }
}
