package com.dalrarel.live.app.ui.me

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui.components.ContentLayouts
import com.dalrarel.live.app.viewmodel.me.EditUserViewModel
import com.live.darling.R

/** EditProfileActivity's title bar: the back button, which closes the page (the page saves each field as it is set). */
@Composable
fun EditProfileContent(viewModel: EditUserViewModel) {
    val activity = LocalContext.current as? Activity
    ContentLayouts.Tabs(iconRes = R.drawable.ia, onTabClick = { activity?.finish() })
}
