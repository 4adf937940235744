package app.gift.dao;

import app.gift.GiftPanelLoader;
import app.gift.GiftPanelLoader2;
import app.gift3.ZalnoZo2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Every method takes a continuation as its last parameter and returns Object, following Kotlin's
 * suspend calling convention. Callers must pass a continuation and cannot treat the return value
 * as the plain result.
 */
public interface GiftDao {

    public Object deleteGiftsByScene(int scene, long giftId, Continuation continuation);

    public Object deleteGiftsByType(int type, long giftId, Continuation continuation);

    public Object insertGiftBanners(ArrayList banners, GiftPanelLoader2 continuation);

    public Object insertGiftSpaces(ArrayList spaces, GiftPanelLoader2 continuation);

    public Object insertGifts(ArrayList gifts, Continuation continuation);

    public Object queryGifts(int type, long id, Continuation<? super List<ZalnoZo2>> continuation);

    public Object queryGiftsPage(long uid, String tabName, int offset, int limit, GiftPanelLoader continuation);

    public Object replaceGiftsPage(ArrayList gifts, String tabName, int offset, int limit, GiftPanelLoader continuation);
}
