/*
 * Turns each AvatarSelected event into a coroutine running uploadAvatar with the chosen picture
 * and replace flag.
 */
package com.live.darling.login.info;

import app.fileupload.FileUploadRepository;
import app.base2.BaseViewModel;
import app.base2.ViewEvent;

public final class CustomAvatarViewModel extends BaseViewModel<app.base2.ViewEvent, app.base2.BaseViewState> {
    public final FileUploadRepository repository;

    public CustomAvatarViewModel(FileUploadRepository fileUploadRepository) {
        this.repository = fileUploadRepository;
    }

    @Override
    public final void handleEvent(ViewEvent viewEvent) {
        // Events must be AvatarEvent instances, since the cast throws otherwise; other AvatarEvent
        // subtypes are ignored.
        AvatarEvent avatarEvent = (AvatarEvent) viewEvent;
        if (avatarEvent instanceof AvatarEvent.AvatarSelected) {
            AvatarEvent.AvatarSelected avatarSelected = (AvatarEvent.AvatarSelected) avatarEvent;
            // The picture and flag are read from the event and captured when the coroutine is
            // launched.
            launchWithContext(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) -> UploadAvatarCoroutineKt.uploadAvatar(this, avatarSelected.picture, avatarSelected.replace, cont));
        }
    }
}
