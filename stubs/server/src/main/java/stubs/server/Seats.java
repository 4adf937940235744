/*
 * Stand-in for the app's server: its seat management methods (a part of Services; see Services' comment).
 * The owner's or an admin's seat menu (lock, mute, kick off a seat, invite a member to a seat), a member's
 * answer to an invitation, and the seat applications of a room whose seats are taken on application. The
 * rooms, seats and members are those of Rooms; this part keeps each room's seat permission, applications
 * and invitations, and pushes each change to the room's members. Field numbers are those of the app's Wire
 * classes (app.proto.*: SeatList2, NotifyPayload, RoomSettings2, ...).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Seats implements Services.Part {
    // ErrCode: 21004 forbidden, 21008 the owner can't be kicked, 21010 not in the room, 23001 no seat, 23002 no user
    // on the seat, 23004 already on a seat, 23005 seat occupied, 23006 seat locked, 23008 no need to apply, 23009 applied
    // already, 23010 kick not allowed, 23012 no such application or invitation, 23013 all seats occupied.
    // SeatPerm: 10 all, 20 on application.
    static final long SEAT_PERM_ALL = 10, SEAT_PERM_APPLY = 20;
    // SeatScoreSwitch: 1 closed, 2 opened.
    static final long SCORE_CLOSED = 1, SCORE_OPENED = 2;
    private static final String NOTIFY = "api.darling.Notify";

    private final Services services;
    private final Map<Long, Long> seatPerm = new ConcurrentHashMap<>();                 // room -> seat permission
    private final Map<Long, Map<Long, Long>> applications = new ConcurrentHashMap<>(); // room -> uid -> seat asked for
    private final Map<Long, Map<Long, Long>> invitations = new ConcurrentHashMap<>();  // room -> uid -> seat offered
    private final Map<Long, Long> scoreSwitch = new ConcurrentHashMap<>();              // room -> seat score switch

    Seats(Services services) {
        this.services = services;
    }

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        long uid = caller.uid();
        return switch (method) {
            case "LiveRoom.LockSeat", "LiveRoom.UnlockSeat" -> lock(room(req.num(1)), req.num(2), uid, method.endsWith(".LockSeat"));
            case "LiveRoom.MuteSeat", "LiveRoom.UnmuteSeat" -> mute(room(req.num(1)), req.num(2), uid, method.endsWith(".MuteSeat"));
            case "LiveRoom.KickSeat" -> kick(room(req.num(1)), req.num(2), req.num(3), uid);
            case "LiveRoom.PickSeat" -> pick(room(req.num(1)), req.num(2), req.num(3), uid);
            case "LiveRoom.AcceptSeatInvitation" -> accept(room(req.num(1)), req.num(2), uid);
            case "LiveRoom.RejectSeatInvitation" -> reject(room(req.num(1)), uid);
            case "LiveRoom.ChangeSeatPerm" -> changePerm(room(req.num(1)), req.num(2), uid);
            case "LiveRoom.ChangeSeatScoreSwitch" -> changeScoreSwitch(room(req.num(1)), req.num(2), uid);
            case "LiveRoom.ApplyEnterSeat" -> apply(room(req.num(1)), req.num(2), uid);
            case "LiveRoom.CancelApplyEnterSeat" -> cancel(room(req.num(1)), uid);
            case "LiveRoom.GetApplyEnterSeatStatus" -> new Proto().put(1, asked(applications, req.num(1)).containsKey(uid)).encode();
            case "LiveRoom.ApplyEnterSeatUserList" -> applicants(room(req.num(10)), req.msg(1), uid);
            case "LiveRoom.ApproveApplyEnterSeat" -> approve(room(req.num(1)), req.num(2), uid);
            case "LiveRoom.BatchGetRoomUser" -> roomUsers(room(req.num(1)), Home.longs(req, 2));
            default -> null;
        };
    }

    /** The seat permission of a room (SeatPerm: 10 all, 20 on application), as ChangeSeatPerm set it. */
    long seatPerm(long roomId) {
        return seatPerm.getOrDefault(roomId, SEAT_PERM_ALL);
    }

    /** A room's seat score switch (SeatScoreSwitch: 1 closed, 2 opened), as ChangeSeatScoreSwitch set it. */
    long scoreSwitch(long roomId) {
        return scoreSwitch.getOrDefault(roomId, SCORE_CLOSED);
    }

    private Rooms.Room room(long id) throws Services.RpcError {
        return services.rooms.seatRoom(id);
    }

    private static Map<Long, Long> asked(Map<Long, Map<Long, Long>> all, long roomId) {
        return all.computeIfAbsent(roomId, k -> new ConcurrentHashMap<>());
    }

    private static void manager(Rooms.Room r, long uid) throws Services.RpcError {
        if (uid != r.owner && !r.admins.contains(uid)) throw new Services.RpcError(21004, "user " + uid + " does not manage room " + r.id);
    }

    private static int seat(Rooms.Room r, long index) throws Services.RpcError {
        if (index < 0 || index >= r.seats.length) throw new Services.RpcError(23001, "no seat " + index);
        return (int) index;
    }

    private static int seatOf(Rooms.Room r, long uid) {
        for (int i = 0; i < r.seats.length; i++) if (r.seats[i] == uid) return i;
        return -1;
    }

    /** Puts uid on seat i (off the seat it held), if that seat is free and unlocked. */
    private static void take(Rooms.Room r, int i, long uid) throws Services.RpcError {
        if (r.seats[i] != 0L && r.seats[i] != uid) throw new Services.RpcError(23005, "seat " + i + " is taken");
        if (r.locked[i]) throw new Services.RpcError(23006, "seat " + i + " is locked");
        int old = seatOf(r, uid);
        if (old >= 0) r.seats[old] = 0L;
        r.seats[i] = uid;
    }

    // LockSeatReq / UnlockSeatReq: 1 room_id, 2 seat_index; Rsp: 1 seat_list. A locked seat can't be taken.
    private byte[] lock(Rooms.Room r, long index, long uid, boolean on) throws Services.RpcError {
        manager(r, uid);
        r.locked[seat(r, index)] = on;
        StandInServer.log("seat " + index + " of room " + r.id + (on ? " locked" : " unlocked") + " by " + uid);
        return seatsChanged(r);
    }

    // MuteSeatReq / UnmuteSeatReq: 1 room_id, 2 seat_index; MuteSeatRsp empty, UnmuteSeatResponse 1 seat_list.
    private byte[] mute(Rooms.Room r, long index, long uid, boolean on) throws Services.RpcError {
        manager(r, uid);
        r.muted[seat(r, index)] = on;
        StandInServer.log("seat " + index + " of room " + r.id + (on ? " muted" : " unmuted") + " by " + uid);
        byte[] rsp = seatsChanged(r);
        return on ? new byte[0] : rsp;
    }

    // KickSeatReq: 1 roomId, 2 seatIndex, 3 uid; KickSeatResponse: 1 seat_list. NotifyKickSeat {1 operator, 2 target_user}.
    private byte[] kick(Rooms.Room r, long index, long target, long uid) throws Services.RpcError {
        manager(r, uid);
        int i = seat(r, index);
        long on = r.seats[i];
        if (on == 0L) throw new Services.RpcError(23002, "no user on seat " + index);
        if (target != 0L && target != on) throw new Services.RpcError(23003, "user " + target + " is not on seat " + index);
        if (on == r.owner) throw new Services.RpcError(21008, "the owner of room " + r.id + " can't be kicked off");
        if (r.admins.contains(on) && uid != r.owner) throw new Services.RpcError(23010, "an admin kicks no admin");
        r.seats[i] = 0L;
        StandInServer.log("user " + on + " kicked off seat " + index + " of room " + r.id + " by " + uid);
        pushRoom(r, new Proto().put(6, new Proto().put(1, services.rooms.roomUserOf(r, uid)).put(2, services.rooms.roomUserOf(r, on))));
        return seatsChanged(r);
    }

    // PickSeatReq: 1 roomId, 2 uid, 3 seatIndex; Rsp: 1 seat_list. The member is invited to the seat
    // (NotifySeatInvitation {1 seatIndex, 2 inviter, 3 invitee}) and takes it by AcceptSeatInvitation.
    private byte[] pick(Rooms.Room r, long target, long index, long uid) throws Services.RpcError {
        manager(r, uid);
        int i = seat(r, index);
        if (!r.members.contains(target)) throw new Services.RpcError(21010, "user " + target + " is not in room " + r.id);
        if (seatOf(r, target) >= 0) throw new Services.RpcError(23004, "user " + target + " is on a seat");
        if (r.seats[i] != 0L) throw new Services.RpcError(23005, "seat " + index + " is taken");
        if (r.locked[i]) throw new Services.RpcError(23006, "seat " + index + " is locked");
        asked(invitations, r.id).put(target, index);
        StandInServer.log("user " + target + " invited to seat " + index + " of room " + r.id + " by " + uid);
        push(r, target, new Proto().put(8, new Proto().put(1, index).put(2, services.rooms.roomUserOf(r, uid))
                .put(3, services.rooms.roomUserOf(r, target))));
        return new Proto().put(1, services.rooms.seatListOf(r)).encode();
    }

    // AcceptSeatInvitationReq: 1 room_id, 2 seat_index; Rsp: 1 seat_list.
    private byte[] accept(Rooms.Room r, long index, long uid) throws Services.RpcError {
        Long offered = asked(invitations, r.id).get(uid);
        if (offered == null || offered != index) throw new Services.RpcError(23012, "user " + uid + " has no invitation to seat " + index);
        take(r, seat(r, index), uid);
        asked(invitations, r.id).remove(uid);
        StandInServer.log("user " + uid + " on seat " + index + " of room " + r.id + " by invitation");
        return seatsChanged(r);
    }

    // RejectSeatInvitationReq: 1 room_id, 2 seat_index; Rsp: empty.
    private byte[] reject(Rooms.Room r, long uid) throws Services.RpcError {
        if (asked(invitations, r.id).remove(uid) == null) throw new Services.RpcError(23012, "user " + uid + " has no invitation");
        StandInServer.log("user " + uid + " declined a seat of room " + r.id);
        return new byte[0];
    }

    // ChangeSeatPermReq: 1 room_id, 2 seat_perm; Rsp: 1 timestamp, 10 room_settings; NotifyRoomSettingsModify
    // {1 timestamp, 10 room_settings} to the members. Applications end when seats are free to take again.
    private byte[] changePerm(Rooms.Room r, long perm, long uid) throws Services.RpcError {
        manager(r, uid);
        if (perm != SEAT_PERM_ALL && perm != SEAT_PERM_APPLY) throw new Services.RpcError(21004, "no seat permission " + perm);
        seatPerm.put(r.id, perm);
        if (perm == SEAT_PERM_ALL) asked(applications, r.id).clear();
        StandInServer.log("seat permission of room " + r.id + " is " + perm);
        return settingsChanged(r);
    }

    // ChangeSeatScoreSwitchReq: 1 room_id, 2 switch; Rsp: 1 timestamp, 10 room_settings, pushed to the members as
    // ChangeSeatPerm's (the owner's or an admin's more sheet: the seats show their scores while it is opened).
    private byte[] changeScoreSwitch(Rooms.Room r, long on, long uid) throws Services.RpcError {
        manager(r, uid);
        if (on != SCORE_CLOSED && on != SCORE_OPENED) throw new Services.RpcError(21004, "no seat score switch " + on);
        scoreSwitch.put(r.id, on);
        StandInServer.log("seat score of room " + r.id + " is " + (on == SCORE_OPENED ? "on" : "off"));
        return settingsChanged(r);
    }

    // The settings' answer {1 timestamp, 10 room_settings}, pushed to the members (also Rooms' ChangeRoomPerm).
    byte[] settingsChanged(Rooms.Room r) {
        long now = System.currentTimeMillis();
        Proto changed = new Proto().put(1, now).put(10, settings(r, now));
        pushRoom(r, new Proto().put(10, changed));
        return changed.encode();
    }

    // RoomSettings2: 1 room_id, 3 room_perm, 4 seat_perm, 5 admin count, 10 seat_score_switch, 50 timestamp.
    private Proto settings(Rooms.Room r, long now) {
        return new Proto().put(1, r.id).put(3, r.perm).put(4, seatPerm(r.id)).put(5, r.admins.size()).put(10, scoreSwitch(r.id)).put(50, now);
    }

    // ApplyEnterSeatReq: 1 room_id, 2 seat_index; Rsp: empty. The owner and admins hear the count (NotifyApplyEnterSeat 1 apply_count).
    private byte[] apply(Rooms.Room r, long index, long uid) throws Services.RpcError {
        if (!r.members.contains(uid)) throw new Services.RpcError(21010, "user " + uid + " is not in room " + r.id);
        if (seatPerm(r.id) != SEAT_PERM_APPLY) throw new Services.RpcError(23008, "the seats of room " + r.id + " are free to take");
        if (seatOf(r, uid) >= 0) throw new Services.RpcError(23004, "user " + uid + " is on a seat");
        if (asked(applications, r.id).putIfAbsent(uid, (long) seat(r, index)) != null) throw new Services.RpcError(23009, "user " + uid + " applied already");
        StandInServer.log("user " + uid + " applies for seat " + index + " of room " + r.id);
        applyCount(r);
        return new byte[0];
    }

    // CancelApplyEnterSeatReq: 1 roomId; Rsp: empty.
    private byte[] cancel(Rooms.Room r, long uid) throws Services.RpcError {
        if (asked(applications, r.id).remove(uid) == null) throw new Services.RpcError(23012, "user " + uid + " has no application");
        StandInServer.log("user " + uid + " cancels the application of room " + r.id);
        applyCount(r);
        return new byte[0];
    }

    /** The members still asking for a seat, in the order they asked. */
    private List<Long> waiting(Rooms.Room r) {
        Map<Long, Long> all = asked(applications, r.id);
        all.keySet().retainAll(r.members);
        return new ArrayList<>(new LinkedHashMap<>(all).keySet());
    }

    private void applyCount(Rooms.Room r) {
        Proto count = new Proto().put(2, new Proto().put(1, waiting(r).size()));
        push(r, r.owner, count);
        for (long admin : r.admins) push(r, admin, count);
    }

    // ApplyEnterSeatUserListReq: 1 page {2 offset, 3 limit}, 10 room_id; Rsp: 1 page {1 total, 2 offset, 3 limit,
    // 4 hasMore}, 10 user_infos (BizUserInfo).
    private byte[] applicants(Rooms.Room r, Proto page, long uid) throws Services.RpcError {
        manager(r, uid);
        List<Long> list = waiting(r);
        int from = page == null ? 0 : (int) Math.min(page.num(2), list.size());
        int limit = page == null || page.num(3) <= 0 ? 20 : (int) page.num(3);
        int to = Math.min(list.size(), from + limit);
        Proto rsp = new Proto().put(1, new Proto().put(1, list.size()).put(2, to).put(3, limit).put(4, to < list.size()));
        for (long a : list.subList(from, to)) {
            Services.User u = services.users.get(a);
            if (u != null) rsp.put(10, Services.bizUserInfo(a, u));
        }
        return rsp.encode();
    }

    // ApproveApplyEnterSeatReq: 1 room_id, 2 uid; Rsp: 1 seat_list. The applicant takes the seat asked for, or the
    // first free one, and hears it (NotifyApproveApplyEnterSeat 1 seat_index).
    private byte[] approve(Rooms.Room r, long applicant, long uid) throws Services.RpcError {
        manager(r, uid);
        Long wanted = asked(applications, r.id).get(applicant);
        if (wanted == null || !r.members.contains(applicant)) throw new Services.RpcError(23012, "user " + applicant + " has no application");
        int i = wanted.intValue();
        if (r.seats[i] != 0L || r.locked[i]) {
            i = -1;
            for (int s = 0; s < r.seats.length && i < 0; s++) if (r.seats[s] == 0L && !r.locked[s]) i = s;
            if (i < 0) throw new Services.RpcError(23013, "every seat of room " + r.id + " is taken");
        }
        take(r, i, applicant);
        asked(applications, r.id).remove(applicant);
        StandInServer.log("user " + applicant + " on seat " + i + " of room " + r.id + " approved by " + uid);
        push(r, applicant, new Proto().put(3, new Proto().put(1, i)));
        applyCount(r);
        return seatsChanged(r);
    }

    // BatchGetRoomUserReq: 1 roomId, 2 uids; Rsp: 1 users (map<int64, RoomUserInfo2>).
    private byte[] roomUsers(Rooms.Room r, List<Long> uids) {
        Proto rsp = new Proto();
        for (long u : uids) if (services.users.containsKey(u)) rsp.put(1, new Proto().put(1, u).put(2, services.rooms.roomUserOf(r, u)));
        return rsp.encode();
    }

    /** The room's seats after a change: pushed to its members (NotifySeatListChange 1 seat_list), answered as {1 seat_list}. */
    byte[] seatsChanged(Rooms.Room r) {
        Proto seats = services.rooms.seatListOf(r);
        pushRoom(r, new Proto().put(4, new Proto().put(1, seats)));
        return new Proto().put(1, seats).encode();
    }

    private void pushRoom(Rooms.Room r, Proto payload) {
        for (long m : r.members) push(r, m, payload);
    }

    private void push(Rooms.Room r, long uid, Proto payload) {
        Gateway gateway = services.gateway;
        if (gateway != null) gateway.push(uid, NOTIFY, payload.encode(), r.id);
    }
}
