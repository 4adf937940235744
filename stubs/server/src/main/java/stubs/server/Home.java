/*
 * Stand-in for the app's server: its Home methods (a part of Services; see Services' comment): the
 * discover cards and their exposure, the recommend and nearby lists of the registered users, the
 * app's periodic reports (who is online), the client config, the login's country list, the
 * looking-for options and the file upload (the bytes kept in memory, served back by their URL).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

final class Home implements Services.Part {
    /** Where an upload is PUT and read back (StandInServer routes this path here). */
    static final String FILES = "/stand-in/files/";
    private static final int EXPOSE_STEP = 2, PAGE_LIMIT = 10;
    private static final long ONLINE_MS = 3 * 60_000L; // a heart tick every minute keeps a user online
    private static final int STATUS_ONLINE = 1, STATUS_BUSY = 2, STATUS_OFFLINE = 3;
    private static final int EVENT_ENTRY_FOREGROUND = 1, EVENT_EXIT_CALL = 3, EVENT_ENTER_BACKGROUND = 4,
            EVENT_ENTER_CALL = 6, EVENT_LOG_OUT = 7;

    /** The login's countries: image, abbreviation, name, calling code. */
    private record Country(String abbreviation, String name, int code) {}

    private static final List<Country> COUNTRIES = List.of(new Country("IN", "India", 91), new Country("PK", "Pakistan", 92),
            new Country("BD", "Bangladesh", 880), new Country("ID", "Indonesia", 62), new Country("PH", "Philippines", 63),
            new Country("US", "United States", 1), new Country("GB", "United Kingdom", 44), new Country("AE", "United Arab Emirates", 971));

    /** The profile's looking-for options: id and their text by language. */
    private static final Map<Long, String> LOOKING_FOR = new java.util.TreeMap<>(Map.of(
            1L, "Friendship", 2L, "Chatting", 3L, "Dating", 4L, "Relationship", 5L, "Not sure yet"));

    /** The call prices (coins a minute, a message): video, match video, chat; what a host earns of each. */
    static final long MATCH_VIDEO_COINS = 40;
    private static final long VIDEO_COINS = 60, VIDEO_INCOME = 30, MATCH_VIDEO_INCOME = 20,
            CHAT_COINS = 10, CHAT_INCOME = 5, CHAT_INCOME_EXPIRE_SECS = 24 * 3600;

    private final Services services;
    volatile String base = ""; // http://host:port of this server (StandInServer sets it)
    private final Map<Long, Set<Long>> exposed = new ConcurrentHashMap<>();   // viewer -> the users its swipe cards showed
    private final Map<String, List<Long>> swipeRuns = new ConcurrentHashMap<>(); // page session -> the cards of one run
    private final Map<Long, Long> lastTick = new ConcurrentHashMap<>();       // uid -> time of its last report
    private final Map<Long, Integer> appState = new ConcurrentHashMap<>();    // uid -> its last app state event
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();     // file path -> the bytes PUT there
    private final Map<String, String> uploadScenes = new ConcurrentHashMap<>(); // file path -> scene + uploader

    Home(Services services) {
        this.services = services;
    }

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        return switch (method) {
            case "Reco.SwipeRecommendList" -> swipeList(req, signedIn(caller));
            case "Reco.ReportSwipeExpose" -> expose(req, signedIn(caller));
            case "Reco.HomeRecommendList", "NearbySvc.GetNearByList" -> userList(req, signedIn(caller), false, method.startsWith("Near"));
            case "Reco.BusyRecommendList" -> userList(req, signedIn(caller), true, false);
            case "Game.GetFindFriendList" -> findFriends(req, signedIn(caller));
            case "Report.HeartTick" -> heartTick(req, signedIn(caller));
            case "Report.AppState" -> appState(req, caller);
            case "Report.Heartbeat" -> heartbeat(signedIn(caller));
            case "Account.ListCountry" -> countries();
            case "BizUser.GetLookingForList" -> lookingFor();
            case "ClientConfSvc.GetVideoCoinsConf" -> coins();
            case "ClientConfSvc.GetVersionConf" -> new byte[0]; // is_limit_version false: this build is the current one
            case "File.GetUploadInfo" -> uploadInfo(req, signedIn(caller));
            case "File.ConfirmUploadInfo" -> confirmUpload(req, signedIn(caller));
            default -> null;
        };
    }

    private static long signedIn(Services.Caller caller) throws Services.RpcError {
        if (caller.uid() == 0L) throw new Services.RpcError(10006, "not logged in");
        return caller.uid();
    }

    /** The users who have registered (they have a nickname), but [me], in the order they registered. */
    private List<Long> others(long me) {
        List<Long> out = new ArrayList<>();
        services.users.forEach((uid, u) -> { if (uid != me && !u.nickname.isEmpty()) out.add(uid); });
        out.sort(null);
        return out;
    }

    /** A user's BizUserInfo, as BizUser.GetUserInfo answers it. */
    private byte[] bizUser(long uid) {
        return Proto.decode(Services.userInfoRsp(uid, services.users.get(uid))).bytes(10).toByteArray();
    }

    private int status(long uid) {
        Long tick = lastTick.get(uid);
        if (tick == null || System.currentTimeMillis() - tick > ONLINE_MS || appState.getOrDefault(uid, 0) == EVENT_LOG_OUT) return STATUS_OFFLINE;
        return appState.getOrDefault(uid, 0) == EVENT_ENTER_CALL ? STATUS_BUSY : STATUS_ONLINE;
    }

    /** The slice of [all] a request's Page asks for (from its offset), and the Page that follows it. */
    private record Slice(List<Long> items, Proto page) {}

    private static Slice slice(List<Long> all, Proto requested, String session) {
        int from = (int) Math.min(all.size(), requested == null ? 0 : requested.num(2));
        int to = Math.min(all.size(), from + PAGE_LIMIT);
        Proto page = new Proto().put(1, all.size()).put(2, to).put(3, PAGE_LIMIT).put(4, to < all.size()).put(10, session);
        return new Slice(all.subList(from, to), page);
    }

    /** A packed repeated int64 field. */
    static List<Long> longs(Proto req, int tag) {
        List<Long> out = new ArrayList<>();
        for (Object v : req.fields.getOrDefault(tag, List.of())) {
            if (v instanceof Long l) { out.add(l); continue; }
            byte[] b = ((ByteString) v).toByteArray();
            long value = 0;
            for (int i = 0, shift = 0; i < b.length; i++, shift += 7) {
                value |= (long) (b[i] & 0x7f) << shift;
                if ((b[i] & 0x80) == 0) { out.add(value); value = 0; shift = -7; }
            }
        }
        return out;
    }

    /*
     * SwipeRecommendListReq: 1 expose_uids (packed), 2 page; Rsp: 1 user_infos (BizUserInfo), 2 expose_step, 5 page.
     * A run (a first page, no session) deals the registered users the viewer has not been shown yet; its
     * later pages go on through the same run (page.session).
     */
    private byte[] swipeList(Proto req, long me) {
        Set<Long> seen = exposed.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet());
        seen.addAll(longs(req, 1));
        Proto page = req.msg(2);
        String session = page == null ? "" : page.str(10);
        List<Long> run = swipeRuns.get(session);
        if (run == null) {
            session = UUID.randomUUID().toString();
            run = others(me).stream().filter(uid -> !seen.contains(uid)).toList();
            swipeRuns.put(session, run);
        }
        Slice s = slice(run, page, session);
        Proto rsp = new Proto();
        for (long uid : s.items()) rsp.putBytes(1, bizUser(uid));
        return rsp.put(2, EXPOSE_STEP).put(5, s.page()).encode();
    }

    // ReportSwipeExposeReq: 1 expose_uids (packed); Rsp: empty. The cards shown are not dealt again.
    private byte[] expose(Proto req, long me) {
        List<Long> uids = longs(req, 1);
        exposed.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet()).addAll(uids);
        StandInServer.log("swipe cards shown to " + me + ": " + uids);
        return new byte[0];
    }

    /*
     * HomeRecommendListRequest / BusyRecommendListReq / NearbyListRequest: 1 page.
     * Home: Rsp 1 list (HomeRecommendData: 1 user_info, 2 client_status), 2 page; the registered users.
     * Busy (a callee is busy: whom else to call): Rsp 1 list (1 userInfo, 2 clientStatus), 4 page; the users online.
     * Nearby: Rsp 1 page, 2 nearUsers (1 userInfo, 2 clientStatus, 3 distance); no location is reported
     * (ReportLocationReq carries none), so no distance is known.
     */
    private byte[] userList(Proto req, long me, boolean onlineOnly, boolean nearby) {
        List<Long> all = others(me).stream().filter(uid -> !onlineOnly || status(uid) == STATUS_ONLINE).toList();
        Slice s = slice(all, req.msg(1), "");
        Proto rsp = new Proto();
        if (nearby) rsp.put(1, s.page());
        for (long uid : s.items()) rsp.put(nearby ? 2 : 1, new Proto().putBytes(1, bizUser(uid)).put(2, status(uid)));
        if (!nearby) rsp.put(onlineOnly ? 4 : 2, s.page());
        return rsp.encode();
    }

    // GetFindFriendListReq: 1 page; Rsp: 1 page, 2 list (FindFriend: 1 userInfo). The users online to play with.
    private byte[] findFriends(Proto req, long me) {
        Slice s = slice(others(me).stream().filter(uid -> status(uid) == STATUS_ONLINE).toList(), req.msg(1), "");
        Proto rsp = new Proto().put(1, s.page());
        for (long uid : s.items()) rsp.put(2, new Proto().putBytes(1, bizUser(uid)));
        return rsp.encode();
    }

    // HeartTickRequest: 1 is_foreground, 2 interval, ...; Rsp: empty. A tick keeps its user online.
    private byte[] heartTick(Proto req, long me) {
        lastTick.put(me, System.currentTimeMillis());
        if (req.num(1) == 1) appState.merge(me, EVENT_ENTRY_FOREGROUND, (old, now) -> old == EVENT_ENTER_CALL ? old : now);
        return new byte[0];
    }

    // AppStateReq: 1 state (AppStateEvent), 2 page; Rsp: empty. Before a login it concerns no one.
    private byte[] appState(Proto req, Services.Caller caller) {
        int state = (int) req.num(1);
        if (caller.uid() == 0L || state == 0) return new byte[0];
        if (state == EVENT_EXIT_CALL) state = EVENT_ENTRY_FOREGROUND;
        if (state != EVENT_ENTRY_FOREGROUND && state != EVENT_ENTER_BACKGROUND && state != EVENT_ENTER_CALL && state != EVENT_LOG_OUT) return new byte[0];
        appState.put(caller.uid(), state);
        lastTick.put(caller.uid(), System.currentTimeMillis());
        return new byte[0];
    }

    // HeartbeatReq: 1 scene, 2 room_id; Rsp: 1 server_time (ms).
    private byte[] heartbeat(long me) {
        lastTick.put(me, System.currentTimeMillis());
        return new Proto().put(1, System.currentTimeMillis()).encode();
    }

    // ListCountryRsp: 1 infos (CountryInfo: 1 image, 2 abbreviation, 3 name, 4 code).
    private static byte[] countries() {
        Proto rsp = new Proto();
        for (Country c : COUNTRIES) rsp.put(1, new Proto().put(2, c.abbreviation()).put(3, c.name()).put(4, c.code()));
        return rsp.encode();
    }

    // GetLookingForListResp: 1 list (LookingForData: 1 id, 2 icon, 3 i18n_value map language -> text).
    private static byte[] lookingFor() {
        Proto rsp = new Proto();
        LOOKING_FOR.forEach((id, text) -> rsp.put(1, new Proto().put(1, id).putEntry(3, "en", text)));
        return rsp.encode();
    }

    // GetVideoCoinsConfResp: 1 video_coins, 2 video_income_coins, 3 match_video_coins, 4 match_video_income_coins,
    // 7 chat_coins, 8 chat_income_coins, 11 chat_income_expire_secs.
    private static byte[] coins() {
        return new Proto().put(1, VIDEO_COINS).put(2, VIDEO_INCOME).put(3, MATCH_VIDEO_COINS).put(4, MATCH_VIDEO_INCOME)
                .put(7, CHAT_COINS).put(8, CHAT_INCOME).put(11, CHAT_INCOME_EXPIRE_SECS).encode();
    }

    // GetUploadInfoReq: 10 scene, 11 file_type, 12 mime_type; Rsp: 1 putUrl, 2 getUrl, 3 filePath.
    private byte[] uploadInfo(Proto req, long me) throws Services.RpcError {
        if (req.str(10).isEmpty()) throw new Services.RpcError(10008, "upload without a scene");
        String path = req.str(10).toLowerCase() + "/" + me + "/" + UUID.randomUUID().toString().replace("-", "");
        uploadScenes.put(path, req.str(10) + " " + me);
        String url = base + FILES + path;
        return new Proto().put(1, url).put(2, url).put(3, path).encode();
    }

    // ConfirmUploadInfoReq: 10 scene, 11 file_type, 12 mime_type, 13 file_path; Rsp: 10 passed, 11 message, 12 file_url.
    private byte[] confirmUpload(Proto req, long me) throws Services.RpcError {
        String path = req.str(13);
        if (!(req.str(10) + " " + me).equals(uploadScenes.get(path))) throw new Services.RpcError(10009, "no upload " + path + " of " + me);
        byte[] bytes = files.get(path);
        boolean passed = bytes != null && bytes.length > 0;
        StandInServer.log("upload " + path + (passed ? " confirmed, " + bytes.length + " bytes" : " has no file"));
        return new Proto().put(10, passed).put(11, passed ? "" : "the file was not uploaded")
                .put(12, passed ? base + FILES + path : "").encode();
    }

    /** A file the server itself serves (a guide video's clip) at {FILES}path; its URL. */
    String keep(String path, byte[] bytes) {
        files.putIfAbsent(path, bytes);
        return base + FILES + path;
    }

    /** PUT {FILES}path keeps the bytes of an upload the server gave out; GET serves them back. */
    MockResponse file(RecordedRequest request, String path) {
        String key = path.substring(FILES.length());
        if ("PUT".equals(request.getMethod()) && uploadScenes.containsKey(key)) {
            files.put(key, request.getBody().readByteArray());
            return new MockResponse();
        }
        byte[] bytes = files.get(key);
        if (!"GET".equals(request.getMethod()) || bytes == null) return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(bytes));
    }
}
