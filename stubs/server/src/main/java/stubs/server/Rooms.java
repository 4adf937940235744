/*
 * Stand-in for the app's server: its voice-room methods (a part of Services; see Services' comment).
 * Rooms are those users created here, kept in memory with their seats, members, fans and
 * messages; lists, search and follows are computed from them. Field numbers are those of the
 * app's Wire classes (app.proto.*, relation.*: RoomInfo2, RoomDetail2, SeatList2, SeatInfo2, ...).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Rooms implements Services.Part {
    // ErrCode: 21001 password needed, 21003 wrong password, 22000 no room, 22001 room exists, 22003 blank name,
    // 23001 no seat, 23003 not on seat, 23005 seat occupied, 23006 seat locked; RoomPerm 30 password.
    private static final long PERM_PASSWORD = 30, ROLE_OWNER = 1, ROLE_VIEWER = 2, ROLE_ADMIN = 3, SEATS = 10;

    /** The room categories of the room square (RoomCategory2: 1 id, 2 name): hot rooms by members, new rooms by age. */
    private static final String[] CATEGORIES = {"Hot", "New"};
    /** The custom tags a room may carry (RoomTag2: 1 id, 20 name). */
    private static final String[] TAGS = {"Chat", "Music", "Games", "Friends"};
    /** The room modes (publish id = index + 1; name, mode code, layout code): each keeps the room's ten seats. */
    private static final String[][] MODES = {{"Chat", "chat", "chat_10"}, {"Party", "partner", "partner_10"}};

    static final class Room {
        final long id, owner, createdAt = System.currentTimeMillis() / 1000;
        String name, intro = "", password, cover = "";
        long perm, tag;
        long background;                                 // the background in use (Backgrounds), 0 none
        String bgImg = "";                               // its image
        final long[] seats = new long[(int) SEATS];     // uid on each seat, 0 when free
        final boolean[] locked = new boolean[(int) SEATS], muted = new boolean[(int) SEATS], micOff = new boolean[(int) SEATS];
        final Set<Long> members = new LinkedHashSet<>(), admins = new LinkedHashSet<>(), fans = new LinkedHashSet<>();
        final List<String> messages = new ArrayList<>();
        final Map<Long, Long> blockedUntil = new ConcurrentHashMap<>(); // uid -> millis a kicked user may enter again
        long mode = 1;                                  // the room mode's publish id (MODES)

        Room(long id, long owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    private final Services services;
    private final AtomicLong nextRoomId = new AtomicLong(800000);
    final Map<Long, Room> rooms = new ConcurrentHashMap<>();
    private final Map<Long, List<Long>> visited = new ConcurrentHashMap<>(); // uid -> rooms entered, latest first

    Rooms(Services services) {
        this.services = services;
    }

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        long uid = caller.uid();
        return switch (method) {
            case "RoomList.ListRoomCategory" -> categories();
            case "RoomMode.ListRoomModesByCategory" -> modes();
            case "LiveRoom.ChangeRoomMode" -> changeMode(room(req.num(1)), req.num(2), uid);
            case "LiveRoom.GetRoomCustomTag" -> tags();
            case "LiveRoom.MyRoom" -> myRoom(uid);
            case "LiveRoom.MyManageRooms" -> myManageRooms(uid);
            case "LiveRoom.Create" -> create(req, uid);
            case "LiveRoom.Enter" -> enter(req, uid);
            case "LiveRoom.Reenter" -> reenter(req, uid);
            case "LiveRoom.GetRoomState" -> state(room(req.num(1)));
            case "LiveRoom.Leave" -> leave(room(req.num(1)), uid);
            case "LiveRoom.EnterSeat" -> enterSeat(room(req.num(1)), req.num(2), uid);
            case "LiveRoom.LeaveSeat" -> leaveSeat(room(req.num(1)), req.num(2), uid);
            case "LiveRoom.OpenMic", "LiveRoom.CloseMic" -> seatMic(room(req.num(1)), req.num(2), uid, method.endsWith("CloseMic"));
            case "LiveRoom.SetRoomName" -> setName(room(req.num(1)), req.str(2), uid);
            case "LiveRoom.SetRoomIntro" -> setIntro(room(req.num(1)), req.str(2), uid);
            case "LiveRoom.SetRoomCover" -> setCover(room(req.num(1)), req.str(2), uid);
            case "LiveRoom.ModifyRoomCustomTag" -> setTag(room(req.num(2)), req.num(1), uid);
            case "LiveRoom.DeleteRoomCustomTag" -> deleteTag(room(req.num(1)), uid);
            case "LiveRoom.ChangeRoomPerm" -> setPerm(room(req.num(1)), req.num(2), req.str(3), uid);
            case "LiveRoom.ListOnlineUser" -> online(room(req.num(2)));
            case "LiveRoom.ListRoomAdmin" -> admins(room(req.num(1)));
            case "LiveRoom.SetRoomAdmin", "LiveRoom.RemoveRoomAdmin" -> setAdmin(room(req.num(1)), req.num(2), uid, method.endsWith("SetRoomAdmin"));
            case "LiveRoom.KickOff" -> kickOff(room(req.num(1)), req.num(2), req.num(3), uid);
            case "LiveRoom.RefreshRtcToken" -> new Proto().put(1, rtcToken(room(req.num(1)), uid)).encode();
            case "LiveRoom.RefreshRtmToken" -> new Proto().put(1, new Proto().put(1, 1).put(2, "stand-in")
                    .put(3, "rtm-" + uid).put(4, System.currentTimeMillis() / 1000 + 3600)).encode();
            case "LiveRoom.GetRoomByUid" -> roomsByUid(req);
            case "RoomMessage.SendRoomMessage" -> sendMessage(room(req.num(10)), req, uid);
            case "RoomList.ListRoomCard" -> roomCards(req.num(10));
            case "Search.SearchRoom" -> search(req.str(10));
            case "RoomFollow.FollowRoom" -> follow(room(req.num(1)), uid, true);
            case "RoomFollow.UnFollowRoom" -> follow(room(req.num(2)), uid, false);
            case "RoomFollow.GetRoomFansIDs" -> fans(room(req.num(2)));
            case "Follow.GetFollowRoomList" -> followedRooms(req.num(2) == 0 ? uid : req.num(2));
            case "Follow.GetBrowseRoomList" -> roomList(10, visited.getOrDefault(uid, List.of()).stream().map(rooms::get).toList());
            default -> null;
        };
    }

    private Room room(long id) throws Services.RpcError {
        Room r = rooms.get(id);
        if (r == null) throw new Services.RpcError(22000, "no room " + id);
        return r;
    }

    // ListRoomCategoryRsp: 10 categories (1 id, 2 name).
    private static byte[] categories() {
        Proto rsp = new Proto();
        for (int i = 0; i < CATEGORIES.length; i++) rsp.put(10, new Proto().put(1, i + 1).put(2, CATEGORIES[i]));
        return rsp.encode();
    }

    // ListRoomModesByCategoryRsp: 1 items {1 category {1 id, 2 name}, 2 configs {1 publish id, 2 config id, 3 name,
    // 5 default selected (1 yes), 9 mode code, 10 layout code}}: the modes of MODES in one category, the first by default.
    private static byte[] modes() {
        Proto voice = new Proto().put(1, new Proto().put(1, 1).put(2, "Voice"));
        for (int i = 0; i < MODES.length; i++)
            voice.put(2, new Proto().put(1, i + 1).put(2, i + 1).put(3, MODES[i][0]).put(5, i == 0 ? 1 : 2).put(9, MODES[i][1]).put(10, MODES[i][2]));
        return new Proto().put(1, voice).encode();
    }

    // ChangeRoomModeReq: 1 room_id, 2 room_mode_publish_id; Rsp: 1 timestamp, 3 room_state_info, pushed to the members
    // (NotifyPayload 15 room_mode_modify {1 room_state_info}). The settings' mode row is the owner's only.
    private byte[] changeMode(Room r, long mode, long uid) throws Services.RpcError {
        if (uid != r.owner) throw new Services.RpcError(21004, "user " + uid + " does not own room " + r.id);
        if (mode < 1 || mode > MODES.length) throw new Services.RpcError(22006, "no room mode " + mode);
        r.mode = mode;
        StandInServer.log("room " + r.id + " mode is now '" + MODES[(int) mode - 1][0] + "'");
        Proto state = stateInfo(r);
        if (services.gateway != null) for (long m : List.copyOf(r.members)) services.gateway.push(m, "api.darling.Notify", new Proto().put(15, new Proto().put(1, state)).encode(), r.id);
        return new Proto().put(1, System.currentTimeMillis()).put(3, state).encode();
    }

    // GetRoomCustomTagResp: 1 tags (1 id, 20 name).
    private static byte[] tags() {
        Proto rsp = new Proto();
        for (int i = 0; i < TAGS.length; i++) rsp.put(1, new Proto().put(1, i + 1).put(20, TAGS[i]));
        return rsp.encode();
    }

    private Room roomOf(long owner) {
        return rooms.values().stream().filter(r -> r.owner == owner).findFirst().orElse(null);
    }

    /** The room info of the room [uid] is in, or null. */
    Proto roomWith(long uid) {
        return rooms.values().stream().filter(r -> r.members.contains(uid)).findFirst().map(Rooms::info).orElse(null);
    }

    // MyRoomResponse: 1 room_info, none before the caller created a room.
    private byte[] myRoom(long uid) {
        Room r = roomOf(uid);
        return r == null ? new byte[0] : new Proto().put(1, info(r)).encode();
    }

    // MyManageRoomsRsp: 10 my_room (the caller's own), 11 my_manage_rooms (the rooms the caller is an admin of).
    private byte[] myManageRooms(long uid) {
        Room own = roomOf(uid);
        Proto rsp = new Proto().put(10, own == null ? null : info(own));
        for (Room r : rooms.values()) if (r.admins.contains(uid)) rsp.put(11, info(r));
        return rsp.encode();
    }

    // CreateRoomReq: 1 name, 2 intro, 3 room_perm, 5 password, 7 tag_conf_id; CreateRsp2: 1 room_id. One room a user.
    private byte[] create(Proto req, long uid) throws Services.RpcError {
        if (uid == 0L) throw new Services.RpcError(10006, "not logged in");
        if (roomOf(uid) != null) throw new Services.RpcError(22001, "user " + uid + " has a room");
        if (req.str(1).isBlank()) throw new Services.RpcError(22003, "the room name is blank");
        if (req.num(7) > TAGS.length) throw new Services.RpcError(22005, "no room tag " + req.num(7));
        Room r = new Room(nextRoomId.incrementAndGet(), uid);
        r.name = req.str(1);
        r.intro = req.str(2);
        r.perm = req.num(3);
        r.password = req.str(5);
        r.tag = req.num(7);
        if (req.num(6) >= 1 && req.num(6) <= MODES.length) r.mode = req.num(6);
        rooms.put(r.id, r);
        StandInServer.log("room " + r.id + " '" + r.name + "' created by " + uid);
        return new Proto().put(1, r.id).encode();
    }

    /*
     * EnterRoomReq: 1 room_id, 3 password; EnterRsp2: 1 rtc_token, 2 room_detail, 3 room_user_info, 4 room_state_info,
     * 6 owner_user_info. A password room asks others for its password. The owner takes seat 0.
     */
    private byte[] enter(Proto req, long uid) throws Services.RpcError {
        Room r = room(req.num(1));
        if (r.blockedUntil.getOrDefault(uid, 0L) > System.currentTimeMillis()) throw new Services.RpcError(21004, "user " + uid + " is kicked out of room " + r.id);
        if (r.perm == PERM_PASSWORD && uid != r.owner && !r.members.contains(uid)) {
            if (req.str(3).isEmpty()) throw new Services.RpcError(21001, "room " + r.id + " needs its password");
            if (!req.str(3).equals(r.password)) throw new Services.RpcError(21003, "wrong password of room " + r.id);
        }
        r.members.add(uid);
        if (uid == r.owner && seatOf(r, uid) < 0 && r.seats[0] == 0L) r.seats[0] = uid;
        List<Long> mine = visited.computeIfAbsent(uid, k -> new ArrayList<>());
        synchronized (mine) {
            mine.remove(r.id);
            mine.add(0, r.id);
        }
        StandInServer.log("user " + uid + " entered room " + r.id);
        entered(r, uid);
        return new Proto().put(1, rtcToken(r, uid)).put(2, detail(r)).put(3, roomUser(r, uid)).put(4, stateInfo(r))
                .put(6, roomUser(r, r.owner)).encode();
    }

    /*
     * An entry, pushed to the room's members: the public list's enter line (NotifyPayload 1 message {1 room_id, 2 RoomMessage:
     * 1 from_user, 3 msg_type 10002 enter, 20 types (1 text), 21 texts {1 content}}) and the entry itself (17 user_enter:
     * 1 timestamp, 10 user, 30 privilege: the vehicle in use, Bag).
     */
    private void entered(Room r, long uid) {
        if (services.gateway == null) return;
        Proto user = roomUser(r, uid);
        byte[] line = new Proto().put(1, new Proto().put(1, r.id).put(2, new Proto().putBytes(1, Proto.decode(user.encode()).bytes(20).toByteArray()).put(3, 10002).put(20, 1)
                .put(21, new Proto().put(1, "entered the room")))).encode();
        Proto entry = new Proto().put(1, System.currentTimeMillis()).put(10, user), privilege = services.part(Bag.class).usingOf(uid);
        byte[] enter = new Proto().put(17, privilege == null ? entry : entry.put(30, privilege)).encode();
        for (long m : List.copyOf(r.members)) {
            services.gateway.push(m, "api.darling.Notify", line, r.id);
            services.gateway.push(m, "api.darling.Notify", enter, r.id);
        }
    }

    // ReenterRoomRequest: 1 roomId; Rsp: empty. Only a member (who has not left) is still in the room.
    private byte[] reenter(Proto req, long uid) throws Services.RpcError {
        if (!room(req.num(1)).members.contains(uid)) throw new Services.RpcError(21010, "user " + uid + " is not in room " + req.num(1));
        return new byte[0];
    }

    // GetRoomStateRsp: 1 room_detail, 2 room_state_info, 3 owner.
    private byte[] state(Room r) {
        return new Proto().put(1, detail(r)).put(2, stateInfo(r)).put(3, roomUser(r, r.owner)).encode();
    }

    private byte[] leave(Room r, long uid) {
        r.members.remove(uid);
        int seat = seatOf(r, uid);
        if (seat >= 0) r.seats[seat] = 0L;
        StandInServer.log("user " + uid + " left room " + r.id);
        return new byte[0];
    }

    private static int seatOf(Room r, long uid) {
        for (int i = 0; i < SEATS; i++) if (r.seats[i] == uid) return i;
        return -1;
    }

    // EnterSeatReq: 1 room_id, 2 seat_index; EnterSeatRsp2: 1 seat_list. A member moves to a free, unlocked seat.
    private byte[] enterSeat(Room r, long index, long uid) throws Services.RpcError {
        if (!r.members.contains(uid)) throw new Services.RpcError(21010, "user " + uid + " is not in room " + r.id);
        if (index < 0 || index >= SEATS) throw new Services.RpcError(23001, "no seat " + index);
        int i = (int) index;
        if (r.seats[i] != 0L && r.seats[i] != uid) throw new Services.RpcError(23005, "seat " + index + " is taken");
        if (r.locked[i]) throw new Services.RpcError(23006, "seat " + index + " is locked");
        int old = seatOf(r, uid);
        if (old >= 0) r.seats[old] = 0L;
        r.seats[i] = uid;
        StandInServer.log("user " + uid + " on seat " + index + " of room " + r.id);
        return services.seats.seatsChanged(r);
    }

    // LeaveSeatReq: 1 room_id, 2 seat_index; LeaveSeatRsp2: 1 seat_list.
    private byte[] leaveSeat(Room r, long index, long uid) throws Services.RpcError {
        if (index < 0 || index >= SEATS || r.seats[(int) index] != uid) throw new Services.RpcError(23003, "user " + uid + " is not on seat " + index);
        r.seats[(int) index] = 0L;
        StandInServer.log("user " + uid + " left seat " + index + " of room " + r.id);
        return services.seats.seatsChanged(r);
    }

    // OpenMicReq / CloseMicReq: 1 roomId, 2 seatIndex; Rsp: 1 seat_list. The seat's own user turns the mic on or off (6 userMicDisabled).
    private byte[] seatMic(Room r, long index, long uid, boolean off) throws Services.RpcError {
        if (index < 0 || index >= SEATS || r.seats[(int) index] != uid) throw new Services.RpcError(23003, "user " + uid + " is not on seat " + index);
        r.micOff[(int) index] = off;
        return services.seats.seatsChanged(r);
    }

    // SetRoomNameReq: 1 roomId, 2 name; Rsp: 1 timestamp, 10 room_info. The owner or an admin names the room.
    private byte[] setName(Room r, String name, long uid) throws Services.RpcError {
        manage(r, uid);
        if (name.isBlank()) throw new Services.RpcError(22003, "the room name is blank");
        r.name = name;
        StandInServer.log("room " + r.id + " is now '" + name + "'");
        return infoChanged(r).encode();
    }

    // SetRoomIntroReq: 1 roomId, 2 intro (the announcement); Rsp as SetRoomName's.
    private byte[] setIntro(Room r, String intro, long uid) throws Services.RpcError {
        manage(r, uid);
        r.intro = intro;
        StandInServer.log("room " + r.id + " intro is now '" + intro + "'");
        return infoChanged(r).encode();
    }

    // SetRoomCoverReq: 1 room_id, 2 cover (the url of a picture uploaded in the ROOM_COVER scene); Rsp as SetRoomName's.
    private byte[] setCover(Room r, String cover, long uid) throws Services.RpcError {
        manage(r, uid);
        r.cover = cover;
        StandInServer.log("room " + r.id + " cover is now " + cover);
        return infoChanged(r).encode();
    }

    // ModifyRoomCustomTagReq: 1 conf_id (0 none), 2 room id; Rsp: 1 timestamp.
    private byte[] setTag(Room r, long tag, long uid) throws Services.RpcError {
        manage(r, uid);
        if (tag < 0 || tag > TAGS.length) throw new Services.RpcError(22005, "no room tag " + tag);
        r.tag = tag;
        StandInServer.log("room " + r.id + " tag is now " + tag);
        return new Proto().put(1, infoChanged(r).num(1)).encode();
    }

    // ChangeRoomPermReq: 1 room_id, 2 room_perm (10 open, 20 private, 30 password), 3 password; Rsp: 1 timestamp,
    // 10 room_settings, pushed to the members as Seats' ChangeSeatPerm does.
    private byte[] setPerm(Room r, long perm, String password, long uid) throws Services.RpcError {
        manage(r, uid);
        if (perm != 10 && perm != 20 && perm != PERM_PASSWORD) throw new Services.RpcError(21004, "no room permission " + perm);
        if (perm == PERM_PASSWORD && password.isBlank()) throw new Services.RpcError(21001, "a password room needs its password");
        r.perm = perm;
        r.password = password;
        StandInServer.log("room " + r.id + " permission is " + perm);
        return services.seats.settingsChanged(r);
    }

    // DeleteRoomCustomTagReq: 1 rid (the room id); Rsp: 1 timestamp. The tag sheet's cleared tag; pushed as SetRoomName's.
    private byte[] deleteTag(Room r, long uid) throws Services.RpcError {
        manage(r, uid);
        r.tag = 0;
        StandInServer.log("room " + r.id + " tag deleted");
        infoChanged(r);
        return new Proto().put(1, System.currentTimeMillis()).encode();
    }

    private static void manage(Room r, long uid) throws Services.RpcError {
        if (uid != r.owner && !r.admins.contains(uid)) throw new Services.RpcError(21004, "user " + uid + " does not manage room " + r.id);
    }

    // The room info's answer {1 timestamp, 10 room_info}, pushed to the members too (NotifyPayload 9 room_info_modify).
    private Proto infoChanged(Room r) {
        Proto modify = new Proto().put(1, System.currentTimeMillis()).put(10, info(r));
        if (services.gateway != null) for (long m : List.copyOf(r.members)) services.gateway.push(m, "api.darling.Notify", new Proto().put(9, modify).encode(), r.id);
        return modify;
    }

    // ListOnlineUserRsp: 10 users (RoomUserInfo2).
    private byte[] online(Room r) {
        Proto rsp = new Proto();
        for (long m : r.members) rsp.put(10, roomUser(r, m));
        return rsp.encode();
    }

    // ListRoomAdminReq: 1 room_id; Rsp: 1 admin_list (RoomUserInfo2), kept on the room whether they are in it or not.
    private byte[] admins(Room r) {
        Proto rsp = new Proto();
        for (long a : List.copyOf(r.admins)) rsp.put(1, roomUser(r, a));
        return rsp.encode();
    }

    /*
     * SetRoomAdminReq / RemoveRoomAdminReq: 1 room_id, 2 target_uid; Rsp: empty. Only the owner names or drops an admin;
     * the new role is pushed to the members (NotifyPayload 11 user_role_modify: 1 timestamp, 10 old role, 11 user).
     */
    private byte[] setAdmin(Room r, long target, long uid, boolean on) throws Services.RpcError {
        if (uid != r.owner) throw new Services.RpcError(21004, "user " + uid + " does not own room " + r.id);
        if (target == r.owner || !services.users.containsKey(target)) throw new Services.RpcError(21004, "user " + target + " can't be an admin of room " + r.id);
        long old = r.admins.contains(target) ? ROLE_ADMIN : ROLE_VIEWER;
        if (on) r.admins.add(target);
        else r.admins.remove(target);
        StandInServer.log("user " + target + (on ? " is an admin of room " : " is no admin of room ") + r.id);
        Proto modify = new Proto().put(11, new Proto().put(1, System.currentTimeMillis()).put(10, old).put(11, roomUser(r, target)));
        if (services.gateway != null) for (long m : List.copyOf(r.members)) services.gateway.push(m, "api.darling.Notify", modify.encode(), r.id);
        return new byte[0];
    }

    /*
     * KickOffReq: 1 room_id, 2 target_uid, 3 block_time (seconds the user may not enter again); Rsp: empty. The owner
     * kicks anyone but himself, an admin only viewers (21009 not a manager, 21008 the owner or an admin). The kicked
     * user leaves the room and its seat; the members and the user hear it (NotifyPayload 7 kick_user: 1 timestamp,
     * 2 room_id, 10 kick_user), the seat list too when the user sat.
     */
    private byte[] kickOff(Room r, long target, long blockTime, long uid) throws Services.RpcError {
        if (uid != r.owner && !r.admins.contains(uid)) throw new Services.RpcError(21009, "user " + uid + " does not manage room " + r.id);
        if (target == r.owner || (r.admins.contains(target) && uid != r.owner))
            throw new Services.RpcError(21008, "user " + target + " can't be kicked out of room " + r.id);
        Proto kick = new Proto().put(7, new Proto().put(1, System.currentTimeMillis()).put(2, r.id).put(10, roomUser(r, target)));
        Set<Long> told = new LinkedHashSet<>(r.members);
        told.add(target);
        r.members.remove(target);
        if (blockTime > 0) r.blockedUntil.put(target, System.currentTimeMillis() + blockTime * 1000);
        int seat = seatOf(r, target);
        if (seat >= 0) {
            r.seats[seat] = 0L;
            services.seats.seatsChanged(r);
        }
        StandInServer.log("user " + target + " kicked out of room " + r.id + " by " + uid + (blockTime > 0 ? " for " + blockTime + " s" : ""));
        if (services.gateway != null) for (long m : told) services.gateway.push(m, "api.darling.Notify", kick.encode(), r.id);
        return new byte[0];
    }

    // GetRoomByUidReq: 1 uids; Rsp: 1 roomMap (uid -> RoomInfo): the rooms the users own.
    private byte[] roomsByUid(Proto req) {
        Proto rsp = new Proto();
        for (Object v : req.fields.getOrDefault(1, List.of())) {
            if (!(v instanceof Long owner)) continue;
            Room r = roomOf(owner);
            if (r != null) rsp.put(1, new Proto().put(1, owner).put(2, info(r)));
        }
        return rsp.encode();
    }

    /*
     * SendRoomMessageReq: 10 room_id, 11 message (21 texts {1 text}); Rsp: 10 message_id. Members only. The message
     * goes to every member's long link as the Notify's 1 message (NotifyRoomMessage: 1 room_id, 2 message).
     */
    private byte[] sendMessage(Room r, Proto req, long uid) throws Services.RpcError {
        if (!r.members.contains(uid)) throw new Services.RpcError(21010, "user " + uid + " is not in room " + r.id);
        Proto message = req.msg(11);
        StringBuilder text = new StringBuilder();
        if (message != null) for (Proto t : message.msgs(21)) text.append(t.str(1));
        synchronized (r.messages) {
            r.messages.add(uid + ": " + text);
        }
        StandInServer.log("room " + r.id + " message from " + uid + ": " + text);
        Proto notify = new Proto().put(1, new Proto().put(1, r.id).putBytes(2, req.bytes(11) == null ? new byte[0] : req.bytes(11).toByteArray()));
        if (services.gateway != null) for (long m : List.copyOf(r.members)) services.gateway.push(m, "api.darling.Notify", notify.encode(), r.id);
        return new Proto().put(10, r.id + "-" + r.messages.size()).encode();
    }

    // ListRoomCardReq: 10 category_id; Rsp: 10 room_infos: hot rooms by members, new rooms newest first.
    private byte[] roomCards(long category) {
        List<Room> list = new ArrayList<>(rooms.values());
        if (category == 2) list.sort((a, b) -> Long.compare(b.id, a.id));
        else list.sort((a, b) -> Integer.compare(b.members.size(), a.members.size()));
        return roomList(10, list);
    }

    // SearchRoomReq: 10 keyword; Rsp: 10 rooms whose name holds the keyword or whose id is it.
    private byte[] search(String keyword) {
        String k = keyword.trim().toLowerCase();
        return roomList(10, k.isEmpty() ? List.of() : rooms.values().stream()
                .filter(r -> r.name.toLowerCase().contains(k) || String.valueOf(r.id).equals(k)).toList());
    }

    // FollowRoomReq: 1 room_id / UnFollowRoomRequest: 2 id; Rsp: empty.
    private byte[] follow(Room r, long uid, boolean on) {
        if (on) r.fans.add(uid);
        else r.fans.remove(uid);
        StandInServer.log("user " + uid + (on ? " follows" : " unfollows") + " room " + r.id);
        return new byte[0];
    }

    // GetRoomFansIDsRsp: 2 fans_ids.
    private static byte[] fans(Room r) {
        Proto rsp = new Proto();
        for (long f : r.fans) rsp.put(2, f);
        return rsp.encode();
    }

    // GetFollowRoomListResp: 10 the rooms the user follows.
    private byte[] followedRooms(long uid) {
        return roomList(10, rooms.values().stream().filter(r -> r.fans.contains(uid)).toList());
    }

    private byte[] roomList(int tag, List<Room> list) {
        Proto rsp = new Proto();
        for (Room r : list) if (r != null) rsp.put(tag, info(r));
        return rsp.encode();
    }

    // RoomInfo2: 1 room_id, 11 show_id, 2 owner_uid, 3 room_type (1 normal), 4 name, 5 intro, 6 cover, 7 bg_img, 9 create_at,
    // 12 custom_tag, 20 live_status (1 living), 21 online_count.
    private static Proto info(Room r) {
        return new Proto().put(1, r.id).put(11, String.valueOf(r.id)).put(2, r.owner).put(3, 1).put(4, r.name).put(5, r.intro)
                .put(6, r.cover).put(7, r.bgImg).put(9, r.createdAt).put(12, r.tag == 0 ? null : new Proto().put(1, r.tag).put(20, TAGS[(int) r.tag - 1]))
                .put(20, 1).put(21, r.members.size());
    }

    // RoomDetail2: 1 room_info, 3 room_settings {1 room_id, 3 room_perm, 4 seat_perm, 5 admin count, 10 seat score switch (Seats' settings)}.
    private Proto detail(Room r) {
        return new Proto().put(1, info(r)).put(3, new Proto().put(1, r.id).put(3, r.perm).put(4, services.seats.seatPerm(r.id)).put(5, r.admins.size())
                .put(10, services.seats.scoreSwitch(r.id)));
    }

    // RoomStateInfo2: 10 timestamp, 1 onlineCount, 2 seatList, 11 roomModeInfo {1 publish id, 2 name, 9 mode code, 10 layout code}.
    private Proto stateInfo(Room r) {
        String[] mode = MODES[(int) r.mode - 1];
        return new Proto().put(10, System.currentTimeMillis()).put(1, r.members.size()).put(2, seatList(r))
                .put(11, new Proto().put(1, r.mode).put(2, mode[0]).put(9, mode[1]).put(10, mode[2]));
    }

    // SeatList2: 1 timestamp, 3 layout_code, 2 seats (SeatInfo2: 1 seatIndex, 3 roomUserInfo, 4 seatLocked, 5 seatMuted, 6 userMicDisabled).
    private Proto seatList(Room r) {
        Proto list = new Proto().put(1, System.currentTimeMillis()).put(3, MODES[(int) r.mode - 1][2]);
        for (int i = 0; i < SEATS; i++) {
            Proto seat = new Proto().put(1, i).put(4, r.locked[i]).put(5, r.muted[i]).put(6, r.micOff[i]);
            if (r.seats[i] != 0L) seat.put(3, roomUser(r, r.seats[i]));
            list.put(2, seat);
        }
        return list;
    }

    // RoomUserInfo2: 1 role, 20 BizUserInfo {1 UserInfo {1 uid, 3 {1 nickname}, 4 gender}, 17 real_uid}, 21 followStatus.
    private Proto roomUser(Room r, long uid) {
        Services.User u = services.users.get(uid);
        long role = uid == r.owner ? ROLE_OWNER : r.admins.contains(uid) ? ROLE_ADMIN : ROLE_VIEWER;
        Proto info = new Proto().put(1, uid).put(2, new Proto().put(1, String.valueOf(uid)));
        if (u != null) info.put(3, new Proto().put(1, u.nickname)).put(4, u.gender);
        return new Proto().put(1, role).put(20, new Proto().put(1, info).put(17, uid)).put(21, r.fans.contains(uid));
    }

    // RtcToken2: 1 rtc_provider (1 agora), 2 app_id, 3 token (the stand-in RTC joins no media), 4 token_expire.
    private static Proto rtcToken(Room r, long uid) {
        return new Proto().put(1, 1).put(2, "stand-in").put(3, "rtc-" + r.id + "-" + uid).put(4, System.currentTimeMillis() / 1000 + 3600);
    }

    // For Seats (the seat management part): a room, its seat list and a member as this part answers them.
    Room seatRoom(long id) throws Services.RpcError {
        return room(id);
    }

    Proto seatListOf(Room r) {
        return seatList(r);
    }

    Proto roomUserOf(Room r, long uid) {
        return roomUser(r, uid);
    }

    // For Backgrounds: a changed room info, pushed to the members.
    Proto infoChangedOf(Room r) {
        return infoChanged(r);
    }
}
