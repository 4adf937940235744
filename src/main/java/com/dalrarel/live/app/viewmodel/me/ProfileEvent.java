/*
 * Defines the profile edit events that EditUserViewModel handles. Every concrete event extends
 * ProfileUpdateEvent, which makes the view model mark the profile as edited before it dispatches
 * on the exact subclass. Each event carries only the data its job needs, and all fields are final.
 */
package com.dalrarel.live.app.viewmodel.me;

import com.live.darling.data.file.data.PictureInfo;
import com.live.darling.data.model.common.Country;
import com.live.darling.data.model.relation.LookingItem;
import com.live.darling.data.model.user.SexualOrientation;

import app.base2.ViewEvent;

/**
 * 个人信息事件
 */
public abstract class ProfileEvent extends ViewEvent {

    /**
     * A marker base. EditUserViewModel checks for this type before it looks at the exact event
     * type, so a new update event must extend it to be handled.
     */
    public static abstract class ProfileUpdateEvent extends ProfileEvent {
    }

    public static final class PictureChangedEvent extends ProfileUpdateEvent {
        public final int position;
        public final PictureInfo info;

        public PictureChangedEvent(int position, PictureInfo info) {
            this.position = position;
            this.info = info;
        }
    }

    public static final class BirthdayEvent extends ProfileUpdateEvent {
        public final String birthday;

        public BirthdayEvent(String birthday) {
            this.birthday = birthday;
        }
    }

    public static final class NicknameEvent extends ProfileUpdateEvent {
        public final String text;

        public NicknameEvent(String text) {
            this.text = text;
        }
    }

    public static final class CountryEvent extends ProfileUpdateEvent {
        public final Country country;

        public CountryEvent(Country country) {
            this.country = country;
        }
    }

    public static final class ClearLookingEvent extends ProfileUpdateEvent {
        public ClearLookingEvent() {
        }
    }

    public static final class LookingItemEvent extends ProfileUpdateEvent {

        /**
         * A null item makes EditUserViewModel set lookingItems to null.
         */
        public final LookingItem item;

        public LookingItemEvent(LookingItem item) {
            this.item = item;
        }

    }

    public static final class IntroduceUpdateEvent extends ProfileUpdateEvent {

        public final String text;

        public IntroduceUpdateEvent(String text) {
            this.text = text;
        }

    }

    public static final class PhotoRemovedEvent extends ProfileUpdateEvent {

        /**
         * An index into the album list. EditUserViewModel removes the photo at this index, so it
         * must lie within 0..size-1.
         */
        public final int position;

        public PhotoRemovedEvent(int position) {
            this.position = position;
        }

    }

    public static final class PhotoMovedEvent extends ProfileUpdateEvent {

        /**
         * The index of the photo to swap with the first album entry; it must lie within the album
         * bounds.
         */
        public final int position;

        public PhotoMovedEvent(int position) {
            this.position = position;
        }

    }

    /**
     * 性取向设置
     */
    public static final class SexualOrientationEvent extends ProfileUpdateEvent {

        public final SexualOrientation orientation;

        public SexualOrientationEvent(SexualOrientation orientation) {
            this.orientation = orientation;
        }
    }


}
