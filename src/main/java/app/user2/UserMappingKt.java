/*
 * Converts user profile data in both directions between protobuf messages (BizUserInfo2,
 * UserInfo2, PhotoUrl2, UsingPrivilege) and the app's model types. Inbound, toBizUserInfo maps the
 * wire profile field by field and calls toUserPrivilege. toUserPrivilege picks each decoration for
 * the current language and builds it through toAnimationResource and BagResourceMapper. Outbound,
 * newUserToProto and bizUserToProto build wire messages through toProtoCoreInfo,
 * toProtoOrientation and toProtoPhoto. Enum mappings either throw NoWhenBranchMatchedException on
 * unlisted constants or fall back to a NONE value, and null strings mostly become empty strings.
 * Nothing keeps state between calls; the only shared input is the current language code read from
 * LanguageStore.
 */
package app.user2;

import com.dalrarel.biz.proto.ClientStatus;
import com.dalrarel.biz.proto.GetUserInfoScene;
import com.dalrarel.biz.proto.OfficialIdentity;
import com.dalrarel.biz.proto.PhotoType;
import com.dalrarel.biz.proto.SelfCertificateStatus;
import com.dalrarel.biz.proto.SelfVideoStatus;
import com.dalrarel.biz.proto.SexualOrientation;
import com.dalrarel.biz.proto.UserUtype;
import com.live.darling.data.model.ColorValue;
import com.live.darling.data.model.common.AnimationResource;
import com.live.darling.data.model.common.Country;
import com.live.darling.data.model.common.NetResourceUrl;
import com.live.darling.data.model.common.NetResourceUrlType;
import com.live.darling.data.model.privilege2.EnterRoomBanner;
import com.live.darling.data.model.privilege2.RoomBackground;
import com.live.darling.data.model.privilege2.Vehicle;
import com.live.darling.data.model.relation.LookingItem;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.CoreUserInfo;
import com.live.darling.data.model.user.MessageBubble;
import com.live.darling.data.model.user.NewUser;
import com.live.darling.data.model.user.OnlineStatus;
import com.live.darling.data.model.user.PhotoUrl;
import com.live.darling.data.model.user.UserAvatar;
import com.live.darling.data.model.user.UserIdentity;
import com.live.darling.data.model.user.UserInfoScene;
import com.live.darling.data.model.user.UserPrivilege;
import com.live.darling.data.model.user.UserRoles;
import com.live.darling.data.model.user.VerificationStatus;
import com.live.darling.libs.api.privilege.v2.AssetType;
import com.live.darling.libs.pbaccount.Gender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.storage.LanguageStore;
import app.bag2.BagResourceMapper;
import app.proto.BizUserInfo2;
import app.proto.LookingForData;
import app.proto.PhotoUrl2;
import app.proto.UserIdentityResponse;

import account2.Avatar;
import account2.Birthday;
import account2.CountryInfo;
import account2.Nickname;
import account2.ShowUid;
import account2.UserInfo2;

import privilege.AssetInfo2;
import privilege.EnterRoomBayWindow;
import privilege.Headwear;
import privilege.HomeAction;
import privilege.Medal;
import privilege.MicAperture2;
import privilege.MiniCardBackground2;
import privilege.NicknameColor2;
import privilege.ScreenBubble;
import privilege.UsingMedal;
import privilege.UsingPrivilege;
import privilege.Vehicle2;


import kotlin.NoWhenBranchMatchedException;

import okio.ByteString;

/**
 * Holds only static mapping functions and no fields, so no call depends on an earlier one.
 */
public final class UserMappingKt {

    /**
     * Builds an AnimationResource from two optional assets: urlAsset supplies the plain URL and
     * asset supplies the typed animated resource. A null urlAsset gives an empty URL. A null
     * asset, a null asset type or a blank asset URL gives no animated resource. For example, an
     * SVGA asset with URL "a.svga" and a null urlAsset yields ("", NetResourceUrl("a.svga",
     * SVGA)).
     */
    public static final AnimationResource toAnimationResource(AssetInfo2 asset, AssetInfo2 urlAsset) {
        NetResourceUrlType netResourceUrlType;
        String url = urlAsset != null ? urlAsset.getUrl() : null;
        if (url == null) {
            url = "";
        }
        NetResourceUrl netResourceUrl = null;
        if (asset != null) {
            // A null type skips the switch entirely, so the animated part stays null even when the
            // asset carries a URL.
            AssetType type = asset.getType();
            if (type != null) {
                // MP4 is played as VAP and SVGA as SVGA. Images, GIFs and any other type fall back
                // to IMAGE, so an unknown asset type never throws here.
                switch (type) {
                    case ASSET_TYPE_MP4:
                        netResourceUrlType = NetResourceUrlType.VAP;
                        break;
                    case ASSET_TYPE_SVGA:
                        netResourceUrlType = NetResourceUrlType.SVGA;
                        break;
                    case ASSET_TYPE_IMG:
                    case ASSET_TYPE_GIF:
                        netResourceUrlType = NetResourceUrlType.IMAGE;
                        break;
                    default:
                        netResourceUrlType = NetResourceUrlType.IMAGE;
                        break;
                }
                if (netResourceUrlType != null) {
                    String url2 = asset.getUrl();
                    // A blank url means there is no resource to show
                    if (kotlin.text.StringsKt.isBlank(url2)) {
                        url2 = null;
                    }
                    // Only a non-blank URL produces a NetResourceUrl; otherwise the result carries
                    // just the plain URL.
                    if (url2 != null) {
                        netResourceUrl = new NetResourceUrl(url2, netResourceUrlType);
                    }
                }
            }
        }
        return new AnimationResource(url, netResourceUrl);
    }

    /**
     * Maps a wire profile plus the user's active privileges into the app model. bizUserInfo2 must
     * be non-null, while a null usingPrivilege just leaves the privilege part null. Several enum
     * switches below throw on unlisted constants, so one unexpected wire value fails the whole
     * conversion.
     */
    public static final BizUserInfo toBizUserInfo(BizUserInfo2 bizUserInfo2, UsingPrivilege usingPrivilege) {
        CoreUserInfo coreUserInfo;
        UserInfo2 userInfo = bizUserInfo2.getUser_info();
        // Without a user_info block the core falls back to CoreUserInfo's no-argument defaults
        // instead of failing.
        if (userInfo != null) {
            // Each of the three avatar sizes is read on its own, and a missing avatar or a missing
            // size becomes an empty string rather than null.
            Avatar avatar = userInfo.getAvatar();
            String smallUrl = avatar != null ? avatar.getSmall_url() : null;
            if (smallUrl == null) {
                smallUrl = "";
            }
            String midUrl = avatar != null ? avatar.getMiddle_url() : null;
            if (midUrl == null) {
                midUrl = "";
            }
            String largeUrl = avatar != null ? avatar.getLarge_url() : null;
            if (largeUrl == null) {
                largeUrl = "";
            }
            UserAvatar userAvatar = new UserAvatar(smallUrl, midUrl, largeUrl);
            CountryInfo countryInfo = userInfo.getCountry_info();
            // Country stays null when country_info is absent, unlike the avatar, which is always
            // built.
            Country country = countryInfo != null
                    ? new Country(countryInfo.getImage(), countryInfo.getAbbreviation(), countryInfo.getName(), countryInfo.getCode())
                    : null;
            long uid = userInfo.getUid();
            Nickname nickname = userInfo.getNickname();
            String nicknameText = nickname != null ? nickname.getNickname() : null;
            if (nicknameText == null) {
                nicknameText = "";
            }
            com.live.darling.data.model.user.Gender gender;
            // Any gender constant not listed here throws NoWhenBranchMatchedException.
            switch (userInfo.getGender()) {
                case GENDER_NONE:
                    gender = com.live.darling.data.model.user.Gender.None;
                    break;
                case GENDER_MALE:
                    gender = com.live.darling.data.model.user.Gender.Male;
                    break;
                case GENDER_FEMALE:
                    gender = com.live.darling.data.model.user.Gender.Female;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Birthday birthday = userInfo.getBirthday();
            String birthdayText = birthday != null ? birthday.getBirthday() : null;
            if (birthdayText == null) {
                birthdayText = "";
            }
            // The fifth argument is an empty string and is not taken from the wire message.
            coreUserInfo = new CoreUserInfo(uid, nicknameText, userAvatar, gender, "", country, birthdayText);
        } else {
            coreUserInfo = new CoreUserInfo();
        }
        com.live.darling.data.model.user.SexualOrientation sexualOrientation;
        // Orientation is mapped one-to-one by name; an unlisted constant throws.
        switch (bizUserInfo2.getSexual_orientation()) {
            case SEXUAL_ORIENTATION_TOP:
                sexualOrientation = com.live.darling.data.model.user.SexualOrientation.SEXUAL_ORIENTATION_TOP;
                break;
            case SEXUAL_ORIENTATION_VERS_TOP:
                sexualOrientation = com.live.darling.data.model.user.SexualOrientation.SEXUAL_ORIENTATION_VERS_TOP;
                break;
            case SEXUAL_ORIENTATION_VERS:
                sexualOrientation = com.live.darling.data.model.user.SexualOrientation.SEXUAL_ORIENTATION_VERS;
                break;
            case SEXUAL_ORIENTATION_VERS_BOTTOM:
                sexualOrientation = com.live.darling.data.model.user.SexualOrientation.SEXUAL_ORIENTATION_VERS_BOTTOM;
                break;
            case SEXUAL_ORIENTATION_BOTTOM:
                sexualOrientation = com.live.darling.data.model.user.SexualOrientation.SEXUAL_ORIENTATION_BOTTOM;
                break;
            case SEXUAL_ORIENTATION_NOT_SET:
                sexualOrientation = com.live.darling.data.model.user.SexualOrientation.SEXUAL_ORIENTATION_NOT_SET;
                break;
            case SEXUAL_ORIENTATION_NONE:
                sexualOrientation = com.live.darling.data.model.user.SexualOrientation.SEXUAL_ORIENTATION_NONE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        int age = bizUserInfo2.getAge();
        UserIdentity userIdentity;
        // Only three user types are recognized; anything else throws.
        switch (bizUserInfo2.getUtype()) {
            case UTYPE_NONE:
                userIdentity = UserIdentity.UTYPE_NONE;
                break;
            case UTYPE_NORMAL:
                userIdentity = UserIdentity.UTYPE_NORMAL;
                break;
            case UTYPE_ANCHOR:
                userIdentity = UserIdentity.UTYPE_ANCHOR;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        VerificationStatus verificationStatus;
        // Unlike the switches above, an unknown certificate state falls back to
        // VERIFICATION_STATUS_NONE instead of throwing.
        switch (bizUserInfo2.getSelf_certificate_status()) {
            case SELF_CERTIFICATE_STATUS_UNVERIFIED:
                verificationStatus = VerificationStatus.VERIFICATION_STATUS_UNVERIFIED;
                break;
            case SELF_CERTIFICATE_STATUS_VERIFYING:
                verificationStatus = VerificationStatus.VERIFICATION_STATUS_VERIFYING;
                break;
            case SELF_CERTIFICATE_STATUS_PASS:
                verificationStatus = VerificationStatus.VERIFICATION_STATUS_PASS;
                break;
            case SELF_CERTIFICATE_STATUS_REJECT:
                verificationStatus = VerificationStatus.VERIFICATION_STATUS_REJECT;
                break;
            default:
                verificationStatus = VerificationStatus.VERIFICATION_STATUS_NONE;
                break;
        }
        String anchorVideoUrl = bizUserInfo2.getAnchor_video_url();
        List<PhotoUrl2> photoUrls = bizUserInfo2.getPhoto_urls();
        // collectionSizeOrDefault returns the size of a Collection (10 otherwise), so the list is
        // presized for every photo; input order is kept.
        ArrayList<PhotoUrl> photoList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(photoUrls, 10));
        for (PhotoUrl2 photoUrl2 : photoUrls) {
            com.live.darling.data.model.user.PhotoType photoType;
            // Photo type mapping throws on unlisted constants; the URL and file path are copied as
            // they are, without empty-string defaults.
            switch (photoUrl2.getPtype()) {
                case PhotoType_NONE:
                    photoType = com.live.darling.data.model.user.PhotoType.PhotoType_NONE;
                    break;
                case PhotoType_PIC:
                    photoType = com.live.darling.data.model.user.PhotoType.PhotoType_PIC;
                    break;
                case PhotoType_Video:
                    photoType = com.live.darling.data.model.user.PhotoType.PhotoType_Video;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String photoUrlText = photoUrl2.getGet_url();
            String filePath = photoUrl2.getFile_path();
            photoList.add(new PhotoUrl(photoType, photoUrlText, filePath));
        }
        String intro = bizUserInfo2.getIntro();
        VerificationStatus videoVerificationStatus;
        // Video verification reuses the same VerificationStatus enum as the certificate status and
        // likewise falls back to NONE for unknown values.
        switch (bizUserInfo2.getSelf_video_status()) {
            case SELF_VIDEO_STATUS_UNVERIFIED:
                videoVerificationStatus = VerificationStatus.VERIFICATION_STATUS_UNVERIFIED;
                break;
            case SELF_VIDEO_STATUS_VERIFYING:
                videoVerificationStatus = VerificationStatus.VERIFICATION_STATUS_VERIFYING;
                break;
            case SELF_VIDEO_STATUS__PASS:
                videoVerificationStatus = VerificationStatus.VERIFICATION_STATUS_PASS;
                break;
            case SELF_VIDEO_STATUS_REJECT:
                videoVerificationStatus = VerificationStatus.VERIFICATION_STATUS_REJECT;
                break;
            default:
                videoVerificationStatus = VerificationStatus.VERIFICATION_STATUS_NONE;
                break;
        }
        String latestVideoUrl = bizUserInfo2.getLatest_video_url();
        String language = bizUserInfo2.getLanguage();
        String videoFirstFrame = bizUserInfo2.getVideo_first_frame();
        com.live.darling.data.model.user.OfficialIdentity officialIdentity;
        switch (bizUserInfo2.getOfficial_identity()) {
            case OFFICIAL_IDENTITY_NONE:
                officialIdentity = com.live.darling.data.model.user.OfficialIdentity.NONE;
                break;
            case OFFICIAL_IDENTITY_OFFICIAL_ACCOUNT:
                officialIdentity = com.live.darling.data.model.user.OfficialIdentity.OFFICIAL_ACCOUNT;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        int nobilityLevel = bizUserInfo2.getNobility_level();
        // toUserPrivilege returns null when usingPrivilege is null, so BizUserInfo may hold a null
        // privilege.
        UserPrivilege userPrivilege = toUserPrivilege(usingPrivilege);
        List<LookingForData> lookingDatas = bizUserInfo2.getLooking_datas();
        ArrayList<LookingItem> lookingList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lookingDatas, 10));
        // Each looking-for entry gets a label from its i18n map for the current language, or an
        // empty string when that language is missing, and the full map is passed along too. For
        // example, {"en": "Friends"} with current code "ar" gives the label "".
        for (LookingForData lookingData : lookingDatas) {
            long id = lookingData.getId();
            String icon = lookingData.getIcon();
            Map<String, String> i18nValue = lookingData.getI18n_value();
            String str = i18nValue.get(LanguageStore.getCurrentLanguageCode());
            if (str == null) {
                str = "";
            }
            lookingList.add(new LookingItem(id, icon, str, lookingData.getI18n_value()));
        }
        long realUid = bizUserInfo2.getReal_uid();
        boolean haveAvatar = bizUserInfo2.getHave_avatar();
        boolean chatAgency = bizUserInfo2.is_chat_agency();
        // Arguments follow the BizUserInfo constructor order, which differs from the read order
        // above (realUid comes before nobilityLevel).
        return new BizUserInfo(coreUserInfo, sexualOrientation, age, userIdentity, verificationStatus, anchorVideoUrl, photoList, intro, videoVerificationStatus, latestVideoUrl, language, videoFirstFrame, officialIdentity, lookingList, realUid, nobilityLevel, userPrivilege, haveAvatar, chatAgency);
    }

    /**
     * Maps client presence to the app's online status; an unlisted constant returns
     * ONLINE_STATUS_NONE rather than throwing. A null clientStatus throws NullPointerException, as
     * switching on a null enum does in Java.
     */
    public static final OnlineStatus toOnlineStatus(ClientStatus clientStatus) {
        switch (clientStatus) {
            case CLIENT_STATUS_ONLINE:
                return OnlineStatus.ONLINE_STATUS_ONLINE;
            case CLIENT_STATUS_BUSY:
                return OnlineStatus.ONLINE_STATUS_BUSY;
            case CLIENT_STATUS_OFFLINE:
                return OnlineStatus.ONLINE_STATUS_OFFLINE;
            default:
                return OnlineStatus.ONLINE_STATUS_NONE;
        }
    }

    /**
     * Builds a wire profile from a NewUser with uid 0. Only nickname, gender, avatar, country,
     * birthday, orientation, looking-for items and introduction come from the user; every other
     * field is set to an empty or NONE value. Null top-level fields of NewUser become empty
     * strings, NONE or an empty list.
     */
    public static final BizUserInfo2 newUserToProto(NewUser newUser) {
        String nickname = newUser.getNickname();
        if (nickname == null) {
            nickname = "";
        }
        com.live.darling.data.model.user.Gender gender = newUser.getGender();
        // The register steps ask no gender: a user without one is sent as None (CoreUserInfo's default).
        if (gender == null) gender = com.live.darling.data.model.user.Gender.None;
        String avatar = newUser.getAvatar();
        // The chosen avatar fills only the large slot; the small and middle slots stay empty.
        UserAvatar userAvatar = new UserAvatar("", "", avatar == null ? "" : avatar);
        Country country = newUser.getCountry();
        // The country is copied field by field into a new Country. A null country stays null here
        // and later becomes an empty CountryInfo in toProtoCoreInfo.
        Country countryCopy = country != null
                ? new Country(country.getImage(), country.getAbbreviation(), country.getName(), country.getCode())
                : null;
        String birthday = newUser.getBirthday();
        String birthdayText = birthday == null ? "" : birthday;
        // Passes uid 0; toProtoCoreInfo then turns nickname, avatar, country and birthday into
        // their account proto forms.
        UserInfo2 protoCoreInfo = toProtoCoreInfo(new CoreUserInfo(0L, nickname, userAvatar, gender, "", countryCopy, birthdayText));
        // A user who has not picked one yet (sexRole null) is sent as NONE.
        com.live.darling.data.model.user.SexualOrientation sexRole = newUser.getSexRole();
        SexualOrientation protoOrientation = sexRole == null ? SexualOrientation.SEXUAL_ORIENTATION_NONE : toProtoOrientation(sexRole);
        List<LookingForData> lookingDatas = null;
        List<LookingItem> looking = newUser.getLooking();
        if (looking != null) {
            // Each looking item keeps its id, icon and i18n map and gets empty unknown fields. A
            // null looking list becomes an empty list below, never null.
            ArrayList<LookingForData> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(looking, 10));
            lookingDatas = arrayList;
            for (LookingItem lookingItem : looking) {
                arrayList.add(new LookingForData(lookingItem.getId(), lookingItem.getIcon(), lookingItem.getI18(), ByteString.EMPTY));
            }
        }
        List lookingList = lookingDatas == null ? kotlin.collections.CollectionsKt.emptyList() : lookingDatas;
        String introduce = newUser.getIntroduce();
        // All other values are fixed defaults: age 0, type NONE, empty strings, an empty photo
        // list, NONE statuses, nobility 0, real uid 0 and both flags false.
        return new BizUserInfo2(protoCoreInfo, protoOrientation, 0, UserUtype.UTYPE_NONE, "", "", kotlin.collections.CollectionsKt.emptyList(), com.dalrarel.biz.proto.AnchorCertificateStatus.ANCHOR_CERTIFICATE_STATUS_NONE, introduce == null ? "" : introduce, SelfCertificateStatus.SELF_CERTIFICATE_STATUS_NONE, SelfVideoStatus.SELF_VIDEO_STATUS_NONE, "", "", OfficialIdentity.OFFICIAL_IDENTITY_NONE, 0, lookingList, 0L, false, false, ByteString.EMPTY);
    }

    /**
     * Maps the model gender to the account proto gender. A null argument throws
     * NullPointerException from the switch and an unlisted constant throws
     * NoWhenBranchMatchedException, so toProtoCoreInfo requires a set gender.
     */
    public static final Gender toPbGender(com.live.darling.data.model.user.Gender gender) {
        switch (gender) {
            case None:
                return Gender.GENDER_NONE;
            case Male:
                return Gender.GENDER_MALE;
            case Female:
                return Gender.GENDER_FEMALE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps the screen asking for user info to the request scene; unlisted scenes throw.
     */
    public static final GetUserInfoScene toProtoScene(UserInfoScene userInfoScene) {
        switch (userInfoScene) {
            case SCENE_NONE:
                return GetUserInfoScene.Get_User_Info_Scene_NONE;
            case SCENE_HOME_PAGE:
                return GetUserInfoScene.Get_User_Info_Scene_Homepage;
            case SCENE_CHAT:
                return GetUserInfoScene.Get_User_Info_Scene_Chatpage;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Reverses the orientation switch in toBizUserInfo. It throws for unlisted values and for
     * null, which is why newUserToProto checks for null before calling it.
     */
    public static final SexualOrientation toProtoOrientation(com.live.darling.data.model.user.SexualOrientation sexualOrientation) {
        SexualOrientation protoOrientation;
        switch (sexualOrientation) {
            case SEXUAL_ORIENTATION_NONE:
                protoOrientation = SexualOrientation.SEXUAL_ORIENTATION_NONE;
                break;
            case SEXUAL_ORIENTATION_TOP:
                protoOrientation = SexualOrientation.SEXUAL_ORIENTATION_TOP;
                break;
            case SEXUAL_ORIENTATION_VERS_TOP:
                protoOrientation = SexualOrientation.SEXUAL_ORIENTATION_VERS_TOP;
                break;
            case SEXUAL_ORIENTATION_VERS:
                protoOrientation = SexualOrientation.SEXUAL_ORIENTATION_VERS;
                break;
            case SEXUAL_ORIENTATION_VERS_BOTTOM:
                protoOrientation = SexualOrientation.SEXUAL_ORIENTATION_VERS_BOTTOM;
                break;
            case SEXUAL_ORIENTATION_BOTTOM:
                protoOrientation = SexualOrientation.SEXUAL_ORIENTATION_BOTTOM;
                break;
            case SEXUAL_ORIENTATION_NOT_SET:
                protoOrientation = SexualOrientation.SEXUAL_ORIENTATION_NOT_SET;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return protoOrientation;
    }

    /**
     * Converts an app profile back to the wire form by copying onto a fresh default BizUserInfo2.
     * Fields the model carries are converted. Anchor certificate status, official identity,
     * nobility level, looking data, real uid, have-avatar and unknown fields are read from that
     * default message instead of from bizUserInfo.
     */
    public static final BizUserInfo2 bizUserToProto(BizUserInfo bizUserInfo) {
        BizUserInfo2 bizUserInfo2 = new BizUserInfo2();
        UserInfo2 protoCoreInfo = toProtoCoreInfo(bizUserInfo.getCore());
        SexualOrientation protoOrientation = toProtoOrientation(bizUserInfo.getSexualOrientation());
        int age = bizUserInfo.getAge();
        UserIdentity identity = bizUserInfo.getIdentity();
        UserUtype userUtype;
        // User type maps back one-to-one and throws on unlisted values.
        switch (identity) {
            case UTYPE_NONE:
                userUtype = UserUtype.UTYPE_NONE;
                break;
            case UTYPE_NORMAL:
                userUtype = UserUtype.UTYPE_NORMAL;
                break;
            case UTYPE_ANCHOR:
                userUtype = UserUtype.UTYPE_ANCHOR;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        VerificationStatus verificationStatus = bizUserInfo.getVerificationStatus();
        SelfCertificateStatus selfCertificateStatus;
        // An unknown verification state maps to SELF_CERTIFICATE_STATUS_NONE, matching the inbound
        // fallback.
        switch (verificationStatus) {
            case VERIFICATION_STATUS_UNVERIFIED:
                selfCertificateStatus = SelfCertificateStatus.SELF_CERTIFICATE_STATUS_UNVERIFIED;
                break;
            case VERIFICATION_STATUS_VERIFYING:
                selfCertificateStatus = SelfCertificateStatus.SELF_CERTIFICATE_STATUS_VERIFYING;
                break;
            case VERIFICATION_STATUS_PASS:
                selfCertificateStatus = SelfCertificateStatus.SELF_CERTIFICATE_STATUS_PASS;
                break;
            case VERIFICATION_STATUS_REJECT:
                selfCertificateStatus = SelfCertificateStatus.SELF_CERTIFICATE_STATUS_REJECT;
                break;
            default:
                selfCertificateStatus = SelfCertificateStatus.SELF_CERTIFICATE_STATUS_NONE;
                break;
        }
        String introduceVideoUrl = bizUserInfo.getIntroduceVideoUrl();
        if (introduceVideoUrl == null) {
            introduceVideoUrl = "";
        }
        String str = introduceVideoUrl;
        String introduce = bizUserInfo.getIntroduce();
        String str2 = introduce == null ? "" : introduce;
        List<PhotoUrl> album = bizUserInfo.getAlbum();
        // Album entries are converted in order through toProtoPhoto, which throws on an unlisted
        // photo type.
        ArrayList<PhotoUrl2> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(album, 10));
        for (PhotoUrl photoUrl : album) {
            list.add(toProtoPhoto(photoUrl));
        }
        String latestVideoUrl = bizUserInfo.getLatestVideoUrl();
        String str3 = latestVideoUrl == null ? "" : latestVideoUrl;
        VerificationStatus introduceVideoVerifyStatus = bizUserInfo.getIntroduceVideoVerifyStatus();
        SelfVideoStatus selfVideoStatus;
        // Uses the same four-way mapping as the certificate status, but onto SelfVideoStatus, with
        // NONE for anything else.
        switch (introduceVideoVerifyStatus) {
            case VERIFICATION_STATUS_UNVERIFIED:
                selfVideoStatus = SelfVideoStatus.SELF_VIDEO_STATUS_UNVERIFIED;
                break;
            case VERIFICATION_STATUS_VERIFYING:
                selfVideoStatus = SelfVideoStatus.SELF_VIDEO_STATUS_VERIFYING;
                break;
            case VERIFICATION_STATUS_PASS:
                selfVideoStatus = SelfVideoStatus.SELF_VIDEO_STATUS__PASS;
                break;
            case VERIFICATION_STATUS_REJECT:
                selfVideoStatus = SelfVideoStatus.SELF_VIDEO_STATUS_REJECT;
                break;
            default:
                selfVideoStatus = SelfVideoStatus.SELF_VIDEO_STATUS_NONE;
                break;
        }
        String lanCode = bizUserInfo.getLanCode();
        String str5 = lanCode == null ? "" : lanCode;
        String videoFirstFrameUrl = bizUserInfo.getVideoFirstFrameUrl();
        // Every nullable string from the model has been replaced by "" before this call. The
        // chat-agency flag is the only boolean taken from the model.
        return bizUserInfo2.copy(protoCoreInfo, protoOrientation, age, userUtype, str5, str, list, bizUserInfo2.getAnchor_certificate_status(), str2, selfCertificateStatus, selfVideoStatus, str3, videoFirstFrameUrl == null ? "" : videoFirstFrameUrl, bizUserInfo2.getOfficial_identity(), bizUserInfo2.getNobility_level(), bizUserInfo2.getLooking_datas(), bizUserInfo2.getReal_uid(), bizUserInfo2.getHave_avatar(), bizUserInfo.isChatAgency(), bizUserInfo2.unknownFields());
    }

    /**
     * Converts one album entry starting from a default PhotoUrl2. The file path defaults to an
     * empty string while the URL is passed through unchanged, and an unlisted photo type throws.
     */
    public static final PhotoUrl2 toProtoPhoto(PhotoUrl photoUrl) {
        PhotoUrl2 photoUrl2 = new PhotoUrl2();
        com.live.darling.data.model.user.PhotoType ptype = photoUrl.getPtype();
        PhotoType photoType;
        switch (ptype) {
            case PhotoType_NONE:
                photoType = PhotoType.PhotoType_NONE;
                break;
            case PhotoType_PIC:
                photoType = PhotoType.PhotoType_PIC;
                break;
            case PhotoType_Video:
                photoType = PhotoType.PhotoType_Video;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String url = photoUrl.getUrl();
        String filePath = photoUrl.getFilePath();
        return photoUrl2.copy(photoType, url, filePath == null ? "" : filePath, photoUrl2.unknownFields());
    }

    /**
     * Builds the account UserInfo2 from the core profile. The display uid is the decimal text of
     * the numeric uid, so uid 10086 gives "10086". Missing avatar or country values become empty
     * strings and country code 0. The trailing fields are fixed defaults: empty strings,
     * USER_STATUS_NONE and 0.
     */
    public static final UserInfo2 toProtoCoreInfo(CoreUserInfo coreUserInfo) {
        long uid = coreUserInfo.getUid();
        Nickname nickname = new Nickname(coreUserInfo.getNickname(), ByteString.EMPTY);
        ShowUid showUid = new ShowUid(String.valueOf(coreUserInfo.getUid()), ByteString.EMPTY);
        // Throws if the gender is null or unlisted; see toPbGender.
        Gender gender = toPbGender(coreUserInfo.getGender());
        UserAvatar userAvatar = coreUserInfo.getAvatar();
        String smallUrl = userAvatar != null ? userAvatar.get_smallUrl() : null;
        String midUrl = userAvatar != null ? userAvatar.get_midUrl() : null;
        String largeUrl = userAvatar != null ? userAvatar.get_largeUrl() : null;
        Avatar avatar = new Avatar(smallUrl == null ? "" : smallUrl, midUrl == null ? "" : midUrl,
                largeUrl == null ? "" : largeUrl, ByteString.EMPTY);
        Country country = coreUserInfo.getCountry();
        String image = country != null ? country.getImage() : null;
        String abbreviation = country != null ? country.getAbbreviation() : null;
        String name = country != null ? country.getName() : null;
        // A null country still produces a CountryInfo, with empty strings, code 0 and an empty
        // map, rather than leaving the field out.
        CountryInfo countryInfo = new CountryInfo(image == null ? "" : image, abbreviation == null ? "" : abbreviation,
                name == null ? "" : name, country != null ? country.getCode() : 0, kotlin.collections.MapsKt.emptyMap(), ByteString.EMPTY);
        // The birthday string is passed exactly as stored, with no empty-string default.
        Birthday birthday = new Birthday(coreUserInfo.getBirthday(), ByteString.EMPTY);
        return new UserInfo2(uid, showUid, nickname, gender, avatar, countryInfo, birthday, "", com.live.darling.libs.pbaccount.UserStatus.USER_STATUS_NONE, "", 0, "", ByteString.EMPTY);
    }

    /**
     * Copies the three role flags from the response; the fourth UserRoles argument is always false
     * here.
     */
    public static final UserRoles toUserRoles(UserIdentityResponse userIdentityResponse) {
        return new UserRoles(userIdentityResponse.is_guild_owner(), userIdentityResponse.is_gold_agency(), userIdentityResponse.is_live_room_checker(), false);
    }

    /**
     * Turns the active privileges into display resources, or returns null when none are given.
     * Each decorated item first looks up the asset for the current language and otherwise uses its
     * default asset. A value missing at any step becomes null instead of throwing.
     */
    public static final UserPrivilege toUserPrivilege(UsingPrivilege usingPrivilege) {
        if (usingPrivilege == null) {
            return null;
        }
        // Each privilege prefers the item for the current language and falls back to its default item
        String currentLanguageCode = LanguageStore.getCurrentLanguageCode();
        // The message bubble takes its background URL, text color and four corner decorations from
        // one chosen asset. Corners are built with a null urlAsset, so each corner's
        // AnimationResource has an empty URL.
        ScreenBubble bubble = usingPrivilege.getBubble();
        MessageBubble messageBubble;
        if (bubble != null) {
            ScreenBubble.Asset asset = bubble.getAssets().get(currentLanguageCode);
            if (asset == null) {
                asset = bubble.getAsset();
            }
            AssetInfo2 bg;
            String url;
            if (asset != null && (bg = asset.getBg()) != null) {
                url = bg.getUrl();
            } else {
                url = null;
            }
            String textColor;
            ColorValue colorValue;
            // A missing asset or missing text_color leaves the color null without calling the
            // parser.
            if (asset != null && (textColor = asset.getText_color()) != null) {
                colorValue = ColorValue.Companion.parseColorValue(textColor);
            } else {
                colorValue = null;
            }
            AssetInfo2 leftTop;
            AnimationResource leftTopResource;
            if (asset != null && (leftTop = asset.getLeft_top()) != null) {
                leftTopResource = toAnimationResource(leftTop, null);
            } else {
                leftTopResource = null;
            }
            AssetInfo2 rightTop;
            AnimationResource rightTopResource;
            if (asset != null && (rightTop = asset.getRight_top()) != null) {
                rightTopResource = toAnimationResource(rightTop, null);
            } else {
                rightTopResource = null;
            }
            AssetInfo2 leftBottom;
            AnimationResource leftBottomResource;
            if (asset != null && (leftBottom = asset.getLeft_bottom()) != null) {
                leftBottomResource = toAnimationResource(leftBottom, null);
            } else {
                leftBottomResource = null;
            }
            AssetInfo2 rightBottom;
            AnimationResource rightBottomResource;
            if (asset != null && (rightBottom = asset.getRight_bottom()) != null) {
                rightBottomResource = toAnimationResource(rightBottom, null);
            } else {
                rightBottomResource = null;
            }
            messageBubble = MessageBubble.create(url, colorValue, leftTopResource, rightTopResource, leftBottomResource, rightBottomResource);
        } else {
            messageBubble = null;
        }
        // The whole privilege message is serialized and stored in the result alongside the mapped
        // fields.
        ByteString encodeByteString = usingPrivilege.encodeByteString();
        List<UsingMedal> medals = usingPrivilege.getMedals();
        ArrayList<AnimationResource> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(medals, 10));
        // One AnimationResource is added per medal, in input order, even when the medal is null;
        // that case yields an empty URL and no animation.
        for (UsingMedal usingMedal : medals) {
            Medal medal = usingMedal.getMedal();
            Map<String, Medal.Asset> medalItems;
            Medal.Asset medalItem;
            // The localized asset is used only if the medal, its asset map and the entry for the
            // current language all exist; otherwise the medal's default asset is tried.
            if (medal == null || (medalItems = medal.getAssets()) == null || (medalItem = medalItems.get(currentLanguageCode)) == null) {
                Medal medal2 = usingMedal.getMedal();
                if (medal2 != null) {
                    medalItem = medal2.getAsset();
                } else {
                    medalItem = null;
                }
            }
            AssetInfo2 medalUrlAsset;
            // The static image falls back to the thumbnail image when the image is absent.
            if (medalItem == null || (medalUrlAsset = medalItem.getImage()) == null) {
                if (medalItem != null) {
                    medalUrlAsset = medalItem.getThumb_image();
                } else {
                    medalUrlAsset = null;
                }
            }
            AssetInfo2 medalAsset;
            // The animation likewise falls back to the thumbnail animation.
            if (medalItem == null || (medalAsset = medalItem.getAnimation()) == null) {
                if (medalItem != null) {
                    medalAsset = medalItem.getThumb_animation();
                } else {
                    medalAsset = null;
                }
            }
            arrayList.add(toAnimationResource(medalAsset, medalUrlAsset));
        }
        NicknameColor2 nicknameColor = usingPrivilege.getNicknameColor();
        ArrayList<ColorValue> arrayList3;
        // Each color string is parsed and null results are dropped, so three strings of which one
        // fails give two colors. The list is null when there is no nickname color or no color
        // list, and it is empty when every color fails.
        if (nicknameColor != null) {
            NicknameColor2.Asset nicknameColorItem = nicknameColor.getAssets().get(currentLanguageCode);
            if (nicknameColorItem == null) {
                nicknameColorItem = nicknameColor.getAsset();
            }
            List<String> colors;
            if (nicknameColorItem != null && (colors = nicknameColorItem.getColors()) != null) {
                arrayList3 = new ArrayList<>();
                for (String color : colors) {
                    ColorValue colorValue = ColorValue.Companion.parseColorValue(color);
                    if (colorValue != null) {
                        arrayList3.add(colorValue);
                    }
                }
            } else {
                arrayList3 = null;
            }
        } else {
            arrayList3 = null;
        }
        Headwear headwear = usingPrivilege.getHeadwear();
        AnimationResource animationResource;
        if (headwear != null) {
            Headwear.Asset headwearItem = headwear.getAssets().get(currentLanguageCode);
            if (headwearItem == null) {
                headwearItem = headwear.getAsset();
            }
            AssetInfo2 headwearUrlAsset;
            // For headwear the static URL falls back from image to thumb, while the animation has
            // no fallback.
            if (headwearItem == null || (headwearUrlAsset = headwearItem.getImage()) == null) {
                if (headwearItem != null) {
                    headwearUrlAsset = headwearItem.getThumb();
                } else {
                    headwearUrlAsset = null;
                }
            }
            animationResource = toAnimationResource(headwearItem != null ? headwearItem.getAnimation() : null, headwearUrlAsset);
        } else {
            animationResource = null;
        }
        MicAperture2 micAperture2 = usingPrivilege.getMicAperture();
        AnimationResource animationResource2;
        // The mic aperture, mini card background and home action below each use image and
        // animation from the chosen asset, with no thumbnail fallback.
        if (micAperture2 != null) {
            MicAperture2.Asset micApertureItem = micAperture2.getAssets().get(currentLanguageCode);
            if (micApertureItem == null) {
                micApertureItem = micAperture2.getAsset();
            }
            AssetInfo2 micUrlAsset = micApertureItem != null ? micApertureItem.getImage() : null;
            animationResource2 = toAnimationResource(micApertureItem != null ? micApertureItem.getAnimation() : null, micUrlAsset);
        } else {
            animationResource2 = null;
        }
        MiniCardBackground2 miniCardBg = usingPrivilege.getMiniCardBg();
        AnimationResource animationResource3;
        if (miniCardBg != null) {
            MiniCardBackground2.Asset miniCardBackgroundItem = miniCardBg.getAssets().get(currentLanguageCode);
            if (miniCardBackgroundItem == null) {
                miniCardBackgroundItem = miniCardBg.getAsset();
            }
            AssetInfo2 miniCardUrlAsset = miniCardBackgroundItem != null ? miniCardBackgroundItem.getImage() : null;
            animationResource3 = toAnimationResource(miniCardBackgroundItem != null ? miniCardBackgroundItem.getAnimation() : null, miniCardUrlAsset);
        } else {
            animationResource3 = null;
        }
        HomeAction homeAction = usingPrivilege.getHomeAction();
        AnimationResource animationResource4;
        if (homeAction != null) {
            HomeAction.Asset homeActionItem = homeAction.getAssets().get(currentLanguageCode);
            if (homeActionItem == null) {
                homeActionItem = homeAction.getAsset();
            }
            AssetInfo2 homeActionUrlAsset = homeActionItem != null ? homeActionItem.getImage() : null;
            animationResource4 = toAnimationResource(homeActionItem != null ? homeActionItem.getAnimation() : null, homeActionUrlAsset);
        } else {
            animationResource4 = null;
        }
        privilege.RoomBackground roomBg = usingPrivilege.getRoomBg();
        // Room background, vehicle and bay window are converted by BagResourceMapper and stay null
        // when not set.
        RoomBackground roomBackground = roomBg != null ? BagResourceMapper.toRoomBackground(roomBg) : null;
        Vehicle2 vehicle = usingPrivilege.getVehicle();
        Vehicle vehicle2 = vehicle != null ? BagResourceMapper.toVehicle(vehicle) : null;
        EnterRoomBayWindow bayWindow = usingPrivilege.getBayWindow();
        EnterRoomBanner enterRoomBanner = bayWindow != null ? BagResourceMapper.toEnterRoomBanner(bayWindow) : null;
        // The same messageBubble value is passed for two constructor arguments, and the argument
        // order must match the UserPrivilege constructor.
        return new UserPrivilege(encodeByteString, arrayList, arrayList3, animationResource, animationResource2, messageBubble, messageBubble, animationResource3, animationResource4, roomBackground, vehicle2, enterRoomBanner);
    }
}
