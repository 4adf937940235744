/*
 * Stand-in for the app's server: its gift, wallet and pay methods (a part of Services; see Services'
 * comment). The gift catalogue and the coin SKUs are short tables here; orders are kept in memory.
 * Nothing is ever paid on this machine: no purchase receipt is accepted and orders stay unpaid, so
 * balances stay 0 and whatever costs coins answers "balance not enough". Only a test's own code may
 * credit a user's coins (credit); a gift then debits its sender and adds to its receivers' income, a
 * nobility bought with them (the nobility web page's call) is kept with its end and fills its holder's bag.
 */
package stubs.server;

import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Gifts implements Services.Part {
    private final Services services;

    /** The part of the server started last (a test reaches it through [credit]). */
    private static volatile Gifts last;

    Gifts(Services services) {
        this.services = services;
        last = this;
    }

    private final Map<Long, Long> balances = new ConcurrentHashMap<>(); // uid -> gold coins
    private final Map<Long, Long> incomes = new ConcurrentHashMap<>();  // uid -> coins' worth of gifts received

    /** For a test's own code only (never the start, a setting or the server): credits a user's coins. */
    static void credit(long uid, long coins) {
        last.balances.merge(uid, coins, Long::sum);
    }

    /** A user's coins: what the wallet, a gift and a call read. */
    long balance(long uid) {
        return balances.getOrDefault(uid, 0L);
    }

    /** A minute of a call paid from the caller's coins. */
    void debit(long uid, long coins) {
        balances.merge(uid, -coins, Long::sum);
    }

    /** pbrevenue ErrCode.ERR_CODE_BALANCE_NOT_ENOUGH: the app's recharge guide. */
    static final long BALANCE_NOT_ENOUGH = 30001;

    /**
     * A gift of the catalogue: its tab, id, name, price in gold coins, effect (an SVGA file the server serves, or none) and
     * batch type (0 single, 1 also to all on mic, 2 also to all in the room).
     */
    private record Gift(String tab, long id, String name, int price, String svga, int batch) {}

    private static final long CATALOGUE_VERSION = 1, SCENE_ROOM = 1;
    private static final List<Gift> GIFTS = List.of(
            new Gift("Hot", 1001, "Rose", 10, "rose.svga", 2), new Gift("Hot", 1002, "Heart", 99, "", 1),
            new Gift("Hot", 1003, "Crown", 999, "", 0), new Gift("Lucky", 2001, "Clover", 20, "", 0));

    /** A coin SKU: its goods id, the coins it gives, its price in cents and the store's product id. */
    private record Sku(long goodsId, long coins, long cents, String product) {}

    private static final List<Sku> SKUS = List.of(
            new Sku(1, 600, 99, "coins_600"), new Sku(2, 3000, 499, "coins_3000"), new Sku(3, 6500, 999, "coins_6500"));

    private static final class Order {
        final long uid;
        final String checksum = UUID.randomUUID().toString();
        String state = "unpaid";

        Order(long uid) {
            this.uid = uid;
        }
    }

    /** An anchor's income gear: its conf id, its type (1 video call, 2 chat) and the coins it charges. */
    private record Gear(long confId, long type, long coins) {}

    private static final List<Gear> GEARS = List.of(new Gear(11, 1, 60), new Gear(12, 1, 120), new Gear(13, 1, 300),
            new Gear(21, 2, 10), new Gear(22, 2, 20), new Gear(23, 2, 50));

    private final Map<String, Long> selectedGears = new ConcurrentHashMap<>(); // uid:type -> conf id

    private final Map<String, Order> orders = new ConcurrentHashMap<>(); // order no -> order

    @Override
    public byte[] call(String method, Proto req, Services.Caller caller) throws Services.RpcError {
        return switch (method) {
            case "Gift.GetGiftPanel" -> giftPanel();
            case "Gift.SendGift" -> sendGift(req, caller);
            // GetBalanceResponse: 1 balances (1 currency_type 10 gold, 2 amount).
            case "Wallet.GetBalance" -> new Proto().put(1, new Proto().put(1, 10).put(2, balance(caller.uid()))).encode();
            case "Gift.ClaimGift" -> claim(req.str(1), caller);
            case "ChatImSvc.InviteSendGift" -> invite(req, caller);
            case "Anchor.GetIncomeGearList" -> gears(req, caller);
            case "Anchor.UpdateIncomeGearConf" -> selectGear(req, caller);
            case "Nobility.RechargeNobility" -> buyNobility(req, caller);
            case "Nobility.JudgeRenewalWin" -> renewal(caller);
            case "Spay.ListSku" -> listSku(req);
            case "Spay.CreateSpayOrder" -> createOrder(req, caller);
            case "Spay.PayCancel" -> cancel(req, caller);
            case "Spay.PayCallback" -> payCallback(req, caller);
            case "RechargeCtrlSvc.GetRechargeTypeCtrl" -> rechargeCtrl();
            // No user holds a nobility's room privileges (private room, no kick).
            case "Nobility.BatchGetUserPrivilege" -> new byte[0];
            default -> null;
        };
    }

    // GetGiftPanelRsp: 1 gift_tabs (GiftTab: 1 name, 3 gift_infos, 4 id), 2 version.
    private byte[] giftPanel() {
        Proto rsp = new Proto();
        Map<String, Proto> tabs = new java.util.LinkedHashMap<>();
        for (Gift g : GIFTS) {
            Proto tab = tabs.computeIfAbsent(g.tab(), t -> new Proto().put(1, t).put(4, tabs.size() + 1));
            tab.put(3, info(g));
        }
        tabs.values().forEach(t -> rsp.put(1, t));
        return rsp.put(2, CATALOGUE_VERSION).encode();
    }

    // GiftInfo: 1 id, 3 type (1 normal), 5 name {1 name}, 6 price {1 currency_type (10 gold), 2 price}, 7 assets {2 svga},
    // 10 batch_type.
    private Proto info(Gift g) {
        Proto info = new Proto().put(1, g.id()).put(3, 1).put(5, new Proto().put(1, g.name())).put(6, new Proto().put(1, 10).put(2, g.price()))
                .put(10, g.batch());
        return g.svga().isEmpty() ? info : info.put(7, new Proto().put(2, services.home.keep("gifts/" + g.svga(), g.svga().getBytes())));
    }

    /*
     * SendGiftReq: 1 gift id, 2 quantity, 3 scene (1 room), 5 batch_type, 6 receiver_uids, 7 room_id, 9 context. The
     * sender's coins pay price x quantity for each receiver, whose income gets as much. A batch send names no receivers:
     * they are the others on the room's seats (all on mic) or in the room (all in room). SendGiftRsp: 1 balances (1 currency
     * 10 gold, 2 amount), 10 combo_switch, 11 combo_interval_secs, 20 result {1 code}. A room's gift is pushed to its members.
     */
    private byte[] sendGift(Proto req, Services.Caller caller) throws Services.RpcError {
        loggedIn(caller);
        Gift gift = gift(req.num(1));
        long quantity = Math.max(1, req.num(2));
        List<Long> receivers = req.num(5) == 0 ? Relations.longs(req, 6) : batch(req.str(7), req.num(5), caller.uid());
        long cost = gift.price() * quantity * Math.max(1, receivers.size()), left;
        synchronized (balances) {
            long balance = balance(caller.uid());
            if (balance < cost) throw new Services.RpcError(BALANCE_NOT_ENOUGH, "balance " + balance + " is less than " + cost);
            balances.put(caller.uid(), left = balance - cost);
        }
        for (long r : receivers) incomes.merge(r, gift.price() * quantity, Long::sum);
        StandInServer.log("uid " + caller.uid() + " sends " + quantity + " x " + gift.name() + " to " + receivers + " in room '"
                + req.str(7) + "': balance " + left + ", incomes " + receivers.stream().map(r -> r + "=" + incomes.get(r)).toList());
        if (req.num(3) == SCENE_ROOM) pushGift(req, gift, quantity, receivers, caller.uid());
        return new Proto().put(1, new Proto().put(1, 10).put(2, left)).put(10, true).put(11, 3)
                .put(20, new Proto().put(1, 0)).encode();
    }

    /** A batch send's receivers: the users but the sender on the room's seats (type 1) or among its members (2). */
    private List<Long> batch(String roomId, long type, long sender) {
        Rooms.Room room = services.rooms.rooms.get(roomId.isEmpty() ? 0L : Long.parseLong(roomId));
        if (room == null) return List.of();
        return (type == 1 ? java.util.Arrays.stream(room.seats).boxed() : List.copyOf(room.members).stream()).filter(u -> u != 0L && u != sender).toList();
    }

    /** A gift sent in a chat (an IM gift message): its receiver and the income it brings, until claimed. */
    private record ChatGift(long to, long income) {}

    private final Map<String, ChatGift> chatGifts = new ConcurrentHashMap<>(); // seq id -> the gift not yet claimed

    private static final Pattern MESSAGE_DATA = Pattern.compile("\"message_pkg\"\\s*:\\s*\"api.darling.CustomMessageContent\",\\s*\"message_data\"\\s*:\\s*\"([^\"]*)\"");

    /*
     * An IM message sent from one user to another, as the IM encodes it ({"message_pkg", "message_data": Base64 of
     * CustomMessageContent}). A gift (CustomMessageContent 5 gift: 1 gift_info {1 id}, 2 quantity): the sender's coins pay
     * it and it is kept for its receiver under a new seq id, which the IM attaches to the message. Null: no gift.
     */
    String chatGift(long from, long to, String message) throws Services.RpcError {
        Matcher data = MESSAGE_DATA.matcher(message);
        if (!data.find()) return null;
        Proto gift = Proto.decode(Base64.getMimeDecoder().decode(data.group(1).replace("\\n", "").replace("\\u003d", "="))).msg(5);
        if (gift == null || gift.msg(1) == null) return null;
        Gift g = gift(gift.msg(1).num(1));
        long quantity = Math.max(1, gift.num(2)), cost = g.price() * quantity, left;
        synchronized (balances) {
            long balance = balance(from);
            if (balance < cost) throw new Services.RpcError(BALANCE_NOT_ENOUGH, "balance " + balance + " is less than " + cost);
            balances.put(from, left = balance - cost);
        }
        String seqId = UUID.randomUUID().toString();
        chatGifts.put(seqId, new ChatGift(to, cost));
        StandInServer.log("uid " + from + " sends " + quantity + " x " + g.name() + " to " + to + " in a chat: balance " + left + ", seq " + seqId);
        return seqId;
    }

    // ClaimGiftReq: 1 seq_id; Rsp: empty. A chat gift's receiver claims it once: its income goes to them.
    private byte[] claim(String seqId, Services.Caller caller) throws Services.RpcError {
        ChatGift gift = chatGifts.get(seqId);
        if (gift == null || gift.to() != caller.uid() || !chatGifts.remove(seqId, gift)) {
            throw new Services.RpcError(30005, "no gift " + seqId + " was sent to claim");
        }
        incomes.merge(caller.uid(), gift.income(), Long::sum);
        StandInServer.log("uid " + caller.uid() + " claims gift " + seqId + ": income " + incomes.get(caller.uid()));
        return new byte[0];
    }

    /*
     * To each member of the gift's room, pbrevenue.Notify {1 NotifySendGift: 1 seq_id, 2 gift_info, 3 quantity, 4 sender,
     * 5 receivers (UserInfo: 1 uid, 3 nickname), 6 time_sent, 8 batch_type, 10 context, 11 scene, 12 room_id}.
     */
    private void pushGift(Proto req, Gift gift, long quantity, List<Long> receivers, long sender) {
        Rooms.Room room = services.rooms.rooms.get(req.str(7).isEmpty() ? 0L : Long.parseLong(req.str(7)));
        if (room == null || services.gateway == null) return;
        Proto notify = new Proto().put(1, UUID.randomUUID().toString()).put(2, info(gift)).put(3, quantity).put(4, user(sender));
        for (long r : receivers) notify.put(5, user(r));
        notify.put(6, System.currentTimeMillis()).put(8, req.num(5));
        for (Object entry : req.fields.getOrDefault(9, List.of())) notify.putBytes(10, ((okio.ByteString) entry).toByteArray());
        notify.put(11, SCENE_ROOM).put(12, req.str(7));
        byte[] body = new Proto().put(1, notify).encode();
        for (long m : List.copyOf(room.members)) services.gateway.push(m, "pbrevenue.Notify", body, room.id);
    }

    /** A nobility level: its number, name, price in gold coins and the vehicle it puts in its holder's bag. */
    record Noble(int level, String name, long price, String vehicle) {}

    static final List<Noble> NOBLES = List.of(new Noble(1, "Knight", 300, "Horse"), new Noble(2, "Duke", 1000, "Carriage"),
            new Noble(3, "King", 3000, "Dragon"));

    /** A nobility held: its level and when it ends (ms). */
    private record Held(int level, long until) {}

    private final Map<Long, Held> nobilities = new ConcurrentHashMap<>(); // uid -> the nobility held

    /** A nobility's days left at which JudgeRenewalWin offers the renewal. */
    private static final int RENEWAL_DAYS = 3;

    /** The level of the user's nobility, 0 when none is held (or it has ended). */
    int nobility(long uid) {
        Held held = nobilities.get(uid);
        return held == null || held.until() < System.currentTimeMillis() ? 0 : held.level();
    }

    /*
     * RechargeNobilityReq: 1 level; Rsp: 1 privileges, 2 order_no. The caller's coins pay the level's price for the days the
     * system property stand-in.nobilityDays gives (default 30, read at each purchase), added to a nobility of that level
     * still held; the level's vehicle goes to the caller's bag.
     */
    private byte[] buyNobility(Proto req, Services.Caller caller) throws Services.RpcError {
        loggedIn(caller);
        Noble noble = NOBLES.stream().filter(n -> n.level() == req.num(1)).findFirst()
                .orElseThrow(() -> new Services.RpcError(50001, "no nobility level " + req.num(1)));
        long left, days = Long.getLong("stand-in.nobilityDays", 30);
        synchronized (balances) {
            long balance = balance(caller.uid());
            if (balance < noble.price()) throw new Services.RpcError(BALANCE_NOT_ENOUGH, "balance " + balance + " buys no nobility " + noble.name());
            balances.put(caller.uid(), left = balance - noble.price());
        }
        long from = nobility(caller.uid()) == noble.level() ? nobilities.get(caller.uid()).until() : System.currentTimeMillis();
        nobilities.put(caller.uid(), new Held(noble.level(), from + days * 86_400_000L));
        services.part(Bag.class).give(caller.uid(), noble);
        StandInServer.log("uid " + caller.uid() + " buys nobility " + noble.name() + " for " + days + " days: balance " + left);
        return new Proto().put(2, "NO" + UUID.randomUUID().toString().replace("-", "").substring(0, 16)).encode();
    }

    // JudgeRenewalWinResp: 1 isShow, 2 isEnoughCoin, 3 remainDay, 4 nobilityPic, 5 renewalDay, 6 level: shown for a nobility
    // with RENEWAL_DAYS days or fewer left.
    private byte[] renewal(Services.Caller caller) throws Services.RpcError {
        loggedIn(caller);
        int level = nobility(caller.uid());
        if (level == 0) return new byte[0];
        long remain = (nobilities.get(caller.uid()).until() - System.currentTimeMillis() + 86_399_999L) / 86_400_000L;
        if (remain > RENEWAL_DAYS) return new byte[0];
        return new Proto().put(1, true).put(2, balance(caller.uid()) >= NOBLES.get(level - 1).price()).put(3, remain)
                .put(5, Long.getLong("stand-in.nobilityDays", 30)).put(6, level).encode();
    }

    private Proto user(long uid) {
        Services.User u = services.users.get(uid);
        return new Proto().put(1, uid).put(3, u == null ? "" : u.nickname);
    }

    // InviteSendGiftReq: 1 invite_uid, 2 gift_id, 3 gift_count; Rsp: empty. The invited user is asked for a gift of the catalogue.
    private byte[] invite(Proto req, Services.Caller caller) throws Services.RpcError {
        loggedIn(caller);
        Gift gift = gift(req.num(2));
        if (!services.users.containsKey(req.num(1))) throw new Services.RpcError(10007, "no user " + req.num(1));
        StandInServer.log("uid " + caller.uid() + " asks uid " + req.num(1) + " for " + Math.max(1, req.num(3)) + " x " + gift.name());
        return new byte[0];
    }

    private static Gift gift(long id) throws Services.RpcError {
        return GIFTS.stream().filter(g -> g.id() == id).findFirst().orElseThrow(() -> new Services.RpcError(30000, "no gift " + id));
    }

    // GetIncomeGearListReq: 1 type; Rsp: 1 datas (1 conf_id, 2 amount), 2 selectID (the caller's choice, else the first).
    private byte[] gears(Proto req, Services.Caller caller) throws Services.RpcError {
        loggedIn(caller);
        Proto rsp = new Proto();
        GEARS.stream().filter(g -> g.type() == req.num(1)).forEach(g -> rsp.put(1, new Proto().put(1, g.confId()).put(2, g.coins())));
        long first = GEARS.stream().filter(g -> g.type() == req.num(1)).mapToLong(Gear::confId).findFirst().orElse(0);
        return rsp.put(2, selectedGears.getOrDefault(caller.uid() + ":" + req.num(1), first)).encode();
    }

    // UpdateIncomeGearConfReq: 1 conf_id; the caller's gear of that type. Rsp: 1 income (the gear's coins), 2 expire_time (none).
    private byte[] selectGear(Proto req, Services.Caller caller) throws Services.RpcError {
        loggedIn(caller);
        Gear gear = GEARS.stream().filter(g -> g.confId() == req.num(1)).findFirst()
                .orElseThrow(() -> new Services.RpcError(70001, "no income gear " + req.num(1)));
        selectedGears.put(caller.uid() + ":" + gear.type(), gear.confId());
        return new Proto().put(1, gear.coins()).encode();
    }

    // GetRechargeTypeCtrlRsp: 1 retainPicUrl, 2 retainVideoUrl, 3 thirdSkuList, 4 jumpUrl. No third-party SKU list: the
    // app lists the store's SKUs; the recharge window's retention picture (offered when it is closed) is a plain PNG served here.
    private byte[] rechargeCtrl() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return new Proto().put(1, services.home.keep("recharge/retain.png", png.toByteArray())).encode();
    }

    // ListSkuReq: 1 client_type (1 android, 2 web). ListSkuRsp: 1 list (Goods: 1 goods_id, 3 amount, 6 desc, 8 price,
    // 9 unit_str, 12 items (PayItem: 1 item_id, 2 sku, 3 price, 7 pay_info {1 pay_type})).
    private static byte[] listSku(Proto req) {
        Proto rsp = new Proto();
        if (req.num(1) != 1) return rsp.encode(); // no web (third-party) SKUs are offered
        for (Sku s : SKUS) {
            Proto item = new Proto().put(1, s.goodsId()).put(2, s.product()).put(3, s.cents())
                    .put(7, new Proto().put(1, "google_play").put(4, "Google Play"));
            Proto goods = new Proto().put(1, s.goodsId()).put(3, s.coins()).put(6, s.coins() + " coins")
                    .put(8, s.cents()).put(9, "$").put(12, item);
            // The largest goods may also be paid through the pay SDK's own pages (PaySdk).
            if (s.goodsId() == PaySdk.GOODS) goods.put(12, PaySdk.item(s.goodsId(), s.product(), s.cents()));
            rsp.put(1, goods);
        }
        return rsp.encode();
    }

    // CreateSpayOrderReq: 1 item_id, 2 num. Rsp: 1 checksum, 2 order_info (1 order_no, 3 pay_amount, 4 unit_str,
    // 6 pay_type, 7 item, 8 num), 3 google_play_result (present: the store's purchase runs next).
    private byte[] createOrder(Proto req, Services.Caller caller) throws Services.RpcError {
        loggedIn(caller);
        long itemId = req.num(1);
        boolean paySdk = itemId == PaySdk.ITEM;
        Sku sku = SKUS.stream().filter(s -> s.goodsId() == (paySdk ? PaySdk.GOODS : itemId)).findFirst()
                .orElseThrow(() -> new Services.RpcError(60001, "no sku item " + req.num(1)));
        int num = (int) Math.max(1, req.num(2));
        String no = "SO" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Order order = new Order(caller.uid());
        orders.put(no, order);
        StandInServer.log("order " + no + " of uid " + caller.uid() + ": " + num + " x " + sku.product() + ", unpaid");
        Proto item = paySdk ? PaySdk.item(sku.goodsId(), sku.product(), sku.cents()) : new Proto().put(1, sku.goodsId())
                .put(2, sku.product()).put(3, sku.cents()).put(7, new Proto().put(1, "google_play"));
        String payType = paySdk ? PaySdk.PAY_TYPE : "google_play";
        Proto info = new Proto().put(1, no).put(3, sku.cents() * num).put(4, "$").put(6, payType).put(7, item).put(8, num);
        // 3 google_play_result (the store's purchase runs next), or 4 third_party_result {1 pay_type, 2 jump_type 0
        // native}: the pay SDK's pages take the order.
        return new Proto().put(1, order.checksum).put(2, info).put(paySdk ? 4 : 3, paySdk ? new Proto().put(1, payType) : new Proto()).encode();
    }

    // PayCancelReq: 1 order_no, 2 checksum, 3 reason. An unpaid order of the caller is cancelled.
    private byte[] cancel(Proto req, Services.Caller caller) throws Services.RpcError {
        Order order = order(req.str(1), req.str(2), caller);
        if (!order.state.equals("unpaid")) throw new Services.RpcError(60004, "order " + req.str(1) + " is " + order.state);
        order.state = "cancelled";
        StandInServer.log("order " + req.str(1) + " cancelled: " + req.str(3));
        return new byte[0];
    }

    // PayCallbackReq: 1 google_play_receipt, 2 checksum, 3 order_no. No store can verify a receipt here: the order stays unpaid.
    private byte[] payCallback(Proto req, Services.Caller caller) throws Services.RpcError {
        order(req.str(3), req.str(2), caller);
        throw new Services.RpcError(60003, "the purchase of order " + req.str(3) + " is not verified");
    }

    private Order order(String no, String checksum, Services.Caller caller) throws Services.RpcError {
        Order order = orders.get(no);
        if (order == null || order.uid != caller.uid() || !order.checksum.equals(checksum)) {
            throw new Services.RpcError(60002, "no order " + no);
        }
        return order;
    }

    private static void loggedIn(Services.Caller caller) throws Services.RpcError {
        if (caller.uid() == 0L) throw new Services.RpcError(10006, "not logged in");
    }
}
