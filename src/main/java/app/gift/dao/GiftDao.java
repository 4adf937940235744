/*
 * Declares the gift storage operations as Kotlin suspend functions seen from Java: each takes a
 * trailing Continuation and returns Object, which carries either the result or the coroutine
 * suspension marker. Reads yield lists of GiftTab2, UserGiftRelation or GiftInfo2, while deletes
 * and inserts carry no typed result.
 */
package app.gift.dao;

import app.gift3.GiftInfo2;
import app.gift3.UserGiftRelation;
import app.gift3.GiftTab2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface GiftDao {

    /**
     * Scene comes before giftId here, the reverse of the DeleteGiftSpaceCallable constructor
     * order.
     */
    public Object deleteGiftsByScene(int scene, long giftId, Continuation continuation);

    public Object deleteGiftsByType(int type, long giftId, Continuation continuation);

    public Object insertGiftBanners(ArrayList<UserGiftRelation> banners, Continuation continuation);

    public Object insertGiftSpaces(ArrayList<GiftInfo2> spaces, Continuation continuation);

    public Object insertGifts(ArrayList<GiftTab2> gifts, Continuation continuation);

    public Object queryGifts(int type, long id, Continuation<? super List<GiftTab2>> continuation);

    public Object queryGiftsPage(long uid, String tabName, int scene, int space, Continuation<? super List<UserGiftRelation>> continuation);

    public Object replaceGiftsPage(List<Long> giftIds, String tabName, int scene, int space, Continuation<? super List<GiftInfo2>> continuation);
}
