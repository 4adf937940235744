/*
 * Stand-in for the app's server (no server can be had here): the "Svc.Method"s of the start and
 * login paths, answered from state kept in memory (verification codes, accounts, tokens, users)
 * and computed from the requests. Field numbers are those of the app's Wire classes (account2.*,
 * com.live.darling.libs.pbaccount.*, app.proto.*). No SMS exists here: a code is "sent" by
 * writing it to the log, where a test or a run reads it.
 */
package stubs.server;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Services {
    static final class RpcError extends Exception {
        final long code;

        RpcError(long code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Who calls: the token (X-Token-Bin), its uid, and the device id of the public params (PubPara.did). */
    record Caller(String token, long uid, String did) {}

    private static final int LOGIN_TYPE_PHONE = 1, LOGIN_TYPE_PASSWORD = 7, LOGIN_TYPE_DEVICE_ID = 9, LOGIN_TYPE_ACCOUNT_PASSWORD = 10;
    private static final int ACCOUNT_STATUS_NORMAL = 1, ACCOUNT_STATUS_WITHDRAW = 4;
    private static final long TOKEN_SECONDS = 7 * 24 * 3600, REFRESH_SECONDS = 30 * 24 * 3600;
    private static final long TOKEN_EXPIRE = 10002; // the code the app's transport reads as an expired token (WebSourceInterceptor)

    private static final class Account {
        final long uid;
        String password = "";
        int status = ACCOUNT_STATUS_NORMAL;

        Account(long uid) {
            this.uid = uid;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong nextUid = new AtomicLong(100000);
    private final Map<String, String> codes = new ConcurrentHashMap<>();       // area+phone -> code
    private final Map<String, String> tmpTokens = new ConcurrentHashMap<>();   // tmp token -> area+phone
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();   // login key -> account
    final Map<String, Long> tokens = new ConcurrentHashMap<>();                // access token -> uid
    private final Map<String, Long> refreshTokens = new ConcurrentHashMap<>(); // refresh token -> uid
    private final Map<String, Long> issued = new ConcurrentHashMap<>();        // access or refresh token -> when given (ms)
    final Map<Long, User> users = new ConcurrentHashMap<>();

    /** A part of the server: answers the methods it serves, null for the others. */
    interface Part {
        byte[] call(String method, Proto req, Caller caller) throws RpcError;
    }

    volatile Gateway gateway; // the long links, for the parts' pushes (StandInServer sets it)
    final Home home = new Home(this);
    final Rooms rooms = new Rooms(this);
    final Seats seats = new Seats(this);
    private final java.util.List<Part> parts = java.util.List.of(
            rooms, new Gifts(this), new Relations(this), new Calls(this), home,
            seats, new Games(this), new Bag(this), new Backgrounds(this), new QuickReplies());

    /** What UserInfo carries of a user: 3 nickname, 4 gender, 5 avatar (1 small_url, 2 middle_url, 3 large_url), 6 country, 7 birthday, 8 language; BizUserInfo: 2 sexual_orientation, 9 intro. */
    static final class User {
        String nickname = "", language = "", birthday = "", intro = "";
        byte[] country; // CountryInfo as sent: 1 image, 2 abbreviation, 3 name, 4 code
        long orientation;
        List<Object> looking = List.of(); // LookingForData as sent: 1 id, 2 icon, 3 i18n_value
        final String[] avatar = {"", "", ""};
        long gender;
        long utype = 1; // UserUtype: 1 a normal user, 2 an anchor (Relations.anchor)
    }

    <T extends Part> T part(Class<T> type) { return parts.stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow(); }

    long uidOf(String token) {
        return token == null ? 0L : tokens.getOrDefault(token, 0L);
    }

    /**
     * A token is expired once older than its lifetime, which the settings give at each use (system properties
     * stand-in.tokenSeconds for access tokens, stand-in.refreshSeconds for refresh tokens; long by default).
     */
    private boolean expired(String token, String setting, long seconds) {
        Long at = token == null ? null : issued.get(token);
        return at != null && System.currentTimeMillis() - at > Long.getLong(setting, seconds) * 1000;
    }

    byte[] call(String method, Proto req, Caller caller) throws RpcError {
        if (caller.uid() != 0L && !method.equals("Account.RefreshToken") && !method.equals("Account.Logout")
                && expired(caller.token(), "stand-in.tokenSeconds", TOKEN_SECONDS)) throw new RpcError(TOKEN_EXPIRE, "token expired");
        return switch (method) {
            case "Account.SendCode" -> sendCode(req);
            case "Account.CheckVerificationCode" -> checkCode(req);
            case "Account.Login" -> login(req, caller);
            case "Account.RefreshToken" -> refresh(req);
            case "Account.Logout" -> logout(caller);
            case "ChatImSvc.GetRyToken" -> imToken(caller);
            case "Account.UsePassword" -> usePassword(req);
            case "Account.ResetPassword" -> resetPassword(req);
            case "Account.Withdraw" -> withdraw(caller, ACCOUNT_STATUS_WITHDRAW);
            case "Account.WithdrawCancel" -> withdraw(caller, ACCOUNT_STATUS_NORMAL);
            case "User.GetRandomNickname" -> randomNicknames(req);
            case "BizUser.GetUserInfo" -> userInfo(req, caller);
            case "BizUser.UpdateUserInfo" -> updateUserInfo(req, caller);
            case "ClientConfSvc.GetHomeTabConf" -> homeTabs();
            case "Game.GetCasualGameList" -> casualGames();
            case "Menu.GetBanners" -> banners(req);
            // No init info is configured on the stand-in: an empty answer.
            case "User.GetInitInfo" -> new byte[0];
            default -> {
                for (Part part : parts) {
                    byte[] answer = part.call(method, req, caller);
                    if (answer != null) yield answer;
                }
                throw new RpcError(12, "the stand-in serves no " + method);
            }
        };
    }

    // SendCodeReq: 1 area_code, 2 phone, 3 send_code_type, 4 business_type; SendCodeRsp: empty.
    private byte[] sendCode(Proto req) throws RpcError {
        String phone = phoneKey(req.str(1), req.str(2));
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        StandInServer.log("SMS to " + phone + ": verification code " + code);
        return new byte[0];
    }

    // CheckVerificationCodeReq: 1 area_code, 2 phone, 3 verification_code; Rsp: 1 tmp_token.
    private byte[] checkCode(Proto req) throws RpcError {
        String phone = phoneKey(req.str(1), req.str(2));
        checkCode(phone, req.str(3), false);
        String tmp = UUID.randomUUID().toString();
        tmpTokens.put(tmp, phone);
        return new Proto().put(1, tmp).encode();
    }

    private void checkCode(String phone, String code, boolean consume) throws RpcError {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code)) throw new RpcError(40004, "verification code is wrong or expired");
        if (consume) codes.remove(phone);
    }

    /*
     * LoginReq: 1 third_token, 2 phone, 3 verification_code, 4 password, 5 login_type,
     * 6 third_account, 7 area_code, 12 account. LoginRsp: 1 access_token, 2 refresh_token,
     * 3 is_first_register, 4 status, 5 uid, 6 dateline.
     */
    private byte[] login(Proto req, Caller caller) throws RpcError {
        int type = (int) req.num(5);
        String key;
        if (type == LOGIN_TYPE_PHONE) {
            key = phoneKey(req.str(7), req.str(2));
            checkCode(key, req.str(3), true);
        } else if (type == LOGIN_TYPE_PASSWORD || type == LOGIN_TYPE_ACCOUNT_PASSWORD) {
            key = type == LOGIN_TYPE_PASSWORD ? phoneKey(req.str(7), req.str(2)) : "account:" + req.str(12);
            Account a = accounts.get(key);
            if (a == null || a.password.isEmpty() || !a.password.equals(req.str(4))) {
                throw new RpcError(10003, "account or password is wrong");
            }
        } else {
            String third = req.str(6).isEmpty() ? req.str(1) : req.str(6);
            // A device-id login without a third account is keyed on the device id of the public params.
            if (third.isEmpty() && type == LOGIN_TYPE_DEVICE_ID) third = caller.did();
            if (third.isEmpty()) throw new RpcError(10004, "login type " + type + " needs a third account");
            key = "third:" + type + ":" + third;
        }
        boolean created = !accounts.containsKey(key);
        Account account = accounts.computeIfAbsent(key, k -> new Account(nextUid.incrementAndGet()));
        // A code login with a password (the create-password page) sets the password of an account that has none.
        if (type == LOGIN_TYPE_PHONE && account.password.isEmpty() && !req.str(4).isEmpty()) {
            account.password = req.str(4);
            StandInServer.log("password of " + key + " is set");
        }
        users.putIfAbsent(account.uid, new User());
        boolean first = users.get(account.uid).nickname.isEmpty(); // registers until it has a nickname
        StandInServer.log("login " + key + " -> uid " + account.uid + (created ? " (new account)" : "") + (first ? ", to register" : ""));
        return tokens(account.uid).put(3, first).put(4, account.status).put(5, account.uid)
                .put(6, System.currentTimeMillis() / 1000 + Long.getLong("stand-in.tokenSeconds", TOKEN_SECONDS)).encode();
    }

    private Proto tokens(long uid) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, uid);
        refreshTokens.put(refresh, uid);
        issued.put(access, System.currentTimeMillis());
        issued.put(refresh, System.currentTimeMillis());
        return new Proto().put(1, access).put(2, refresh);
    }

    // RefreshTokenReq: 1 refresh_token, 2 access_token; Rsp: 1 access_token, 2 refresh_token.
    private byte[] refresh(Proto req) throws RpcError {
        Long uid = refreshTokens.remove(req.str(1));
        if (uid == null || expired(req.str(1), "stand-in.refreshSeconds", REFRESH_SECONDS)) throw new RpcError(10005, "refresh token is unknown or expired");
        issued.replace(req.str(2), 0L); // the replaced access token answers as expired
        StandInServer.log("token of uid " + uid + " refreshed");
        return tokens(uid).encode();
    }

    private byte[] logout(Caller caller) throws RpcError {
        if (caller.uid() == 0L) throw new RpcError(10006, "not logged in");
        tokens.remove(caller.token());
        return new byte[0];
    }

    // GetRyTokenResp: 1 token. The in-process IM stand-in signs in as the user its token names: the uid.
    private byte[] imToken(Caller caller) throws RpcError {
        if (caller.uid() == 0L) throw new RpcError(10006, "not logged in");
        return new Proto().put(1, String.valueOf(caller.uid())).encode();
    }

    // UsePasswordReq: 1 area_code, 2 phone; Rsp: 1 use_password (the account has a password).
    private byte[] usePassword(Proto req) throws RpcError {
        Account a = accounts.get(phoneKey(req.str(1), req.str(2)));
        return new Proto().put(1, a != null && !a.password.isEmpty()).encode();
    }

    // ResetPasswordReq: 1 password, 2 tmp_token (of CheckVerificationCode), 3 area_code, 4 phone; Rsp: empty.
    private byte[] resetPassword(Proto req) throws RpcError {
        String phone = phoneKey(req.str(3), req.str(4));
        if (!phone.equals(tmpTokens.get(req.str(2)))) throw new RpcError(40004, "verification code is wrong or expired");
        Account a = accounts.get(phone);
        if (a == null) throw new RpcError(10004, "no account of " + phone);
        if (req.str(1).isEmpty()) throw new RpcError(10003, "password is empty");
        tmpTokens.remove(req.str(2));
        a.password = req.str(1);
        StandInServer.log("password of " + phone + " is reset");
        return new byte[0];
    }

    // WithdrawReq / WithdrawCancelReq: empty; the caller's account is withdrawn or back to normal.
    private byte[] withdraw(Caller caller, int status) throws RpcError {
        Account account = accounts.values().stream().filter(a -> a.uid == caller.uid()).findFirst()
                .orElseThrow(() -> new RpcError(10006, "not logged in"));
        account.status = status;
        StandInServer.log("account " + account.uid + " status " + status);
        return new byte[0];
    }

    // GetHomeTabConfResp: 1 tabs, 2 select_tab (AppPage: 1 home (the call page), 3 chat, 4 me, 6 fun, 7 discover, 8 active):
    // the tabs the app builds (MainTabLoadJob has none for 2 room home), discover first.
    private static byte[] homeTabs() {
        return new Proto().put(1, 7).put(1, 1).put(1, 8).put(1, 6).put(1, 3).put(1, 4).put(2, 7).encode();
    }

    /** The game hall's casual games: game_mg_id and game_code as the app's CasualGameType knows them, and a name. */
    private record Game(String mgId, String code, String name) {}

    private static final java.util.List<Game> GAMES = java.util.List.of(
            new Game("1468180338417074177", "ludo", "Ludo"), new Game("1537330258004504578", "domino", "Domino"),
            new Game("1472142559912517633", "uno", "UNO"), new Game("1777154372100497410", "carrom", "Carrom"));

    boolean isCasualGame(String code) {
        return GAMES.stream().anyMatch(g -> g.code().equals(code));
    }

    // GetCasualGameListResp: 1 list (CasualGameInfo: 1 game_mg_id, 2 game_code, 3 image, 4 corner_img, 5 game_name).
    private static byte[] casualGames() {
        Proto rsp = new Proto();
        for (Game g : GAMES) rsp.put(1, new Proto().put(1, g.mgId()).put(2, g.code()).put(5, g.name()));
        return rsp.encode();
    }

    // GetBannersReq: 10 position; Rsp: 10 banners (Banner: 10 name, 20 position, 30 thumb_image, 31 large_image, 50 jump_url).
    // The game hall's (50 HOME_GAME) has one banner, a plain PNG that opens the room square; other positions have none.
    private byte[] banners(Proto req) {
        if (req.num(10) != 50L) return new byte[0];
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(347, 100, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        String image = home.keep("banners/hall.png", png.toByteArray());
        Proto banner = new Proto().put(10, "Party rooms").put(20, 50L).put(30, image).put(31, image).put(50, "darling://app?page=room_list");
        return new Proto().put(10, banner).encode();
    }

    // GetRandomNicknameReq: 10 gender; Rsp: 10 random_nicknames.
    private byte[] randomNicknames(Proto req) {
        String[] heads = req.num(10) == 2 ? new String[] {"Lia", "Mira", "Sena", "Noa"} : new String[] {"Tom", "Ravi", "Leo", "Kai"};
        String[] tails = {"Star", "Moon", "Sky", "Sun", "Wave"};
        Proto rsp = new Proto();
        for (int i = 0; i < 5; i++) {
            rsp.put(10, heads[random.nextInt(heads.length)] + tails[random.nextInt(tails.length)] + random.nextInt(100));
        }
        return rsp.encode();
    }

    /*
     * GetUserInfoReq: 10 targetUid (0: the caller); Rsp: 10 BizUserInfo {1 UserInfo, 17 real_uid}.
     * The caller's own account that has not registered yet (no nickname) answers 10004, which the
     * app reads as "to register".
     */
    private byte[] userInfo(Proto req, Caller caller) throws RpcError {
        long uid = req.num(10) == 0L ? caller.uid() : req.num(10);
        User u = users.get(uid);
        if (u == null) throw new RpcError(10007, "no user " + uid);
        if (uid == caller.uid() && u.nickname.isEmpty()) throw new RpcError(10004, "user " + uid + " is not registered");
        if (req.num(11) == 1L) for (Part p : parts) if (p instanceof Relations r) r.visit(caller.uid(), uid); // 11 scene Homepage: a profile visit
        return userInfoRsp(uid, u);
    }

    static byte[] userInfoRsp(long uid, User u) {
        return new Proto().put(10, bizUserInfo(uid, u)).encode();
    }

    /** BizUserInfo {1 UserInfo, 17 real_uid}: a user as every user list answers it. */
    static Proto bizUserInfo(long uid, User u) {
        Proto info = new Proto().put(1, uid).put(2, new Proto().put(1, String.valueOf(uid)))
                .put(3, new Proto().put(1, u.nickname)).put(4, u.gender).put(8, u.language);
        if (!u.birthday.isEmpty()) info.put(7, new Proto().put(1, u.birthday));
        info.putBytes(6, u.country);
        if (!String.join("", u.avatar).isEmpty()) info.put(5, new Proto().put(1, u.avatar[0]).put(2, u.avatar[1]).put(3, u.avatar[2]));
        Proto biz = new Proto().put(1, info).put(2, u.orientation).put(4, u.utype).put(9, u.intro);
        for (Object looking : u.looking) biz.putBytes(16, ((okio.ByteString) looking).toByteArray());
        return biz.put(17, uid);
    }

    // UpdateUserInfoReq: 10 BizUserInfo {1 UserInfo, 2 orientation, 9 intro, 16 looking-for}; what it sets is kept, the rest stays. Rsp: as GetUserInfo's.
    private byte[] updateUserInfo(Proto req, Caller caller) throws RpcError {
        User u = users.get(caller.uid());
        if (u == null) throw new RpcError(10006, "not logged in");
        Proto biz = req.msg(10);
        Proto info = biz == null ? null : biz.msg(1);
        if (info != null) {
            Proto nick = info.msg(3);
            if (nick != null && !nick.str(1).isEmpty()) u.nickname = nick.str(1);
            if (info.num(4) != 0L) u.gender = info.num(4);
            // The avatar page sends the picked URL as small_url, the registration as large_url: kept as sent.
            Proto avatar = info.msg(5);
            if (avatar != null && !(avatar.str(1) + avatar.str(2) + avatar.str(3)).isEmpty()) {
                for (int i = 0; i < 3; i++) u.avatar[i] = avatar.str(i + 1);
            }
            if (!info.str(8).isEmpty()) u.language = info.str(8);
            if (info.msg(7) != null && !info.msg(7).str(1).isEmpty()) u.birthday = info.msg(7).str(1);
            if (info.msg(6) != null && !info.msg(6).str(3).isEmpty()) u.country = info.bytes(6).toByteArray(); // the registration sends an empty one
        }
        if (biz != null && biz.num(2) != 0L) u.orientation = biz.num(2);
        if (biz != null && !biz.str(9).isEmpty()) u.intro = biz.str(9);
        if (biz != null && biz.fields.containsKey(16)) u.looking = List.copyOf(biz.fields.get(16));
        StandInServer.log("user " + caller.uid() + " is now '" + u.nickname + "'");
        return userInfoRsp(caller.uid(), u);
    }

    private static String phoneKey(String area, String phone) throws RpcError {
        if (phone.isEmpty()) throw new RpcError(10001, "phone number is empty");
        return "+" + area + " " + phone;
    }
}
