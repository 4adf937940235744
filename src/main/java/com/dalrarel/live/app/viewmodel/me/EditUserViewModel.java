/*
 * Holds an editable copy of the current user's profile and turns each profile update event into a
 * coroutine job that saves or reloads it. The constructor copies the user, introduction, looking
 * items and album from UserInfoCenter. handleEvent then rewrites the local introduce, lookingItems
 * or album field when an event changes it, and launches the matching job with this view model, so
 * the job can read those fields. Every update event also sets edited.
 */
package com.dalrarel.live.app.viewmodel.me;

import com.live.darling.data.model.relation.LookingItem;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.PhotoUrl;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import kotlin.coroutines.EmptyCoroutineContext;

import app.user2.UserRepo;

import account.UserInfoCenter;

import app.user.LoadEditUserJobKt;
import app.user.SaveBioCoroutineKt;
import app.user.SaveCountryCoroutineKt;
import app.user.SaveUserInfoCoroutineKt;
import app.user.SaveUserIntroActionKt;
import app.user.SaveUserNicknameActionKt;
import app.user.SaveUserOrientationActionKt;
import app.user.SaveUserTagCoroutineKt;
import app.user.SaveUserTextActionKt;
import app.user.UploadAvatarCoroutineKt;

import app.fileupload.FileUploadRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EditUserViewModel extends BaseViewModel<app.base2.ViewEvent, app.base2.BaseViewState> {

    public BizUserInfo userInfo;
    public List<LookingItem> lookingItems;
    public List<PhotoUrl> album;
    public String introduce;
    /**
     * Set to true by every ProfileUpdateEvent before its job is launched, and never cleared here.
     */
    public boolean edited;
    public final FileUploadRepository fileUploadRepository;
    public final UserRepo userRepo;

    public EditUserViewModel(
            FileUploadRepository fileUploadRepository,
            UserRepo userRepo
    ) {
        this.fileUploadRepository = fileUploadRepository;
        this.userRepo = userRepo;
        // Snapshot of the current user taken once at construction; later changes to UserInfoCenter
        // do not reach these fields.
        userInfo = (BizUserInfo) UserInfoCenter.INSTANCE.getUserInfoState().getValue();
        // With no current user, all three derived fields stay null, and the photo remove and move
        // events below then do nothing.
        introduce = userInfo != null ? userInfo.getIntroduce() : null;
        lookingItems = userInfo != null ? userInfo.getLookingItems() : null;
        album = userInfo != null ? userInfo.getAlbum() : null;
    }

    @Override
    public final void handleEvent(ViewEvent event) {
        // Any event that is not a ProfileEvent throws ClassCastException here. A ProfileEvent that
        // is not a ProfileUpdateEvent would fall through with no effect.
        ProfileEvent event2 = (ProfileEvent) event;
        if (event2 instanceof ProfileEvent.ProfileUpdateEvent) {
            edited = true;
            ProfileEvent.ProfileUpdateEvent event3 = (ProfileEvent.ProfileUpdateEvent) event2;
            if (event3 instanceof ProfileEvent.BirthdayEvent) {
                // BirthdayEvent passes its birthday string to saveBioCoroutine, and
                // ClearLookingEvent below calls the same job with null.
                launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SaveBioCoroutineKt.saveBioCoroutine(this, ((ProfileEvent.BirthdayEvent) event2).birthday, continuation));
            } else if (event3 instanceof ProfileEvent.PictureChangedEvent) {
                ProfileEvent.PictureChangedEvent pictureChangedEvent = (ProfileEvent.PictureChangedEvent) event2;
                launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UploadAvatarCoroutineKt.uploadAvatarCoroutine(this, pictureChangedEvent.info, pictureChangedEvent.position, continuation));
            } else if (event3 instanceof ProfileEvent.NicknameEvent) {
                launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SaveUserTagCoroutineKt.saveUserTagCoroutine(this, ((ProfileEvent.NicknameEvent) event2).text, continuation));
            } else if (event3 instanceof ProfileEvent.CountryEvent) {
                launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SaveCountryCoroutineKt.saveCountryCoroutine(this, ((ProfileEvent.CountryEvent) event2).country, continuation));
            } else if (event3 instanceof ProfileEvent.ClearLookingEvent) {
                launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SaveBioCoroutineKt.saveBioCoroutine(this, null, continuation));
            } else if (event3 instanceof ProfileEvent.SexualOrientationEvent) {
                launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SaveUserOrientationActionKt.saveUserOrientation(this, ((ProfileEvent.SexualOrientationEvent) event2).orientation, continuation));
            } else if (event3 instanceof ProfileEvent.IntroduceUpdateEvent) {
                // The field is set before launching because the lambda reads introduce when the
                // job runs, not when it is created.
                introduce = ((ProfileEvent.IntroduceUpdateEvent) event2).text;
                launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SaveUserTextActionKt.saveUserText(this, introduce, continuation));
            } else if (event3 instanceof ProfileEvent.PhotoRemovedEvent) {
                ProfileEvent.PhotoRemovedEvent photoRemovedEvent = (ProfileEvent.PhotoRemovedEvent) event2;
                if (album != null) {
                    // Works on a copy, so the list taken from userInfo is never modified in place.
                    // remove(int) drops by index, so [A, B, C] with position 1 becomes [A, C]. An
                    // index outside 0..size-1 throws IndexOutOfBoundsException.
                    List<PhotoUrl> photoList = new ArrayList<>(album);
                    photoList.remove(photoRemovedEvent.position);
                    album = photoList;
                    // Removal is followed by loadEditUserJob, which receives this view model with
                    // the shortened album.
                    launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> LoadEditUserJobKt.loadEditUserJob(this, continuation));
                }
            } else if (event3 instanceof ProfileEvent.PhotoMovedEvent) {
                ProfileEvent.PhotoMovedEvent photoMovedEvent = (ProfileEvent.PhotoMovedEvent) event2;
                if (album != null) {
                    // Swaps the photo at position with the first one, so [A, B, C] with position 2
                    // becomes [C, B, A]. Position 0 leaves the order unchanged, and an empty album
                    // or an out-of-range position throws IndexOutOfBoundsException.
                    int position = photoMovedEvent.position;
                    List<PhotoUrl> photoList = new ArrayList<>(album);
                    // Reads from the unchanged album, so both values are taken before either slot
                    // of the copy is overwritten.
                    PhotoUrl oldUrl = album.get(0);
                    photoList.set(0, album.get(position));
                    photoList.set(position, oldUrl);
                    album = photoList;
                    launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SaveUserInfoCoroutineKt.saveUserInfoCoroutine(this, continuation));
                }
            } else if (event3 instanceof ProfileEvent.LookingItemEvent) {
                LookingItem item = ((ProfileEvent.LookingItemEvent) event2).item;
                // A null item leaves lookingItems null rather than empty. Otherwise the field
                // becomes an immutable one-element list, and adding to it would throw
                // UnsupportedOperationException.
                lookingItems = item != null ? Collections.singletonList(item) : null;
                launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SaveUserIntroActionKt.saveUserIntro(this, continuation));
            }
        }
    }
}
