package com.live.darling.design.activity.crop

import androidx.lifecycle.ViewModel
import app.files.ImageDataSource
import app.files.ImageFileSaver

/** The crop screen's view model (ViewModelFactoryMap builds it; no crop screen stands in the tree). */
class CropCompatViewModel(val imageSaver: ImageFileSaver, val imageSource: ImageDataSource) : ViewModel()
