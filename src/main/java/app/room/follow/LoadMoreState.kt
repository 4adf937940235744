package app.room.follow

import app.viewmodel.job.BaseFeatureService
import com.dalrarel.basic.ui.adapter.LoadMorePlugin

/** The load-more footer's state after a page of followed rooms was asked for. */
class LoadMoreState(@JvmField val state: LoadMorePlugin.ViewState) : BaseFeatureService()
