/*
 * Stand-in for the app's server: its Calls methods (a part of Services; see Services' comment): the
 * private chat's black-word check of a text, video
 * calls (Call.*: nothing is ever paid here, so a paid call ends at its start with "not enough
 * coins", unless a test credited the caller; the callee is pushed NotifyVideoCall and answers or declines), the guide videos a match shows a caller who can't pay it (ChatImSvc.GetCallStrategy, FakeCall.*), the match queue (ChatMatchSvc.*: a paid match is refused the same way; two waiting users are matched), the free-call cards, who called a user (ChatImSvc.GetHistoryVideoUsers) and the
 * casual games' Sud login codes and match rooms.
 * Field numbers are those of the app's Wire classes (app.proto.*).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class Calls implements Services.Part {
    /** CallErrCode: 24417 a call, 25400 a match, without enough coins; 24000 the callee is no user of this server. */
    private static final long CALL_NOT_ENOUGH_COINS = 24417, MATCH_NOT_ENOUGH_COINS = 25400, CALL_START_USER_NOT_MATCH = 24000;
    private static final long SCENE_MATCH = 2; // VideoCallScene: a match has no callee before it is made
    /** Coins a minute of a video call costs its caller (the balance, never paid here, stays 0). */
    private static final long CALL_COINS_PER_MIN = 60;
    /** Words a text must not hold (CheckBlackWord). */
    private static final List<String> BLACK_WORDS = List.of("whatsapp", "telegram", "paypal");

    private record Call(String sid, long caller, long callee, long scene, long start) {}

    /** VideoCallType: a call started (to the callee), the callee declined (to the caller), either hung up (to the other). */
    private static final long TYPE_CALL_START = 1, TYPE_CALL_HANGUP = 4, TYPE_CALLEE_REJECT = 5, TYPE_CALLEE_HANGUP = 8;

    /** A call one side ended, kept for the other side's CallEnd: its summary. */
    private record Ended(Call call, long end) {}

    /** CallStrategy: the match goes on (queue, call) or plays another user's guide video. */
    private static final long STRATEGY_REAL_CALL = 1, STRATEGY_FAKE_VIDEO = 2;
    /** Seconds of a guide video its viewer sees free; then the match is paid by the minute. */
    private static final long GUIDE_FREE_SECONDS = 5;

    /** A guide video played to a caller: the user it shows (its id is that user's clip), when the play began (first tick). */
    private record FakeCall(String sid, long caller, long anchor, long[] start) {}

    private final Services services;
    private final AtomicLong nextGameRoom = new AtomicLong(900000);
    private final Map<String, Call> calls = new ConcurrentHashMap<>();        // sid -> call
    private final Set<Long> matchQueue = ConcurrentHashMap.newKeySet();                // uids waiting for a match
    private final Map<String, Long> sudCodes = new ConcurrentHashMap<>();     // Sud login code -> uid
    private final Map<String, Long> gameRooms = new ConcurrentHashMap<>();    // game code -> room id
    private final Map<String, FakeCall> fakeCalls = new ConcurrentHashMap<>(); // sid -> guide video playing
    private final Map<Long, Set<Long>> guidesShown = new ConcurrentHashMap<>(); // uid -> the users whose guide video it was shown
    private final Map<String, Long> answered = new ConcurrentHashMap<>();     // sid -> when the callee answered (s)
    private final Map<String, Long> paidMinutes = new ConcurrentHashMap<>();  // sid -> the minutes its caller paid
    private final Map<String, Ended> ended = new ConcurrentHashMap<>();       // sid -> the call one side ended
    private final List<Call> history = new CopyOnWriteArrayList<>();          // every call started, in order

    Calls(Services services) {
        this.services = services;
    }

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        return switch (method) {
            case "BizUser.CheckBlackWord" -> checkBlackWord(req);
            case "ChatImSvc.JudgeUserHaveCall" -> judgeHaveCall(req, caller);
            case "ChatImSvc.GetCallVideoCard" -> videoCards(caller);
            case "ChatImSvc.GetCallStrategy" -> callStrategy(req, caller);
            case "ChatImSvc.GetHistoryVideoUsers" -> historyVideoUsers(caller);
            case "FakeCall.FakeCallTick" -> fakeCallTick(req, caller);
            case "FakeCall.FakeCallEnd" -> fakeCallEnd(req, caller);
            case "Call.CallStart" -> callStart(req, caller);
            case "Call.CallTick" -> callTick(req, caller);
            case "Call.CallEnd" -> callEnd(req, caller);
            case "Call.CallCancel" -> callCancel(req, caller);
            case "ChatMatchSvc.Join" -> matchJoin(caller);
            case "ChatMatchSvc.Tick" -> matchTick(caller);
            case "ChatMatchSvc.Cancel" -> matchCancel(caller);
            case "ChatMatchSvc.GetMatchResource" -> matchAvatars(caller, new Proto()).encode();
            case "Game.GetSudGameCode" -> sudCode(caller);
            case "Game.Match" -> gameMatch(req);
            default -> null;
        };
    }

    private Services.User user(long uid) throws Services.RpcError {
        Services.User u = services.users.get(uid);
        if (u == null) throw new Services.RpcError(10007, "no user " + uid);
        return u;
    }

    // CheckBlackWordReq: 1 content, 2 scene; Rsp: 1 is_pass (the text holds none of the black words).
    private static byte[] checkBlackWord(Proto req) {
        String text = req.str(1).toLowerCase();
        boolean pass = BLACK_WORDS.stream().noneMatch(text::contains);
        if (!pass) StandInServer.log("black word in '" + req.str(1) + "'");
        return new Proto().put(1, pass).encode();
    }

    // JudgeUserHaveCallReq: 1 anchor_uid, 2 scene; Response: 1 haveCall (the balance pays a minute), 2 consumeCoin.
    private byte[] judgeHaveCall(Proto req, Services.Caller caller) throws Services.RpcError {
        boolean match = req.num(2) == SCENE_MATCH;
        if (!match || req.num(1) != 0) user(req.num(1));
        long price = match ? Home.MATCH_VIDEO_COINS : CALL_COINS_PER_MIN;
        return new Proto().put(1, balance(caller) >= price).put(2, price).encode();
    }

    /**
     * The caller's coins, as the gifts part keeps them (nothing is paid here: 0 unless a test credited some); a call's
     * minutes are debited there.
     */
    private long balance(Services.Caller caller) {
        return balance(caller.uid());
    }

    private long balance(long uid) {
        return services.part(Gifts.class).balance(uid);
    }

    /*
     * GetCallStrategyReq: 1 pre_fake_video_id, 2 scene; Resp: 1 call_strategy, 2 fake_video_sid, 3 video_id, 4 video_url,
     * 5 receive_gift_user. A match of a caller whose balance pays no match minute plays the guide video of a registered
     * user it was not yet shown (a silent clip: nothing is drawn here); else the match goes on.
     */
    private byte[] callStrategy(Proto req, Services.Caller caller) throws Services.RpcError {
        user(caller.uid());
        Set<Long> shown = guidesShown.computeIfAbsent(caller.uid(), u -> ConcurrentHashMap.newKeySet());
        Long anchor = req.num(2) != SCENE_MATCH || balance(caller) >= Home.MATCH_VIDEO_COINS ? null
                : services.users.entrySet().stream().filter(e -> e.getKey() != caller.uid() && !shown.contains(e.getKey())
                        && !e.getValue().nickname.isEmpty()).map(Map.Entry::getKey).sorted().findFirst().orElse(null);
        if (anchor == null) return new Proto().put(1, STRATEGY_REAL_CALL).encode();
        shown.add(anchor);
        FakeCall fake = new FakeCall(UUID.randomUUID().toString(), caller.uid(), anchor, new long[1]);
        fakeCalls.put(fake.sid(), fake);
        String url = services.home.keep("guide/" + anchor + ".wav", silentClip(GUIDE_FREE_SECONDS));
        StandInServer.log("guide video " + anchor + " to " + caller.uid() + ", sid " + fake.sid());
        return new Proto().put(1, STRATEGY_FAKE_VIDEO).put(2, fake.sid()).put(3, anchor).put(4, url)
                .put(5, Services.bizUserInfo(anchor, services.users.get(anchor))).encode();
    }

    /** A WAV file of that many seconds of silence (8 kHz, 16 bit, mono). */
    private static byte[] silentClip(long seconds) {
        int data = (int) (seconds * 8000 * 2);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        return b.array();
    }

    private FakeCall fakeCall(Proto req, Services.Caller caller) throws Services.RpcError {
        FakeCall fake = fakeCalls.get(req.str(1));
        if (fake == null || fake.caller() != caller.uid()) throw new Services.RpcError(24001, "no guide video " + req.str(1));
        return fake;
    }

    /*
     * FakeCallTickReq: 1 sid, 2 start_time, 3 fake_video_id; Resp: 1 play_remain_time, 2 play_end_time (s of the free play
     * left), 3 is_open_recharge_win (the balance pays no match minute: the recharge window opens when the free play ends).
     */
    private byte[] fakeCallTick(Proto req, Services.Caller caller) throws Services.RpcError {
        FakeCall fake = fakeCall(req, caller);
        long now = System.currentTimeMillis() / 1000;
        if (fake.start()[0] == 0L) fake.start()[0] = now;
        long left = Math.max(0L, fake.start()[0] + GUIDE_FREE_SECONDS - now);
        return new Proto().put(1, left).put(2, left).put(3, balance(caller) < Home.MATCH_VIDEO_COINS).encode();
    }

    /*
     * FakeCallEndReq: 1 sid, 2 start_time, 3 close_time, 4 fake_video_id; Resp: 1 is_enough_balance, 2 cost_coin (the free
     * play costs nothing), 3 play_duration (s).
     */
    private byte[] fakeCallEnd(Proto req, Services.Caller caller) throws Services.RpcError {
        FakeCall fake = fakeCall(req, caller);
        fakeCalls.remove(fake.sid());
        long start = fake.start()[0] == 0L ? req.num(3) : fake.start()[0];
        StandInServer.log("guide video " + fake.anchor() + " to " + caller.uid() + " ended after " + (req.num(3) - start) + " s");
        return new Proto().put(1, balance(caller) >= Home.MATCH_VIDEO_COINS).put(3, Math.max(0L, req.num(3) - start)).encode();
    }

    /*
     * GetCallVideoCardResp: 1 common_card_num, 2 match_call_card_num, 3 normal_call_card_num (free calls). Cards are
     * bought or given as rewards; nothing is paid or rewarded on this machine, so a user holds none (all 0).
     */
    private byte[] videoCards(Services.Caller caller) throws Services.RpcError {
        user(caller.uid());
        return new byte[0];
    }

    /*
     * CallStartReq: 1 sid, 2 scene, 3 target_uid, 4 mid. CallStartResp: 1 sid, 2 channel, 3 agoraToken,
     * 5 costPerMin, 9 incomeUid, 10 consumeUid. A caller whose balance does not pay a minute gets 24417.
     */
    private byte[] callStart(Proto req, Services.Caller caller) throws Services.RpcError {
        Call asked = calls.get(req.str(1));
        if (asked != null && asked.callee() == caller.uid()) return answer(asked);
        long callee = req.num(3);
        if (!services.users.containsKey(callee) || callee == caller.uid()) {
            throw new Services.RpcError(CALL_START_USER_NOT_MATCH, "user " + callee + " can't be called");
        }
        if (balance(caller) < CALL_COINS_PER_MIN) {
            StandInServer.log("call " + caller.uid() + " -> " + callee + ": not enough coins");
            throw new Services.RpcError(CALL_NOT_ENOUGH_COINS, "not enough coins for a call");
        }
        String sid = req.str(1).isEmpty() ? UUID.randomUUID().toString() : req.str(1);
        Call call = new Call(sid, caller.uid(), callee, req.num(2), System.currentTimeMillis() / 1000);
        calls.put(sid, call);
        history.add(call);
        StandInServer.log("call " + sid + " " + caller.uid() + " -> " + callee + " started");
        pushCall(callee, TYPE_CALL_START, call, caller.uid());
        return new Proto().put(1, sid).put(2, "call_" + sid).put(5, CALL_COINS_PER_MIN).put(9, callee).put(10, caller.uid()).encode();
    }

    /*
     * GetHistoryVideoUsersReq: empty; Resp: 1 user_infos (BizUserInfo), 2 user_privileges (map uid -> UsingPrivilege): the
     * users who called the caller, the latest call first, each once.
     */
    private byte[] historyVideoUsers(Services.Caller caller) {
        List<Long> callers = new ArrayList<>();
        for (Call c : history) {
            if (c.callee() != caller.uid()) continue;
            callers.remove((Long) c.caller());
            callers.add(0, c.caller());
        }
        Proto rsp = new Proto();
        for (long uid : callers) {
            rsp.put(1, Services.bizUserInfo(uid, services.users.get(uid)));
            Proto privilege = services.part(Bag.class).usingOf(uid);
            if (privilege != null) rsp.put(2, new Proto().put(1, uid).put(2, privilege));
        }
        return rsp.encode();
    }

    /** The callee's CallStart with the call's sid answers it: the same channel; the caller pays, the callee is paid. */
    private byte[] answer(Call call) {
        StandInServer.log("call " + call.sid() + " answered by " + call.callee());
        answered.put(call.sid(), System.currentTimeMillis() / 1000);
        return new Proto().put(1, call.sid()).put(2, "call_" + call.sid()).put(5, CALL_COINS_PER_MIN).put(9, call.callee())
                .put(10, call.caller()).encode();
    }

    /*
     * To uid's long link, NotifyPayload {24 NotifyVideoCall: 1 type, 2 scene, 3 sid, 4 send_user, 5 send_time, 6 cid,
     * 7 channel, 9 cost_per_min, 10 income_per_min}.
     */
    private void pushCall(long uid, long type, Call call, long sender) {
        if (services.gateway == null) return;
        Proto notify = new Proto().put(1, type).put(2, call.scene()).put(3, call.sid())
                .put(4, Services.bizUserInfo(sender, services.users.get(sender))).put(5, System.currentTimeMillis())
                .put(6, call.sid()).put(7, "call_" + call.sid()).put(9, CALL_COINS_PER_MIN).put(10, CALL_COINS_PER_MIN);
        services.gateway.push(uid, "api.darling.Notify", new Proto().put(24, notify).encode());
    }

    private Call ownCall(Proto req, Services.Caller caller) throws Services.RpcError {
        Call call = calls.get(req.str(1));
        if (call == null || (call.caller() != caller.uid() && call.callee() != caller.uid())) {
            throw new Services.RpcError(24001, "no call " + req.str(1));
        }
        return call;
    }

    /*
     * CallTickReq: 1 sid, 2 scene, 3 target_uid, 4 start_time; Resp: 1 call_remain_time (s the balance still pays). An
     * answered call's caller pays each minute as it begins, on its tick; a minute it can't pay ends the call
     * (NotifyCallNoEnoughCoin to both sides).
     */
    private byte[] callTick(Proto req, Services.Caller caller) throws Services.RpcError {
        Call call = ownCall(req, caller);
        Long from = answered.get(call.sid());
        long paid = paidMinutes.getOrDefault(call.sid(), 0L), elapsed = 0;
        if (from != null && caller.uid() == call.caller()) {
            elapsed = System.currentTimeMillis() / 1000 - from;
            for (; paid <= elapsed / 60; paid++) {
                if (balance(caller) < CALL_COINS_PER_MIN) {
                    noCoin(call);
                    break;
                }
                services.part(Gifts.class).debit(caller.uid(), CALL_COINS_PER_MIN);
                StandInServer.log("call " + call.sid() + " minute " + (paid + 1) + ": " + caller.uid() + " pays "
                        + CALL_COINS_PER_MIN + ", balance " + balance(caller));
            }
            paidMinutes.put(call.sid(), paid);
        }
        long remain = balance(call.caller()) * 60 / CALL_COINS_PER_MIN + Math.max(0L, paid * 60 - elapsed);
        return new Proto().put(1, remain).encode();
    }

    // To both sides, NotifyPayload {26 NotifyCallNoEnoughCoin: 1 sid, 2 no_enough_coin_uid}; the call ends.
    private void noCoin(Call call) {
        calls.remove(call.sid());
        ended.put(call.sid(), new Ended(call, System.currentTimeMillis() / 1000));
        StandInServer.log("call " + call.sid() + ": " + call.caller() + " can't pay the next minute");
        byte[] body = new Proto().put(26, new Proto().put(1, call.sid()).put(2, call.caller())).encode();
        if (services.gateway != null) for (long uid : List.of(call.caller(), call.callee())) services.gateway.push(uid, "api.darling.Notify", body);
    }

    /*
     * CallEndReq: 1 sid, 2 scene, 3 targetUid, 4 startTime, 5 endTime, 7 overReason; Resp: 1 start_time, 2 end_time,
     * 4 got_point (the callee's income), 6 call_duration, 7 cost_coins (the caller's), 8 show_income_window (an anchor callee of a
     * paid call). The first side to end it has the hang-up pushed to the other, whose CallEnd then answers the same summary.
     */
    private byte[] callEnd(Proto req, Services.Caller caller) throws Services.RpcError {
        Ended done = ended.get(req.str(1));
        if (done != null && calls.get(req.str(1)) == null && (done.call().caller() == caller.uid() || done.call().callee() == caller.uid())) {
            return summary(done, caller.uid());
        }
        Call call = ownCall(req, caller);
        calls.remove(call.sid());
        done = new Ended(call, System.currentTimeMillis() / 1000);
        ended.put(call.sid(), done);
        StandInServer.log("call " + call.sid() + " ended by " + caller.uid() + ", reason " + req.num(7));
        boolean byCaller = caller.uid() == call.caller();
        pushCall(byCaller ? call.callee() : call.caller(), byCaller ? TYPE_CALL_HANGUP : TYPE_CALLEE_HANGUP, call, caller.uid());
        return summary(done, caller.uid());
    }

    private byte[] summary(Ended done, long uid) {
        Call call = done.call();
        long start = answered.getOrDefault(call.sid(), call.start()), coins = paidMinutes.getOrDefault(call.sid(), 0L) * CALL_COINS_PER_MIN;
        Proto rsp = new Proto().put(1, start).put(2, done.end()).put(6, done.end() - start);
        return (uid == call.caller() ? rsp.put(7, coins) : rsp.put(4, coins).put(8, coins > 0 && services.users.get(call.callee()).utype == 2)).encode();
    }

    /*
     * CallCancelReq: 1 sid, 2 scene, 3 target_uid, 4 end_reason, 5 over_reason; Resp: empty. A call hung up
     * before it started: the caller's call with that sid (none, when the start never came) is dropped; the callee's
     * declines it, which is pushed to the caller.
     */
    private byte[] callCancel(Proto req, Services.Caller caller) throws Services.RpcError {
        user(req.num(3));
        Call call = calls.get(req.str(1));
        if (call != null && call.caller() == caller.uid()) calls.remove(call.sid());
        if (call != null && call.callee() == caller.uid() && calls.remove(call.sid()) != null) {
            StandInServer.log("call " + call.sid() + " declined by " + caller.uid());
            pushCall(call.caller(), TYPE_CALLEE_REJECT, call, caller.uid());
        }
        StandInServer.log("call " + caller.uid() + " -> " + req.num(3) + " cancelled, reason " + req.num(5));
        return new byte[0];
    }

    // JoinReq: 1 scene; JoinResp: 2 random_avater_urls (the others waiting). The caller waits in the queue, when its
    // balance pays a minute of a match video (never, here: 25400).
    private byte[] matchJoin(Services.Caller caller) throws Services.RpcError {
        user(caller.uid());
        if (balance(caller) < Home.MATCH_VIDEO_COINS) {
            StandInServer.log("match " + caller.uid() + ": not enough coins");
            throw new Services.RpcError(MATCH_NOT_ENOUGH_COINS, "not enough coins for a match");
        }
        Proto rsp = matchAvatars(caller, new Proto());
        matchQueue.add(caller.uid());
        StandInServer.log("match queue " + matchQueue);
        match(caller.uid());
        return rsp.encode();
    }

    /*
     * A join that finds another user waiting makes the match: both leave the queue and each is pushed the other,
     * NotifyPayload {25 NotifyVideoMatch: 1 fuid, 2 mid, 3 userInfo, 4 matchType (1 queue)} and the match-success chat,
     * {28 NotifyBeFriend: 1 user_info, 2 window_type (1: the match chat page)}.
     */
    private void match(long uid) {
        Long peer = matchQueue.stream().filter(u -> u != uid).findFirst().orElse(null);
        if (peer == null) return;
        matchQueue.removeAll(List.of(uid, peer));
        String mid = UUID.randomUUID().toString();
        StandInServer.log("match " + mid + ": " + uid + " and " + peer);
        if (services.gateway == null) return;
        for (long[] pair : new long[][] {{uid, peer}, {peer, uid}}) {
            Proto other = Services.bizUserInfo(pair[1], services.users.get(pair[1]));
            services.gateway.push(pair[0], "api.darling.Notify", new Proto().put(25, new Proto().put(1, pair[1]).put(2, mid)
                    .put(3, other).put(4, 1L)).encode());
            services.gateway.push(pair[0], "api.darling.Notify", new Proto().put(28, new Proto().put(1, other).put(2, 1L)).encode());
        }
    }

    /** The avatars (here: user ids, as no pictures are kept) of the others in the queue, field 2. */
    private Proto matchAvatars(Services.Caller caller, Proto rsp) {
        for (long uid : matchQueue) if (uid != caller.uid()) rsp.put(2, String.valueOf(uid));
        return rsp;
    }

    // TickReq / TickResp: empty; a tick of one who is not waiting is refused.
    private byte[] matchTick(Services.Caller caller) throws Services.RpcError {
        if (!matchQueue.contains(caller.uid())) throw new Services.RpcError(25001, "not in the match queue");
        return new byte[0];
    }

    // CancelReq: empty; the caller leaves the queue.
    private byte[] matchCancel(Services.Caller caller) {
        matchQueue.remove(caller.uid());
        StandInServer.log("match queue " + matchQueue);
        return new byte[0];
    }

    // GetSudGameCodeRsp: 1 sud_code, the caller's login code for the Sud SDK.
    private byte[] sudCode(Services.Caller caller) throws Services.RpcError {
        user(caller.uid());
        String code = UUID.randomUUID().toString().replace("-", "");
        sudCodes.put(code, caller.uid());
        return new Proto().put(1, code).encode();
    }

    // MatchReq: 1 game_code; MatchResp: 1 room_id, the game's open match room (opened on the first match).
    private byte[] gameMatch(Proto req) throws Services.RpcError {
        String game = gameCode(req);
        long room = gameRooms.computeIfAbsent(game, g -> nextGameRoom.incrementAndGet());
        return new Proto().put(1, room).encode();
    }

    private String gameCode(Proto req) throws Services.RpcError {
        String game = req.str(1);
        if (!services.isCasualGame(game)) throw new Services.RpcError(30001, "no game " + game);
        return game;
    }

    Map<String, Long> gameRooms() { return gameRooms; } // the match room of each game (Games opens them)
}
