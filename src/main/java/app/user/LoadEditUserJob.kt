package app.user

import com.dalrarel.live.app.viewmodel.me.EditUserViewModel

suspend fun EditUserViewModel.loadEditUserJob() {
    // Writes the current introduce, albumUrls and lookingItems for userInfo.uid into userRepo.
    userRepo.updateUserInfo(
        uid = userInfo.uid,
        introduce = this@loadEditUserJob.introduce,
        album = this@loadEditUserJob.album,
        lookingItems = lookingItems
    )
}
