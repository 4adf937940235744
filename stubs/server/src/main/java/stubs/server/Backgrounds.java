/*
 * Stand-in for the app's server: the room backgrounds (a part of Services; see Services' comment). The
 * catalogue is a short table: its sub-categories of the room background category (privilege.v2.CategoryID
 * 16: official 16000, noble 16010) and their backgrounds, each an image this server serves. Field numbers
 * are those of the app's Wire classes (privilege.*, app.proto.SetRoomBackgroundReq). An official background
 * is free to every room; a noble one needs its owner's nobility of that rank or higher (Gifts: bought with credited coins).
 */
package stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import javax.imageio.ImageIO;

final class Backgrounds implements Services.Part {
    private static final long ROOM_BACKGROUND = 16, OFFICIAL = 16000, NOBLE = 16010, TARGET_TYPE_ROOM = 2;
    /** The error SetRoomBackground answers for a background the room may not use (the picker opens the nobility page). */
    private static final long NOT_ALLOWED = 40004;

    /** A background: its id (the goods id set), sub-category, name, the nobility it needs (noble ones) and its colour. */
    private record Background(long id, long category, String name, String nobility, int rgb) {}

    private static final List<Background> CATALOGUE = List.of(
            new Background(1601, OFFICIAL, "Night sky", "", 0x1B2A49), new Background(1602, OFFICIAL, "Sunset", "", 0xE8825A),
            new Background(1603, OFFICIAL, "Forest", "", 0x2F6B3A), new Background(1611, NOBLE, "Palace", "Duke", 0x7A1F5C),
            new Background(1612, NOBLE, "Throne", "King", 0xC9A227));

    private final Services services;

    Backgrounds(Services services) {
        this.services = services;
    }

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        return switch (method) {
            case "PrivilegeV2.ListCategory" -> categories(req.num(10));
            case "PrivilegeV2.ListResource" -> resources(req);
            case "Nobility.BatchGetBrgNobilityTag" -> nobilityTags(req);
            case "LiveRoom.SetRoomBackground" -> set(req, caller.uid());
            default -> null;
        };
    }

    // ListCategoryReq: 10 category_id; Rsp: 10 categories (Category: 1 asset {1 name}, 3 target_type, 4 category_id):
    // the room background's sub-categories, none of other categories.
    private static byte[] categories(long category) {
        Proto rsp = new Proto();
        if (category != ROOM_BACKGROUND) return rsp.encode();
        rsp.put(10, new Proto().put(1, new Proto().put(1, "Official")).put(3, TARGET_TYPE_ROOM).put(4, OFFICIAL));
        rsp.put(10, new Proto().put(1, new Proto().put(1, "Noble")).put(3, TARGET_TYPE_ROOM).put(4, NOBLE));
        return rsp.encode();
    }

    // ListResourceReq: 1 page {2 offset, 3 limit}, 10 category_id, 11 sub_category_id; Rsp: 1 page {1 total, 2 offset,
    // 3 limit, 4 has_more}, 10 resources (PrivilegeResource: 4 room_bg).
    private byte[] resources(Proto req) {
        List<Background> all = CATALOGUE.stream()
                .filter(b -> req.num(10) == ROOM_BACKGROUND && b.category() == req.num(11)).toList();
        Proto page = req.msg(1);
        int from = page == null ? 0 : (int) Math.min(page.num(2), all.size());
        int limit = page == null || page.num(3) <= 0 ? 20 : (int) page.num(3);
        int to = Math.min(all.size(), from + limit);
        Proto rsp = new Proto().put(1, new Proto().put(1, all.size()).put(2, to).put(3, limit).put(4, to < all.size()));
        for (Background b : all.subList(from, to)) rsp.put(10, new Proto().put(4, roomBg(b)));
        return rsp.encode();
    }

    // RoomBackground: 1 asset {1 name, 2 brief, 10 thumb, 11 image (AssetInfo: 1 url)}, 3 id.
    private Proto roomBg(Background b) {
        Proto image = new Proto().put(1, image(b));
        return new Proto().put(1, new Proto().put(1, b.name()).put(10, image).put(11, image)).put(3, b.id());
    }

    // BatchGetBrgNobilityTagReq: 1 grd_ids (the backgrounds); Resp: 1 grd_tag (map id -> the nobility a noble one needs).
    private static byte[] nobilityTags(Proto req) {
        Proto rsp = new Proto();
        for (long id : Home.longs(req, 1)) {
            Background b = find(id);
            if (b != null && !b.nobility().isEmpty()) rsp.put(1, new Proto().put(1, id).put(2, b.nobility()));
        }
        return rsp.encode();
    }

    // SetRoomBackgroundReq: 1 roomId, 10 goodsId (the background); Rsp: empty. The owner or an admin sets an official
    // background, or a noble one the owner's nobility allows; the room's info carries its image (RoomInfo2 7 bg_img), answered and pushed as the other settings.
    private byte[] set(Proto req, long uid) throws Services.RpcError {
        Rooms.Room r = services.rooms.seatRoom(req.num(1));
        if (uid != r.owner && !r.admins.contains(uid)) throw new Services.RpcError(21004, "user " + uid + " does not manage room " + r.id);
        Background b = find(req.num(10));
        if (b == null) throw new Services.RpcError(3, "no room background " + req.num(10));
        if (b.category() != OFFICIAL && services.part(Gifts.class).nobility(r.owner) < Gifts.NOBLES.stream()
                .filter(n -> n.name().equals(b.nobility())).findFirst().orElseThrow().level()) throw new Services.RpcError(NOT_ALLOWED, "background " + b.id() + " needs the nobility " + b.nobility());
        r.background = b.id();
        r.bgImg = image(b);
        StandInServer.log("room " + r.id + " background is now " + b.id() + " " + r.bgImg);
        services.rooms.infoChangedOf(r);
        return new byte[0];
    }

    // GetUsingPrivilegeRsp of a room: 1 has_privilege, 2 using_privilege {4 roomBg}: its background, none before one is set.
    byte[] using(long roomId, long category) {
        Rooms.Room r = category == ROOM_BACKGROUND ? services.rooms.rooms.get(roomId) : null;
        Background b = r == null ? null : find(r.background);
        return b == null ? new byte[0] : new Proto().put(1, true).put(2, new Proto().put(4, roomBg(b))).encode();
    }

    private static Background find(long id) {
        return CATALOGUE.stream().filter(b -> b.id() == id).findFirst().orElse(null);
    }

    /** The background's picture, a plain colour PNG this server serves; its URL. */
    private String image(Background b) {
        BufferedImage img = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(b.rgb()));
        g.fillRect(0, 0, 90, 160);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return services.home.keep("room-bg/" + b.id() + ".png", out.toByteArray());
    }
}
