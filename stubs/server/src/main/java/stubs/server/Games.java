/*
 * Stand-in for the app's server: its Games methods (a part of Services; see Services' comment): the casual
 * games' match rooms (voice rooms of Rooms, handed out by Calls' Game.Match) and their game state (who joined,
 * who is ready, the wait count-down), the hall's guide (a hot room pushed to a user in the hall, until the user
 * was shown it HOT_ROOM_GUIDES times) and a room's share link. Field numbers are those of the app's Wire classes
 * (app.proto.*).
 */
package stubs.server;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Games implements Services.Part {
    /** A game's seats and the seconds its players wait before it starts (a short table, by the hall's game codes). */
    private record Game(String code, String name, int seats, long waitSeconds) {}

    private static final Map<String, Game> GAMES = Map.of(
            "ludo", new Game("ludo", "Ludo", 4, 15), "domino", new Game("domino", "Domino", 4, 15),
            "uno", new Game("uno", "UNO", 4, 15), "carrom", new Game("carrom", "Carrom", 2, 10));
    /** GameBehavior: 1 join, 2 ready, 3 cancel ready, 5 quit, 7 start, 8 user quit. */
    private static final long JOIN = 1, READY = 2, CANCEL_READY = 3, QUIT = 5, START = 7, USER_QUIT = 8;
    /** How often a user is guided to a hot room from the hall, and the seconds the guide stays. */
    private static final int HOT_ROOM_GUIDES = 3;
    private static final long GUIDE_SECONDS = 5;

    /** A match room's game: its players (in the order they joined), the ready ones, the audience, when the wait began. */
    private static final class Play {
        final Game game;
        final Set<Long> players = new LinkedHashSet<>(), ready = new LinkedHashSet<>(), audience = new LinkedHashSet<>();
        long waitStart;
        boolean started;

        Play(Game game) {
            this.game = game;
        }
    }

    private final Services services;
    private final AtomicLong nextRoom = new AtomicLong(700000);
    private final Map<Long, Play> plays = new ConcurrentHashMap<>();            // match room id -> its game
    private final Map<Long, Integer> hotRoomGuides = new ConcurrentHashMap<>(); // uid -> hot-room guides shown

    Games(Services services) {
        this.services = services;
    }

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        if (method.startsWith("Game.")) openMatchRooms();
        return switch (method) {
            case "Game.GameGuide" -> guide(caller.uid());
            case "Game.GetSudGameConfig" -> config(play(req.str(1), caller.uid()));
            case "Game.OperateSudGame" -> operate(req, caller.uid());
            case "Share.GetShareInfo" -> share(req.str(1), req.str(2), caller.uid());
            case "RoomList.HotRoomGuideExpose" -> guideShown(caller.uid());
            default -> null;
        };
    }

    /**
     * Each game of the table has its match room in Rooms (owned by no user), which Calls' Game.Match hands
     * out: opened before the first Game call that may lead to a match.
     */
    private synchronized void openMatchRooms() {
        Calls calls = services.part(Calls.class);
        for (Game g : GAMES.values()) {
            if (!services.isCasualGame(g.code()) || calls.gameRooms().containsKey(g.code())) continue;
            Rooms.Room room = new Rooms.Room(nextRoom.incrementAndGet(), 0L);
            room.name = g.name();
            room.password = "";
            services.rooms.rooms.put(room.id, room);
            plays.put(room.id, new Play(g));
            calls.gameRooms().put(g.code(), room.id);
            StandInServer.log("match room " + room.id + " of " + g.code() + " opened");
        }
    }

    /** The match room of the game that uid is in. */
    private Play play(String code, long uid) throws Services.RpcError {
        Long id = services.part(Calls.class).gameRooms().get(code);
        Play p = id == null ? null : plays.get(id);
        if (p == null) throw new Services.RpcError(30001, "no game " + code);
        if (!services.rooms.rooms.get(id).members.contains(uid)) throw new Services.RpcError(21010, "user " + uid + " is not in the room of " + code);
        return p;
    }

    /*
     * GetSudGameConfigReq: 1 game_code; GameConfigRsp: 1 count_down {1 start_time, 2 now_ts, 3 count_down (s)},
     * 2 is_need_count_down: the players of a game not yet started wait from the first join.
     */
    private static byte[] config(Play p) {
        synchronized (p) {
            long now = System.currentTimeMillis() / 1000;
            boolean waiting = !p.started && !p.players.isEmpty();
            Proto rsp = new Proto().put(2, waiting);
            if (waiting) rsp.put(1, new Proto().put(1, p.waitStart).put(2, now).put(3, p.game.waitSeconds()));
            return rsp.encode();
        }
    }

    /*
     * OperateSudGameReq: 1 behavior, 2 target_uid, 3 game_code, 4 is_audience; Rsp: empty. A join takes a free
     * seat of the game, or watches when the seats are taken and the caller may watch (30002 when not); the
     * players ready up; the game starts when two or more are all ready.
     */
    private byte[] operate(Proto req, long uid) throws Services.RpcError {
        Play p = play(req.str(3), uid);
        long behavior = req.num(1);
        synchronized (p) {
            if (behavior == JOIN) {
                if (!p.players.contains(uid) && (p.started || p.players.size() >= p.game.seats())) {
                    if (req.num(4) == 0L) throw new Services.RpcError(30002, "the game of room is full");
                    p.audience.add(uid);
                } else if (p.players.add(uid) && p.players.size() == 1) {
                    p.waitStart = System.currentTimeMillis() / 1000;
                }
            } else if (behavior == READY || behavior == CANCEL_READY || behavior == START) {
                if (!p.players.contains(uid)) throw new Services.RpcError(30003, "user " + uid + " is no player");
                if (behavior == READY) p.ready.add(uid);
                if (behavior == CANCEL_READY) p.ready.remove(uid);
                if (behavior == START) {
                    if (p.players.size() < 2 || !p.ready.containsAll(p.players)) throw new Services.RpcError(30004, "the players are not all ready");
                    p.started = true;
                }
            } else if (behavior == QUIT || behavior == USER_QUIT) {
                p.players.remove(uid);
                p.ready.remove(uid);
                p.audience.remove(uid);
                if (p.players.isEmpty()) p.started = false;
            }
            StandInServer.log("game " + p.game.code() + " behavior " + behavior + " by " + uid + ": players " + p.players
                    + ", ready " + p.ready + (p.started ? ", started" : ""));
        }
        return new byte[0];
    }

    /*
     * GameGuideReq / GameGuideResp: empty; the hall asks for its guide a while after it shows. A user who has
     * not yet been shown HOT_ROOM_GUIDES guides is pushed the hottest room (most members) that is not theirs
     * and that they are not in: NotifyPayload {29 room_guide: NotifyHotRoomGuide {1 user_info (the owner's
     * BizUserInfo), 2 room_info (RoomInfo: 1 room_id, 2 owner_uid, 4 name, 21 online_count), 3 stay_duration}}.
     */
    private byte[] guide(long uid) {
        Gateway gateway = services.gateway;
        if (gateway == null || hotRoomGuides.getOrDefault(uid, 0) >= HOT_ROOM_GUIDES) return new byte[0];
        Rooms.Room hot = services.rooms.rooms.values().stream()
                .filter(r -> r.owner != 0L && r.owner != uid && !r.members.isEmpty() && !r.members.contains(uid))
                .max((a, b) -> Integer.compare(a.members.size(), b.members.size())).orElse(null);
        Services.User owner = hot == null ? null : services.users.get(hot.owner);
        if (owner == null) return new byte[0];
        Proto room = new Proto().put(1, hot.id).put(2, hot.owner).put(4, hot.name).put(21, hot.members.size());
        Proto notify = new Proto().put(1, Services.bizUserInfo(hot.owner, owner)).put(2, room).put(3, GUIDE_SECONDS);
        gateway.push(uid, "api.darling.Notify", new Proto().put(29, notify).encode());
        StandInServer.log("hot room " + hot.id + " guided to " + uid);
        return new byte[0];
    }

    // HotRoomExposeRequest / Resp: empty; the hot-room guide was shown to the caller.
    private byte[] guideShown(long uid) {
        int shown = hotRoomGuides.merge(uid, 1, Integer::sum);
        StandInServer.log("hot room guide shown to " + uid + " " + shown + " times");
        return new byte[0];
    }

    /*
     * GetShareInfoReq: 1 scene (the share sheet's: "GameRoom"), 2 target_id (the room id); GetShareInfoRsp:
     * 1 redirect_url (the app's own route link to the room, with the invite token), 2 invite_token, 3 share_content.
     */
    private byte[] share(String scene, String target, long uid) throws Services.RpcError {
        long id;
        try {
            id = Long.parseLong(target);
        } catch (NumberFormatException e) {
            throw new Services.RpcError(22000, "no room " + target);
        }
        Rooms.Room room = services.rooms.rooms.get(id);
        if (room == null) throw new Services.RpcError(22000, "no room " + target);
        Services.User sharer = services.users.get(uid);
        if (sharer == null) throw new Services.RpcError(10006, "not logged in");
        String token = UUID.randomUUID().toString().replace("-", "");
        Play p = plays.get(id);
        String link = p == null ? "https://links.example?page=live_room&roomId=" + id + "&invite_token=" + token
                : "https://links.example?page=match_game_room&roomId=" + id + "&gameCode=" + p.game.code() + "&invite_token=" + token;
        String text = p == null ? sharer.nickname + " invites you to the room " + room.name + ": "
                : sharer.nickname + " invites you to play " + p.game.name() + ": ";
        StandInServer.log("share of room " + id + " (" + scene + ") by " + uid + ", token " + token);
        return new Proto().put(1, link).put(2, token).put(3, text).encode();
    }
}
