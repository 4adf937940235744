/*
 * Stand-in for the app's server: its Relations methods (a part of Services; see Services' comment).
 * Follows, blocks, profile visits, the user search, feedback and the attribution report, kept in
 * memory between the users of Services. Field numbers are those of the app's Wire classes
 * (app.proto.*, relation.*, com.live.darling.libs.scommon.Page).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import okio.Buffer;
import okio.ByteString;

final class Relations implements Services.Part {
    // Relation (com.live.darling.libs.comm.api.relation.Relation) and ClientStatus values.
    private static final int BLOCKED = 1, BE_BLOCKED = 2, BOTH_BLOCKED = 3, STRANGER = 4, FOLLOWED = 5, BE_FOLLOWED = 6, BOTH_FOLLOWED = 7;
    private static final int ONLINE = 1, OFFLINE = 3;
    private static final int FEEDBACK_USER = 1, FEEDBACK_ROOM = 2;

    /** The feedback categories of each target type (FeedbackTargetType: 0 none, 1 user, 2 room). */
    private static final Map<Integer, Map<Long, String>> CATEGORIES = Map.of(
            0, Map.of(1L, "Bug", 2L, "Suggestion", 3L, "Other"),
            FEEDBACK_USER, Map.of(11L, "Harassment", 12L, "Fake profile", 13L, "Inappropriate content", 14L, "Other"),
            FEEDBACK_ROOM, Map.of(21L, "Inappropriate content", 22L, "Spam", 23L, "Other"));

    /** The words a nickname, an introduction or a message may not hold. */

    private record Visit(long times, long ts) {}

    private record Feedback(long id, long uid, int type, String target, List<Long> categories, String text) {}

    private final Services services;
    private final Map<Long, Set<Long>> follows = new ConcurrentHashMap<>();          // uid -> whom they follow, in order
    private final Map<Long, Set<Long>> blocks = new ConcurrentHashMap<>();           // uid -> whom they block
    private final Map<Long, Map<Long, Visit>> visits = new ConcurrentHashMap<>();    // uid -> visitor -> visits
    private final Map<Long, Integer> visitorsShown = new ConcurrentHashMap<>();       // uid -> visitors answered open (tests)
    private final Map<Long, long[]> redPoints = new ConcurrentHashMap<>();           // uid -> new visitors, fans, friends
    private final List<Feedback> feedbacks = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<Long, String> channels = new ConcurrentHashMap<>();            // uid -> reported channel

    /** The part of the server started last (tests reach it through [user] and [callAs]). */
    private static volatile Relations last;

    Relations(Services services) {
        this.services = services;
        last = this;
    }

    /** For tests: a registered user of that nickname, made by the login of a new device and its registration. */
    static long user(String nickname) throws Services.RpcError {
        Services s = last.services;
        Proto login = Proto.decode(s.call("Account.Login", Proto.decode(new Proto().put(5, 9).put(6, "device of " + nickname).encode()),
                new Services.Caller(null, 0L, "")));
        byte[] info = new Proto().put(10, new Proto().put(1, new Proto().put(3, new Proto().put(1, nickname)))).encode();
        s.call("BizUser.UpdateUserInfo", Proto.decode(info), new Services.Caller(login.str(1), login.num(5), ""));
        return login.num(5);
    }

    /**
     * For tests: an agency makes that user its anchor: its user info answers utype 2 (anchor) and it is pushed
     * NotifyPayload {32 NotifyBecomeAnchor: 1 anchor_type (1 guild), 2 guild_name}.
     */
    static void anchor(long uid) {
        Services s = last.services;
        s.users.get(uid).utype = 2;
        if (s.gateway != null) s.gateway.push(uid, "api.darling.Notify", new Proto().put(32, new Proto().put(1, 1L).put(2, "Star Agency")).encode());
    }

    /**
     * For tests: that user's visitor list answers only its latest [shown] visitors open (2 visitors) and the others
     * locked (3 more), as for a user who may not see them all; by default every visitor is open.
     */
    static void lockVisitors(long uid, int shown) {
        last.visitorsShown.put(uid, shown);
    }

    /** For tests: a call of that user (a follow, a profile visit, ...), answered as the app's calls are. */
    static byte[] callAs(long uid, String method, byte[] req) throws Services.RpcError {
        return last.services.call(method, Proto.decode(req), new Services.Caller(null, uid, ""));
    }

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        return switch (method) {
            // FollowReq: 2 followUid; UnFollowReq: 2 unFollowUid; both answer empty.
            case "Follow.Follow" -> follow(caller, req.num(2), true);
            case "Follow.UnFollow" -> follow(caller, req.num(2), false);
            // CheckIsFollowReq: 1 targetUid; Rsp: 1 isFollow.
            case "UserFollow.CheckIsFollow" -> new Proto().put(1, set(follows, self(caller)).contains(req.num(1))).encode();
            // GetFollowUIDs / GetFansIDs / GetFriendUIDs: 1 page; Rsp: 1 page, 2 packed uids.
            case "UserFollow.GetFollowUIDs" -> uidPage(req.msg(1), following(self(caller)));
            case "UserFollow.GetFansIDs" -> uidPage(req.msg(1), fans(self(caller)));
            case "UserFriend.GetFriendUIDs" -> uidPage(req.msg(1), friends(self(caller)));
            case "ChatImSvc.GetInLiveRoomFriends" -> inRoomFriends(self(caller));
            case "UserRelation.GetUserRelation" -> relations(caller, longs(req, 1));
            case "RelationNum.GetUserRelationNum" -> relationNums(longs(req, 1));
            // GetVisitorNumReq: empty; Rsp: 1 visitorNum (the distinct visitors of the caller's profile).
            case "Follow.GetVisitorNum" -> new Proto().put(1, visits.getOrDefault(self(caller), Map.of()).size()).encode();
            case "Follow.GetVisitorList" -> visitors(caller, req);
            case "Follow.GetRedPointInfo" -> redPoint(caller, req.num(1) != 0L);
            // BlockUserReq: 1 target_uid; UnBlockUserReq: 2 target_uid; both answer empty.
            case "BizUser.BlockUser" -> block(caller, req.num(1), true);
            case "BizUser.UnBlockUser" -> block(caller, req.num(2), false);
            // GetBlockInfoReq: 2 targetUid; Rsp: 1 isBlock (the caller blocks the target).
            case "BizUser.GetBlockInfo" -> new Proto().put(1, set(blocks, self(caller)).contains(req.num(2))).encode();
            case "BizUser.BatchGetUser" -> batchUsers(longs(req, 10));
            // No user holds a guild, agency or checker role on the stand-in: GetUserIdentity's flags are all off,
            // BatchGetUserIdentity's map empty; nor is an anchor or agency centre open to them. GetDataCenterInfoResp: only 9
            // openLiveRoom (the chat tab's live room entry) is on.
            case "BizUser.GetUserIdentity", "BizUser.BatchGetUserIdentity" -> new byte[0];
            case "BizUser.GetDataCenterInfo" -> new Proto().put(9, true).encode();
            case "BizUser.BatchGetUserClientStatus" -> clientStatus(longs(req, 1));
            case "Search.SearchUser" -> search(req);
            case "Feedback.ListFeedbackCategory" -> categories((int) req.num(1));
            case "Feedback.CreateFeedback" -> createFeedback(caller, req);
            // ReportUserChaReq: 1 cha, 2 sub, 3 referrer; Rsp: empty. The channel is kept with the user.
            case "Report.ReportUserCha" -> {
                channels.put(self(caller), req.str(1));
                yield new byte[0];
            }
            default -> null;
        };
    }

    /** A profile visit (GetUserInfo of another user in the home page scene): counted for the visited user. */
    void visit(long visitor, long uid) {
        if (visitor == 0L || visitor == uid || !services.users.containsKey(uid)) return;
        Map<Long, Visit> of = visits.computeIfAbsent(uid, k -> new ConcurrentHashMap<>());
        Visit before = of.get(visitor);
        of.put(visitor, new Visit(before == null ? 1 : before.times() + 1, System.currentTimeMillis() / 1000));
        if (before == null) newPoint(uid, 0);
        StandInServer.log("visit of " + uid + " by " + visitor);
    }

    private long self(Services.Caller caller) throws Services.RpcError {
        if (caller.uid() == 0L) throw new Services.RpcError(10006, "not logged in");
        return caller.uid();
    }

    private static Set<Long> set(Map<Long, Set<Long>> map, long uid) {
        return map.computeIfAbsent(uid, k -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    private long[] points(long uid) {
        return redPoints.computeIfAbsent(uid, k -> new long[3]);
    }

    /**
     * A new visitor (0), fan (1) or friend (2) of uid: counted, and pushed on uid's long links as the server's
     * NotifyPayload {30 new_follows: NotifyNewFollowNums {1 new_visitors, 2 new_follows, 3 new_friends}}.
     */
    private void newPoint(long uid, int kind) {
        long[] p = points(uid);
        p[kind]++;
        Gateway gateway = services.gateway;
        if (gateway != null) {
            gateway.push(uid, "api.darling.Notify", new Proto().put(30, new Proto().put(1, p[0]).put(2, p[1]).put(3, p[2])).encode());
        }
    }

    private List<Long> following(long uid) {
        return new ArrayList<>(set(follows, uid));
    }

    private List<Long> fans(long uid) {
        List<Long> out = new ArrayList<>();
        follows.forEach((fan, of) -> { if (of.contains(uid)) out.add(fan); });
        return out;
    }

    private List<Long> friends(long uid) {
        List<Long> out = following(uid);
        out.removeIf(other -> !set(follows, other).contains(uid));
        return out;
    }

    // GetInLiveRoomFriendsReq: empty; Rsp: 1 friends {1 user info, 2 room info}: the caller's friends now in a room.
    private byte[] inRoomFriends(long uid) {
        Proto rsp = new Proto();
        for (long friend : friends(uid)) {
            Proto room = services.rooms.roomWith(friend);
            if (room != null) rsp.put(1, new Proto().put(1, bizUser(friend)).put(2, room));
        }
        return rsp.encode();
    }

    private byte[] follow(Services.Caller caller, long target, boolean on) throws Services.RpcError {
        long uid = self(caller);
        if (on) {
            if (target == uid) throw new Services.RpcError(20001, "you cannot follow yourself");
            if (!services.users.containsKey(target)) throw new Services.RpcError(10007, "no user " + target);
            if (set(blocks, uid).contains(target) || set(blocks, target).contains(uid)) {
                throw new Services.RpcError(20002, "user " + target + " cannot be followed");
            }
            if (set(follows, uid).add(target)) {
                boolean friends = set(follows, target).contains(uid);
                newPoint(target, 1);
                if (friends) {
                    newPoint(target, 2);
                    newPoint(uid, 2);
                }
            }
        } else {
            set(follows, uid).remove(target);
        }
        StandInServer.log(uid + (on ? " follows " : " unfollows ") + target);
        return new byte[0];
    }

    private byte[] block(Services.Caller caller, long target, boolean on) throws Services.RpcError {
        long uid = self(caller);
        if (on) {
            if (target == uid || !services.users.containsKey(target)) throw new Services.RpcError(10007, "no user " + target);
            set(blocks, uid).add(target);
            // A block ends the follows between the two.
            set(follows, uid).remove(target);
            set(follows, target).remove(uid);
        } else {
            set(blocks, uid).remove(target);
        }
        StandInServer.log(uid + (on ? " blocks " : " unblocks ") + target);
        return new byte[0];
    }

    // GetUserRelationReq: 1 packed target_uids; Rsp: 1 map<int64, Relation> relations.
    private byte[] relations(Services.Caller caller, List<Long> targets) throws Services.RpcError {
        long uid = self(caller);
        Proto rsp = new Proto();
        for (long t : targets) {
            boolean blocks1 = set(blocks, uid).contains(t), blocked = set(blocks, t).contains(uid);
            boolean follows1 = set(follows, uid).contains(t), followed = set(follows, t).contains(uid);
            int r = blocks1 && blocked ? BOTH_BLOCKED : blocks1 ? BLOCKED : blocked ? BE_BLOCKED
                    : follows1 && followed ? BOTH_FOLLOWED : follows1 ? FOLLOWED : followed ? BE_FOLLOWED : STRANGER;
            rsp.put(1, new Proto().put(1, t).put(2, r));
        }
        return rsp.encode();
    }

    // GetUserRelationNumReq: 1 packed user_ids; Rsp: 1 map<int64, UserRelationNum {2 user_follow, 3 user_fans,
    // 4 user_friend, 5 black_user}> (rooms are not followed here: 1 room_follow, 6 black_room stay 0).
    private byte[] relationNums(List<Long> uids) {
        Proto rsp = new Proto();
        for (long u : uids) {
            Proto num = new Proto().put(2, following(u).size()).put(3, fans(u).size()).put(4, friends(u).size())
                    .put(5, set(blocks, u).size());
            rsp.put(1, new Proto().put(1, u).put(2, num));
        }
        return rsp.encode();
    }

    /** The items of [list] that the request's page asks for (1 total, 2 offset, 3 limit, 4 hasMore): from, to. */
    private static int[] window(Proto page, int size) {
        int from = page == null ? 0 : (int) Math.min(page.num(2), size);
        int limit = page == null || page.num(3) <= 0 ? 20 : (int) page.num(3);
        return new int[] {from, Math.min(size, from + limit), limit};
    }

    /** The page that answers: the total, the next offset, the limit, whether more follow. */
    private static Proto pageOf(int[] w, int size) {
        return new Proto().put(1, size).put(2, w[1]).put(3, w[2]).put(4, w[1] < size);
    }

    private static byte[] uidPage(Proto page, List<Long> uids) {
        int[] w = window(page, uids.size());
        return new Proto().put(1, pageOf(w, uids.size())).putBytes(2, packed(uids.subList(w[0], w[1]))).encode();
    }

    // GetVisitorListReq: 1 clear_red_point, 2 page; Rsp: 1 page, 2 visitors [Visitor: 1 BizUserInfo, 3 visit_times,
    // 4 visit_ts (seconds)], the latest first; 3 more (Visitor): those past the user's open ones (lockVisitors).
    private byte[] visitors(Services.Caller caller, Proto req) throws Services.RpcError {
        long uid = self(caller);
        List<Map.Entry<Long, Visit>> list = new ArrayList<>(visits.getOrDefault(uid, Map.of()).entrySet());
        list.sort((a, b) -> Long.compare(b.getValue().ts(), a.getValue().ts()));
        if (req.num(1) != 0L) points(uid)[0] = 0;
        int[] w = window(req.msg(2), list.size());
        Proto rsp = new Proto().put(1, pageOf(w, list.size()));
        int shown = visitorsShown.getOrDefault(uid, Integer.MAX_VALUE);
        for (int i = w[0]; i < w[1]; i++) {
            Map.Entry<Long, Visit> e = list.get(i);
            rsp.put(i < shown ? 2 : 3, new Proto().put(1, bizUser(e.getKey())).put(3, e.getValue().times()).put(4, e.getValue().ts()));
        }
        return rsp.encode();
    }

    // GetRedPointInfoReq: 1 clear_red_point; Rsp: 1 new_visitors, 2 new_follows (new fans), 3 new_friends.
    private byte[] redPoint(Services.Caller caller, boolean clear) throws Services.RpcError {
        long[] p = points(self(caller));
        byte[] rsp = new Proto().put(1, p[0]).put(2, p[1]).put(3, p[2]).encode();
        if (clear) java.util.Arrays.fill(p, 0L);
        return rsp;
    }

    /** A user's BizUserInfo, as BizUser.GetUserInfo answers it (null: no such user). */
    private Proto bizUser(long uid) {
        Services.User u = services.users.get(uid);
        return u == null ? null : Services.bizUserInfo(uid, u);
    }

    // BatchGetUserReq: 10 packed uids, 11 scene; Rsp: 10 user_infos (the users that exist, in the order asked).
    private byte[] batchUsers(List<Long> uids) {
        Proto rsp = new Proto();
        for (long u : uids) rsp.put(10, bizUser(u));
        return rsp.encode();
    }

    // BatchGetUserClientStatusReq: 1 packed uids; Rsp: 1 datas [UserClientStatus: 1 uid, 2 client_status]:
    // online while the user holds a token.
    private byte[] clientStatus(List<Long> uids) {
        Proto rsp = new Proto();
        for (long u : uids) rsp.put(1, new Proto().put(1, u).put(2, services.tokens.containsValue(u) ? ONLINE : OFFLINE));
        return rsp.encode();
    }

    // SearchUserReq: 1 page, 10 keyword; Rsp: 1 page, 10 users. A registered user matches by id or by a part of the nickname.
    private byte[] search(Proto req) throws Services.RpcError {
        String key = req.str(10).trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) throw new Services.RpcError(10001, "keyword is empty");
        List<Long> found = new ArrayList<>();
        services.users.forEach((uid, u) -> {
            if (!u.nickname.isEmpty() && (String.valueOf(uid).equals(key) || u.nickname.toLowerCase(Locale.ROOT).contains(key))) found.add(uid);
        });
        found.sort(null);
        int[] w = window(req.msg(1), found.size());
        Proto rsp = new Proto().put(1, pageOf(w, found.size()));
        for (long uid : found.subList(w[0], w[1])) rsp.put(10, bizUser(uid));
        return rsp.encode();
    }

    // ListFeedbackCategoryReq: 1 target_type; Rsp: 1 categoryList [FeedbackCategoryItem: 1 id, 2 name].
    private static byte[] categories(int type) {
        Proto rsp = new Proto();
        new java.util.TreeMap<>(CATEGORIES.getOrDefault(type, Map.of())).forEach((id, name) -> rsp.put(1, new Proto().put(1, id).put(2, name)));
        return rsp.encode();
    }

    // CreateFeedbackReq: 1 target_type, 2 target_id, 3 packed feedback_category_ids, 4 report_img_urls,
    // 5 report_description; Rsp: 1 id.
    private byte[] createFeedback(Services.Caller caller, Proto req) throws Services.RpcError {
        long uid = self(caller);
        int type = (int) req.num(1);
        List<Long> ids = longs(req, 3);
        Map<Long, String> known = CATEGORIES.getOrDefault(type, Map.of());
        if (ids.isEmpty() || !known.keySet().containsAll(ids)) throw new Services.RpcError(30001, "no such feedback category");
        Feedback f = new Feedback(feedbacks.size() + 1L, uid, type, req.str(2), ids, req.str(5));
        feedbacks.add(f);
        StandInServer.log("feedback " + f.id() + " from " + uid + " on " + type + ":" + f.target() + " " + ids + ": " + f.text());
        return new Proto().put(1, f.id()).encode();
    }

    /** A repeated int64 field, packed (as Wire writes it) or not. */
    static List<Long> longs(Proto req, int tag) {
        List<Long> out = new ArrayList<>();
        for (Object v : req.fields.getOrDefault(tag, List.of())) {
            if (v instanceof Long l) {
                out.add(l);
                continue;
            }
            byte[] b = ((ByteString) v).toByteArray();
            for (int i = 0; i < b.length; ) {
                long value = 0;
                for (int shift = 0; ; shift += 7) {
                    byte x = b[i++];
                    value |= (long) (x & 0x7f) << shift;
                    if (x >= 0) break;
                }
                out.add(value);
            }
        }
        return out;
    }

    /** [values] as a packed field's bytes; none (no field) for an empty list, as an encoder writes it. */
    private static byte[] packed(List<Long> values) {
        if (values.isEmpty()) return null;
        Buffer b = new Buffer();
        for (long v : values) {
            while ((v & ~0x7fL) != 0) {
                b.writeByte((int) ((v & 0x7f) | 0x80));
                v >>>= 7;
            }
            b.writeByte((int) v);
        }
        return b.readByteArray();
    }
}
