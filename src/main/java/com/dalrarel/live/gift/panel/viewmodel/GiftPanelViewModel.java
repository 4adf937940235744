/*
 * Holds the gift panel's selection state: the panel response in giftPanelData, the latest
 * selection as an index and gift in selectedGifts, and remembered gift ids per slot in
 * selectedGiftIds. selectNormalGift and selectDefaultBagGift first ask getCachedGiftId for a
 * remembered id and look it up with findGiftById. If that finds nothing, they fall back to the
 * list's first gift, then pass the result to selectGift, which updates the LiveData and the map
 * together.
 */
package com.dalrarel.live.gift.panel.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.storage.GiftStore;

import app.gift.GiftWrapper;
import app.gift.GiftDefaults;
import app.gift.PersonalDbHolder;

import com.live.darling.data.model.revenue.GetGiftPanelRsp;
import com.live.darling.data.model.revenue.GiftInfo;
import com.live.darling.data.model.revenue.GiftScene;
import com.live.darling.data.model.revenue.GiftSpace;
import com.live.darling.data.model.revenue.GiftTab;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.IndexedValue;

import kotlin.text.StringsKt;

public final class GiftPanelViewModel extends ViewModel {

    public final GiftWrapper giftDataSource;

    public final PersonalDbHolder userDataSource;
    /**
     * Persisted per-scene ids are read from this store when selectedGiftIds has no entry for the
     * slot.
     */
    public final GiftDefaults giftIdStore;

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    /**
     * The index is the tab index, and the gift is null when nothing was chosen.
     */
    public final MutableLiveData<IndexedValue<GiftInfo>> selectedGifts = new MutableLiveData<>();
    /**
     * Raw map whose keys join the space's string form, an underscore and the tab index (for
     * example NORMAL_2), with the chosen gift id as the value.
     */
    public final LinkedHashMap selectedGiftIds = new LinkedHashMap();

    public final MutableLiveData<GetGiftPanelRsp> giftPanelData = new MutableLiveData<>();

    public GiftPanelViewModel(GiftWrapper giftDataSource, PersonalDbHolder userDataSource, GiftDefaults giftIdStore) {
        super();

        this.giftDataSource = giftDataSource;
        this.userDataSource = userDataSource;
        this.giftIdStore = giftIdStore;
    }

    /**
     * A null gift publishes an empty selection and removes the slot's key, so the next
     * getCachedGiftId call for that slot reads persisted storage instead.
     */
    public final void selectGift(GiftSpace gilftSpace, int index, GiftInfo info) {

        if (info != null) {
            this.selectedGifts.setValue(new IndexedValue<>(index, info));

            this.selectedGiftIds.put(gilftSpace + "_" + index, info.getId());

        } else {
            this.selectedGifts.setValue(new IndexedValue<>(index, null));

            this.selectedGiftIds.remove(gilftSpace + "_" + index);
        }
    }

    public final long getCachedGiftId(GiftScene gilftScene, int tabIndex, GiftSpace gilftSpace, GetGiftPanelRsp giftPanelData) {

        long giftId;

        if (this.selectedGiftIds.containsKey(gilftSpace + "_" + tabIndex)) {

            Object cachedId = this.selectedGiftIds.get(gilftSpace + "_" + tabIndex);

            // The raw map returns an Object, so the id is cast through Number to get a long.
            giftId = ((Number) cachedId).longValue();

        } else {

            // Falls back to the id persisted for this scene (and tab name for normal gifts)
            long storedId = 0L;

            switch (gilftSpace) {
                case NORMAL: {

                    List<GiftTab> gift_tabs;

                    String tabName;

                    GiftTab tab;
                    // getOrNull returns null for an out-of-range tabIndex, so a missing response,
                    // tab list or tab all end with a null tab name.
                    if (giftPanelData != null && (gift_tabs = giftPanelData.getGift_tabs()) != null && (tab = kotlin.collections.CollectionsKt.getOrNull(gift_tabs, tabIndex)) != null) {
                        tabName = tab.getName();
                    } else {
                        tabName = null;
                    }

                    boolean tabNameNotBlank;

                    if (tabName != null) {
                        tabNameNotBlank = !StringsKt.isBlank(tabName);
                    } else {
                        tabNameNotBlank = false;
                    }

                    // A missing or blank tab name leaves storedId at 0, which findGiftById treats
                    // as no id.
                    if (tabNameNotBlank) {

                        storedId = this.giftIdStore.format.getReader().getLong2(gilftScene.getValue() + GiftStore.GIFT_TAB_SELECTED_ID_KEY + tabName);
                    }

                    break;
                }
                default: {

                    // Every space other than normal uses one key per scene, with no tab name in
                    // it.
                    storedId = this.giftIdStore.format.getReader().getLong2(gilftScene.getValue() + GiftStore.BAG_TAB_SELECTED_ID_KEY);

                    break;
                }
            }

            giftId = storedId;
        }

        return giftId;
    }

    /**
     * The bag slot uses a tabIndex equal to the number of normal tabs, which places it after them.
     * Three tabs give index 3, and a null response or tab list gives 0.
     */
    public final void selectDefaultBagGift(GiftScene gilftScene) {

        MutableLiveData<GetGiftPanelRsp> giftPanelData = this.giftPanelData;

        GetGiftPanelRsp giftPanelRsp = giftPanelData.getValue();

        int tabIndex = giftPanelRsp != null && giftPanelRsp.getGift_tabs() != null ? giftPanelRsp.getGift_tabs().size() : 0;

        long cachedGiftId = this.getCachedGiftId(gilftScene, tabIndex, GiftSpace.BAG, giftPanelData.getValue());

        GiftInfo defaultGift;

        GetGiftPanelRsp giftPanelRsp2 = giftPanelData.getValue();

        List<GiftInfo> bagGifts = giftPanelRsp2 != null ? giftPanelRsp2.getGiftsInbag() : null;

        // If the id is 0 or is not in the bag, the first bag gift is used instead, and a null or
        // empty bag leaves the selection null.
        if ((defaultGift = findGiftById(cachedGiftId, bagGifts)) == null) {

            defaultGift = bagGifts != null ? kotlin.collections.CollectionsKt.getOrNull(bagGifts, 0) : null;
        }

        this.selectGift(GiftSpace.BAG, tabIndex, defaultGift);
    }

    public final void selectNormalGift(GiftScene giftScene, int tabIndex) {

        boolean isNormalGiftForDisplay;

        List<GiftInfo> normalGiftForDisplay;

        GiftSpace giftSpace = GiftSpace.NORMAL;

        MutableLiveData<GetGiftPanelRsp> giftPanelData = this.giftPanelData;

        long cachedGiftId = this.getCachedGiftId(giftScene, tabIndex, giftSpace, giftPanelData.getValue());

        GetGiftPanelRsp giftPanelRsp = giftPanelData.getValue();

        if (giftPanelRsp != null && giftPanelRsp.getGift_tabs() != null) {

            GiftTab tab = kotlin.collections.CollectionsKt.getOrNull(giftPanelRsp.getGift_tabs(), tabIndex);

            if (tab != null) {
                normalGiftForDisplay = tab.getGift_infos();
            } else {
                normalGiftForDisplay = null;
            }

        } else {

            normalGiftForDisplay = null;
        }

        GiftInfo defaultGift;

        if ((defaultGift = findGiftById(cachedGiftId, normalGiftForDisplay)) == null) {

            defaultGift = normalGiftForDisplay != null ? kotlin.collections.CollectionsKt.getOrNull(normalGiftForDisplay, 0) : null;
        }

        // A store-type gift is not selected, whether it was found by id or taken as the first
        // gift, and the slot is cleared instead of trying another gift.
        if (defaultGift != null && !defaultGift.isStoreType()) {
            isNormalGiftForDisplay = true;
        } else {
            isNormalGiftForDisplay = false;
        }

        if (!isNormalGiftForDisplay) {

            defaultGift = null;
        }

        this.selectGift(giftSpace, tabIndex, defaultGift);
    }

    /**
     * Scans the list in order and returns the first gift whose id equals giftId. A null or empty
     * list, or an id of 0, returns null without scanning.
     */
    public static GiftInfo findGiftById(long giftId, List<GiftInfo> list) {

        if (list == null || ((Collection) list).isEmpty()) {
            return null;
        }

        if (giftId != 0L) {

            int size = list.size();

            for (int i = 0; i < size; ++i) {

                GiftInfo giftInfo = list.get(i);

                if (giftInfo.getId() == giftId) {
                    return list.get(i);
                }
            }
        }

        return null;
    }
}
