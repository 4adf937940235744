/*
 * Keeps a chat screen's startup state in a ViewModel so it outlives configuration changes: the
 * target user, target id and conversation type as plain public fields, plus four state flows.
 */
package com.live.darling.libs.chat.chatting.viewmodel.shared;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.libs.im.core.model.ConversationType;

public final class ChatStartupViewModelCompat extends ViewModel {
    public BizUserInfo userInfo;

    public String targetId;

    public ConversationType conversationType;

    /**
     * Each flow starts at null, so collectors must treat null as no value yet; two carry
     * BizUserInfo and two carry UserRoles.
     */
    public final MutableStateFlow<BizUserInfo> loadingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow<com.live.darling.data.model.user.UserRoles> errorState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow<BizUserInfo> readyState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow<com.live.darling.data.model.user.UserRoles> navigationState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

}
