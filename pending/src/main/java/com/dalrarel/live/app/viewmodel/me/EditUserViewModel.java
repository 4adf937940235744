package com.dalrarel.live.app.viewmodel.me;

import com.live.darling.data.model.relation.LookingItem;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.PhotoUrl;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import kotlin.coroutines.EmptyCoroutineContext;

import app.user2.UserRepo;

import session.UserInfoStore;

import app.user.LoadEditUserJob;
import app.user.SaveBioCoroutine;
import app.user.SaveCountryCoroutine;
import app.user.SaveUserInfoCoroutine;
import app.user.SaveUserIntroAction;
import app.user.SaveUserNicknameAction;
import app.user.SaveUserOrientationAction;
import app.user.SaveUserTagCoroutine;
import app.user.SaveUserTextAction;
import app.user.UploadAvatarCoroutine;

import app.fileupload.FileUploadRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EditUserViewModel extends BaseViewModel {

    public BizUserInfo userInfo;
    public List<LookingItem> lookingItems;
    public List<PhotoUrl> album;
    public String introduce;
    public boolean edited;
    public final FileUploadRepository userRepository;
    public final UserRepo sessionStore;

    public EditUserViewModel(
            FileUploadRepository userRepository,
            UserRepo sessionStore
    ) {
        this.userRepository = userRepository;
        this.sessionStore = sessionStore;
        // Snapshot of the current user taken once at construction; later changes to UserInfoStore
        // do not reach these fields.
        userInfo = (BizUserInfo) UserInfoStore.userInfo.getValue();
        // With no current user, introduce, lookingItems and album all start as null.
        introduce = userInfo != null ? userInfo.getIntroduce() : null;
        lookingItems = userInfo != null ? userInfo.getLookingItems() : null;
        album = userInfo != null ? userInfo.getAlbum() : null;
    }

    @Override
    public final void handleEvent(ViewEvent event) {
        // Throws ClassCastException for non-ProfileEvent input; only ProfileUpdateEvent subtypes
        // are acted on.
        ProfileEvent event2 = (ProfileEvent) event;
        if (event2 instanceof ProfileEvent.ProfileUpdateEvent) {
            // Set before dispatch, so it stays true even when a branch below does nothing, for
            // example when album is null.
            edited = true;
            ProfileEvent.ProfileUpdateEvent event3 = (ProfileEvent.ProfileUpdateEvent) event2;
            if (event3 instanceof ProfileEvent.BirthdayEvent) {
                SaveUserNicknameAction job = new SaveUserNicknameAction(this, ((ProfileEvent.BirthdayEvent) event2).birthday, null);
                launchWithContext(EmptyCoroutineContext.INSTANCE, job);
            } else if (event3 instanceof ProfileEvent.PictureChangedEvent) {
                ProfileEvent.PictureChangedEvent pictureChangedEvent = (ProfileEvent.PictureChangedEvent) event2;
                UploadAvatarCoroutine job = new UploadAvatarCoroutine(this, pictureChangedEvent.info, pictureChangedEvent.position, null);
                launchWithContext(EmptyCoroutineContext.INSTANCE, job);
            } else if (event3 instanceof ProfileEvent.NicknameEvent) {
                SaveUserTagCoroutine job = new SaveUserTagCoroutine(this, ((ProfileEvent.NicknameEvent) event2).text, null);
                launchWithContext(EmptyCoroutineContext.INSTANCE, job);
            } else if (event3 instanceof ProfileEvent.CountryEvent) {
                SaveCountryCoroutine job = new SaveCountryCoroutine(this, ((ProfileEvent.CountryEvent) event2).country, null);
                launchWithContext(EmptyCoroutineContext.INSTANCE, job);
            } else if (event3 instanceof ProfileEvent.ClearLookingEvent) {
                // This event carries no data, so the job gets null for its value.
                SaveBioCoroutine job = new SaveBioCoroutine(this, null, null);
                launchWithContext(EmptyCoroutineContext.INSTANCE, job);
            } else if (event3 instanceof ProfileEvent.SexualOrientationEvent) {
                SaveUserOrientationAction job = new SaveUserOrientationAction(this, ((ProfileEvent.SexualOrientationEvent) event2).orientation, null);
                launchWithContext(EmptyCoroutineContext.INSTANCE, job);
            } else if (event3 instanceof ProfileEvent.IntroduceUpdateEvent) {
                // Stored before the job is launched, so the job and later readers see the new
                // text.
                introduce = ((ProfileEvent.IntroduceUpdateEvent) event2).text;
                SaveUserTextAction job = new SaveUserTextAction(this, introduce, null);
                launchWithContext(EmptyCoroutineContext.INSTANCE, job);
            } else if (event3 instanceof ProfileEvent.PhotoRemovedEvent) {
                ProfileEvent.PhotoRemovedEvent photoRemovedEvent = (ProfileEvent.PhotoRemovedEvent) event2;
                // With no album, the removal is dropped and no job is launched.
                if (album != null) {
                    // Works on a copy and then reassigns album, so the list obtained from userInfo
                    // is never mutated here.
                    List<PhotoUrl> photoList = new ArrayList<>(album);
                    // position is an int, so this removes by index. It throws
                    // IndexOutOfBoundsException when position is outside 0..size-1.
                    photoList.remove(photoRemovedEvent.position);
                    album = photoList;
                    LoadEditUserJob job3 = new LoadEditUserJob(this, null);
                    launchWithContext(EmptyCoroutineContext.INSTANCE, job3);
                }
            } else if (event3 instanceof ProfileEvent.PhotoMovedEvent) {
                ProfileEvent.PhotoMovedEvent photoMovedEvent = (ProfileEvent.PhotoMovedEvent) event2;
                if (album != null) {
                    // Swaps the photo at position with the first one. For example, [A, B, C] with
                    // position 2 becomes [C, B, A]. Position 0 leaves the order unchanged but
                    // still saves.
                    int position = photoMovedEvent.position;
                    List<PhotoUrl> photoList = new ArrayList<>(album);
                    // An empty album throws here, and so does a position that is out of range.
                    PhotoUrl oldUrl = album.get(0);
                    photoList.set(0, album.get(position));
                    photoList.set(position, oldUrl);
                    album = photoList;
                    SaveUserInfoCoroutine job4 = new SaveUserInfoCoroutine(this, null);
                    launchWithContext(EmptyCoroutineContext.INSTANCE, job4);
                }
            } else if (event3 instanceof ProfileEvent.LookingItemEvent) {
                LookingItem item = ((ProfileEvent.LookingItemEvent) event2).item;
                // A null item clears the list. Otherwise the list holds exactly that item and
                // cannot be modified.
                lookingItems = item != null ? Collections.singletonList(item) : null;
                SaveUserIntroAction job5 = new SaveUserIntroAction(this, null);
                launchWithContext(EmptyCoroutineContext.INSTANCE, job5);
            }
        }
    }
}
