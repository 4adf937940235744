/*
 * Runs web-page requests as coroutines. An UpdateMedia event starts an upload job with its scene
 * and info, and a SceneEvent starts a SaveBase64ImageJob for its scene. Both jobs receive this
 * view model, which exposes the upload repository and the image file saver as public fields.
 */
package com.dalrarel.live.app.web;

import androidx.compose.material3.o0_2;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import app.files.ImageFileSaver;

import kotlin.coroutines.EmptyCoroutineContext;

import app.fileupload.FileUploadRepository;

import app.web.SaveBase64ImageJob;

public final class WebViewModel extends BaseViewModel<app.base2.ViewEvent, app.base2.BaseViewState> {

    public final FileUploadRepository uploadRepository;
    public final ImageFileSaver fileSaver;

    public WebViewModel(FileUploadRepository uploadRepository, ImageFileSaver fileSaver) {
        this.uploadRepository = uploadRepository;
        this.fileSaver = fileSaver;
    }

    @Override
    public final void handleEvent(ViewEvent event) {
        // Any event that is not a WebEvent throws ClassCastException, and other WebEvent subtypes
        // are ignored.
        WebEvent event2 = (WebEvent) event;
        if (event2 instanceof WebEvent.UpdateMedia) {
            // This branch launches directly with kotlinx.coroutines launch and
            // CoroutineStart.DEFAULT instead of launchWithContext, so the job is scheduled at once
            // in the scope passed as the first argument.
            kotlinx.coroutines.BuildersKt.launch(o0_2.r2(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UploadFileCoroutineKt.uploadFileCoroutine(this,
                            ((WebEvent.UpdateMedia) event2).getScene(),
                            ((WebEvent.UpdateMedia) event2).getInfo(),
                            continuation));
        } else if (event2 instanceof WebEvent.SceneEvent) {
            WebEvent.SceneEvent event3 = (WebEvent.SceneEvent) event2;
            launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new SaveBase64ImageJob(this, event3.getScene()).run(continuation));
        }
    }
}
