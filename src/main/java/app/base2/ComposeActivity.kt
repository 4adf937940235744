/*
 * Shows Content() as the activity's Compose UI on creation, then calls initialize() after the
 * content is set.
 */
package app.base2

import android.os.Bundle
import androidx.activity.compose.setContent

abstract class ComposeActivity: BaseActivity(), ComposeHost, ContentHost, StateRenderer{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Content()
        }
        initialize()
    }

}
