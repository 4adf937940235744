/*
 * Stand-in for the app's server: its BagV2 methods, a user's bag of privileges (headwear, vehicles,
 * bubbles, mic apertures) and what of it is in use (a part of Services; see Services' comment).
 * Field numbers are those of the app's Wire classes (privilege.*). Nothing is ever paid here and
 * no code path grants a privilege free, so a bag holds only what the server gave: nothing.
 */
package stubs.server;

import java.util.List;

final class Bag implements Services.Part {
    private static final long TARGET_TYPE_USER = 1, TARGET_TYPE_ROOM = 2;

    /** The bag's categories (privilege.v2.CategoryID) and their names. */
    private record Kind(long id, String name) {}

    private static final List<Kind> KINDS = List.of(
            new Kind(10, "Headwear"), new Kind(11, "Vehicle"), new Kind(12, "Bubble"), new Kind(13, "Mic aperture"));

    private final Services services;

    Bag(Services services) {
        this.services = services;
    }

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        return switch (method) {
            case "BagV2.GetUsingPrivilege" -> req.num(1) == TARGET_TYPE_ROOM ? services.part(Backgrounds.class).using(req.num(2), req.num(3)) : usingPrivilege();
            // BatchGetUsingPrivilegeRsp: 1 target_using_privileges (map uid -> UsingPrivilege): the
            // users with a privilege in use; nobody holds one.
            case "BagV2.BatchGetUsingPrivilege" -> new byte[0];
            case "BagV2.ListBagCategory" -> categories();
            case "BagV2.ListBagResource" -> emptyPage();
            case "BagV2.UseBagResource", "BagV2.DisuseBagResource" -> refuse(req);
            default -> null;
        };
    }

    // GetUsingPrivilegeReq: 1 target_type, 2 target_id, 3 category_id; Rsp: 1 has_privilege, 2
    // using_privilege. Only an item of a bag can be put in use, and every bag is empty: none in use (a room's
    // background is the room's, Backgrounds).
    private static byte[] usingPrivilege() {
        return new byte[0];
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

    // ListBagResourceReq: 1 page, 10 category_id; Rsp: 1 page (1 total, 2 offset, 3 limit, 4 has_more),
    // 10 bag_resources: the caller's bag holds nothing of any category.
    private static byte[] emptyPage() {
        return new Proto().put(1, new Proto()).encode();
    }

    // UseBagResourceReq / DisuseBagResourceReq: 1 bag_id, 10 category_id; Rsp: empty. Only an item of
    // the caller's own bag can be put in use or out of it, and the bag is empty.
    private static byte[] refuse(Proto req) throws Services.RpcError {
        throw new Services.RpcError(80001, "bag item " + req.num(1) + " is not in your bag");
    }
}
