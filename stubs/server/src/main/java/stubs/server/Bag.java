/*
 * Stand-in for the app's server: its BagV2 methods, a user's bag of privileges (headwear, vehicles,
 * bubbles, mic apertures) and what of it is in use (a part of Services; see Services' comment).
 * Field numbers are those of the app's Wire classes (privilege.*). Nothing is ever paid here and
 * no code path grants a privilege free: a bag holds what a nobility bought with a test's credited
 * coins gave (its vehicle), else nothing.
 */
package stubs.server;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class Bag implements Services.Part {
    private static final long TARGET_TYPE_USER = 1, TARGET_TYPE_ROOM = 2;

    /** The bag's categories (privilege.v2.CategoryID) and their names. */
    private record Kind(long id, String name) {}

    private static final List<Kind> KINDS = List.of(
            new Kind(10, "Headwear"), new Kind(11, "Vehicle"), new Kind(12, "Bubble"), new Kind(13, "Mic aperture"));

    private static final long VEHICLE = 11, USING = 1, DISUSE = 2, SVGA = 5;

    /** An item of a bag: its bag id, category, resource id and name (its vehicle's animation an SVGA file served here). */
    private record Item(long bagId, long category, long resourceId, String name) {}

    private final Map<Long, List<Item>> bags = new ConcurrentHashMap<>();  // uid -> the bag's items
    private final Map<String, Long> using = new ConcurrentHashMap<>();     // uid:category -> the bag id in use
    private final AtomicLong bagIds = new AtomicLong(5000);

    private final Services services;

    Bag(Services services) {
        this.services = services;
    }

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        return switch (method) {
            case "BagV2.GetUsingPrivilege" -> req.num(1) == TARGET_TYPE_ROOM ? services.part(Backgrounds.class).using(req.num(2), req.num(3)) : usingPrivilege(req.num(2) == 0 ? caller.uid() : req.num(2));
            case "BagV2.BatchGetUsingPrivilege" -> batchUsing(req);
            case "BagV2.ListBagCategory" -> categories();
            case "BagV2.ListBagResource" -> page(req, caller.uid());
            case "BagV2.UseBagResource" -> use(req, caller.uid(), true);
            case "BagV2.DisuseBagResource" -> use(req, caller.uid(), false);
            default -> null;
        };
    }

    /** A nobility bought: its vehicle goes to the buyer's bag (once a vehicle of that name is held, no second). */
    void give(long uid, Gifts.Noble noble) {
        List<Item> bag = bags.computeIfAbsent(uid, u -> new CopyOnWriteArrayList<>());
        if (bag.stream().noneMatch(i -> i.name().equals(noble.vehicle()))) {
            bag.add(new Item(bagIds.incrementAndGet(), VEHICLE, 1100 + noble.level(), noble.vehicle()));
        }
    }

    /** UsingPrivilege of a user (2 vehicle), null when nothing is in use: what an entry into a room carries. */
    Proto usingOf(long uid) {
        Long bagId = using.get(uid + ":" + VEHICLE);
        Item item = bagId == null ? null : find(uid, bagId);
        return item == null ? null : new Proto().put(2, vehicle(item));
    }

    // GetUsingPrivilegeReq: 1 target_type, 2 target_id, 3 category_id; Rsp: 1 has_privilege, 2 using_privilege (a room's
    // background is the room's, Backgrounds).
    private byte[] usingPrivilege(long uid) {
        Proto privilege = usingOf(uid);
        return privilege == null ? new byte[0] : new Proto().put(1, true).put(2, privilege).encode();
    }

    // BatchGetUsingPrivilegeReq: 20 target_type, 21 target_ids; Rsp: 1 target_using_privileges (map uid -> UsingPrivilege).
    private byte[] batchUsing(Proto req) {
        Proto rsp = new Proto();
        for (long uid : Home.longs(req, 21)) {
            Proto privilege = usingOf(uid);
            if (privilege != null) rsp.put(1, new Proto().put(1, uid).put(2, privilege));
        }
        return rsp.encode();
    }

    // Vehicle: 1 asset {1 name, 10 image, 11 animation, 12 banner (AssetInfo: 1 url, 3 type)}, 3 id.
    private Proto vehicle(Item item) {
        String svga = services.home.keep("bag/" + item.name() + ".svga", item.name().getBytes());
        return new Proto().put(1, new Proto().put(1, item.name()).put(10, new Proto().put(1, svga).put(3, SVGA))
                .put(11, new Proto().put(1, svga).put(3, SVGA)).put(12, new Proto().put(1, svga).put(3, SVGA))).put(3, item.resourceId());
    }

    private Item find(long uid, long bagId) {
        return bags.getOrDefault(uid, List.of()).stream().filter(i -> i.bagId() == bagId).findFirst().orElse(null);
    }

    // ListBagCategoryRsp: 10 categories (BagCategory2: 1 category_id, 2 category (Category: 1 asset
    // (1 name), 3 target_type, 4 category_id)).
    private byte[] categories() {
        Proto rsp = new Proto();
        for (Kind k : KINDS) {
            Proto category = new Proto().put(1, new Proto().put(1, k.name())).put(3, TARGET_TYPE_USER).put(4, k.id());
            rsp.put(10, new Proto().put(1, k.id()).put(2, category));
        }
        return rsp.encode();
    }

    // ListBagResourceReq: 1 page, 10 category_id; Rsp: 1 page (1 total, 2 offset, 3 limit, 4 has_more), 10 bag_resources
    // (BagResource: 1 bag_id, 10 target_type, 11 target_id, 20 resource_id, 21 resource {2 vehicle}, 30 remain_num,
    // 40 category_id, 50 is_using): the caller's items of the category.
    private byte[] page(Proto req, long uid) {
        List<Item> items = bags.getOrDefault(uid, List.of()).stream().filter(i -> i.category() == req.num(10)).toList();
        Proto rsp = new Proto().put(1, new Proto().put(1, items.size()).put(2, items.size()).put(3, 20).put(4, false));
        for (Item i : items) {
            boolean inUse = Long.valueOf(i.bagId()).equals(using.get(uid + ":" + i.category()));
            rsp.put(10, new Proto().put(1, i.bagId()).put(10, TARGET_TYPE_USER).put(11, uid).put(20, i.resourceId())
                    .put(21, new Proto().put(2, vehicle(i))).put(30, 1).put(40, i.category()).put(50, inUse ? USING : DISUSE));
        }
        return rsp.encode();
    }

    // UseBagResourceReq / DisuseBagResourceReq: 1 bag_id, 10 category_id; Rsp: empty. An item of the caller's own bag is put
    // in use (in place of the category's item in use) or out of it.
    private byte[] use(Proto req, long uid, boolean on) throws Services.RpcError {
        Item item = find(uid, req.num(1));
        if (item == null) throw new Services.RpcError(80001, "bag item " + req.num(1) + " is not in your bag");
        if (on) using.put(uid + ":" + item.category(), item.bagId());
        else using.remove(uid + ":" + item.category(), item.bagId());
        StandInServer.log("uid " + uid + (on ? " uses " : " stops using ") + item.name());
        return new byte[0];
    }
}
