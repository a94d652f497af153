/*
 * Stand-in API server (test stand-in, not the real service): the "mine" area — user centre and
 * counters, coupons (my coupons, the centre, receiving once, expiring soon), addresses, messages
 * and arrival notices, leave-messages, wanted goods, points (integral mall, cart, exchange
 * orders, ledger; points never go below zero), daily sign-in, luck draw, balance and recharge.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class MineApi extends Api {
    private final Random random = new Random(7); // fixed seed: the same draws on every run

    MineApi(StandInServer server) {
        super(server);
    }

    @Override
    void routes(Map<String, StandInServer.Handler> m) {
        m.put(P + "Img/GerPerModult", this::person);
        m.put(P + "Users/GetUserCenter", this::userCenter);
        m.put(P + "Coupon/GetXFCoupon", this::expiringCoupons);
        m.put(P + "Coupon/CouponList", this::myCoupons);
        m.put(P + "Coupon/CouponRedemptionCentre", this::couponCentre);
        m.put(P + "Coupon/GetCoupon", this::receiveCoupon);
        m.put(P + "Address/GetUserAddress", this::addresses);
        m.put(P + "Address/UpdateUserAddress", this::saveAddress);
        m.put(P + "Goods/GoodsArrivalQuery", this::notices);
        m.put(P + "Messageboard/GetMessageList", this::leaveMessages);
        m.put(P + "Messageboard/AddMessageBoard", this::addLeaveMessage);
        m.put(P + "Goods/QueryReply", this::wanted);
        m.put(P + "Goods/InsertReply", this::addWanted);
        m.put(P + "IntegralStore/IntegralFloor", this::integralFloor);
        m.put(P + "IntegralStore/IntegralGoods", this::integralGoods);
        m.put(P + "IntegralStore/IntegralCart", this::integralCart);
        m.put(P + "IntegralStore/SettleAccounts", this::exchange);
        m.put(P + "IntegralStore/IntegralCenter", this::integralCenter);
        m.put(P + "SignIn/SingInCalendar", this::sign);
        m.put(P + "Lottery/LotteryCount", r -> ok("查询成功").put("Source", me(r).path("_lottery").asInt()));
        m.put(P + "Lottery/LotteryHisPre", r -> lotteryList(st.t("lotteryRecords")));
        m.put(P + "Lottery/LotteryRecord", r -> lotteryList(st.where("lotteryRecords", "UserId", me(r).path("UserId").asText())));
        m.put(P + "LuckyDraw/GetUserLuckyDraw", this::lotteryRules);
        m.put(P + "Prize/PrizeOnly", this::prize);
        m.put(P + "Lottery/Lottery", this::draw);
        m.put(P + "Member/GetUserCouponAmountHis", this::balance);
        m.put(P + "Recharge/RechargeOptions", r -> list("list", pubAll(st.t("rechargeOptions"))));
        m.put(P + "Recharge/RechargeType", this::rechargeTypes);
        m.put(P + "Recharge/RechargeAppPayAlipay", this::recharge);
        m.put(P + "Recharge/RechargeRecord", this::rechargeRecords);
    }

    // ---------------------------------------------------------------- user centre

    /** The caller's unused, unexpired coupons (template joined). */
    private List<ObjectNode> liveCoupons(String uid) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode uc : st.where("userCoupons", "UserId", uid)) {
            ObjectNode c = coupon(uc);
            if (!uc.path("_used").asBoolean() && !OrderApi.expired(c)) out.add(c);
        }
        return out;
    }

    private ObjectNode coupon(ObjectNode uc) {
        ObjectNode c = pub(st.find("coupons", "CouponCode", s(uc, "CouponCode")));
        return c.put("UserCouponId", s(uc, "UserCouponId")).put("UserId", s(uc, "UserId"));
    }

    private Object person(Req r) {
        ObjectNode u = me(r);
        ObjectNode item = obj().put("Point", u.path("Point").asInt()).put("Amount", Store.money(u.path("Amount").asDouble()))
                .put("BusinessName", s(u, "BusinessName")).put("Img_Url", s(u, "Img_Url")).put("UserName", s(u, "UserName"));
        return list("list", OrderApi.one(item)).put("couponnum", liveCoupons(s(u, "UserId")).size());
    }

    /** Message counters, open-order counters per kind, free-postage amount, certificates, sales contacts. */
    private Object userCenter(Req r) {
        ObjectNode u = me(r);
        String uid = s(u, "UserId");
        int xtxx = st.where("articles", "category", "34").size(), xpxx = st.where("articles", "category", "418").size();
        int sjtz = st.where("articles", "category", "417").size();
        int yhcx = notices(uid, "促销信息").size(), ddxx = notices(uid, "订单信息").size(), qhdh = notices(uid, "缺货到货").size();
        ObjectNode o = ok("查询成功").put("ztz", xtxx + xpxx + sjtz + yhcx + ddxx + qhdh).put("xtxx", xtxx).put("yhcx", yhcx)
                .put("ddxx", ddxx).put("qhdh", qhdh).put("xpxx", xpxx).put("sjtz", sjtz);
        ArrayNode num = o.putArray("orderNum");
        String[][] states = {{"1", "待付款"}, {"2", "待发货"}, {"6", "待收货"}};
        for (String kind : new String[] {"普通", "拼团"}) {
            for (String[] sname : states) {
                int n = 0;
                for (ObjectNode ord : st.ordersOf(uid)) {
                    boolean group = s(ord, "_type").equals("拼团");
                    if (group == kind.equals("拼团") && s(ord, "Status").equals(sname[0])) n++;
                }
                num.addObject().put("OrderType", kind).put("StatusName", sname[1]).put("OrderNum", n);
            }
        }
        int open = 0;
        for (ObjectNode d : st.where("djcOrders", "UserId", uid)) if (!OrderApi.djcState(d).equals("5")) open++;
        num.addObject().put("OrderType", "集采").put("StatusName", "未完成").put("OrderNum", open);
        ObjectNode ul = o.putArray("Ulist").addObject().put("xzAmount", s(u, "xzAmount"));
        ArrayNode certs = ul.putArray("Certificates");
        for (ObjectNode c : st.where("certificates", "UserId", uid)) {
            certs.addObject().put("CertificateName", s(c, "CertificateName")).put("ExpiryDate", s(c, "ExpiryDate"));
        }
        ul.set("BindSales", u.path("_bindSales").deepCopy());
        return o;
    }

    // ---------------------------------------------------------------- coupons

    /** res = the caller's coupons expiring within 7 days. */
    private Object expiringCoupons(Req r) {
        String soon = Store.date(7) + " 23:59:59";
        int n = 0;
        for (ObjectNode c : liveCoupons(me(r).path("UserId").asText())) if (s(c, "EndTime").compareTo(soon) <= 0) n++;
        return ok("查询成功").put("res", n).put("tips", n > 0 ? "您有" + n + "张优惠券即将过期" : "");
    }

    /** enable 0 = unused, 2 = used, 1 = expired. */
    private Object myCoupons(Req r) {
        String uid = me(r).path("UserId").asText(), enable = r.s("enable");
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode uc : st.where("userCoupons", "UserId", uid)) {
            ObjectNode c = coupon(uc);
            String state = uc.path("_used").asBoolean() ? "2" : OrderApi.expired(c) ? "1" : "0";
            if (state.equals(enable.isEmpty() ? "0" : enable)) rows.add(c);
        }
        return list("list", page(rows, r));
    }

    private boolean holds(String uid, String code) {
        for (ObjectNode uc : st.where("userCoupons", "UserId", uid)) if (code.equals(s(uc, "CouponCode"))) return true;
        return false;
    }

    /** The centre's live coupons; UserId is the caller's id once received. */
    private Object couponCentre(Req r) {
        String uid = me(r).path("UserId").asText();
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode c : st.t("coupons")) {
            if (!c.path("_center").asBoolean() || OrderApi.expired(c)) continue;
            rows.add(pub(c).put("UserId", holds(uid, s(c, "CouponCode")) ? uid : ""));
        }
        return list("list", page(rows, r));
    }

    /** A coupon is received once, while the centre has some left. */
    private Object receiveCoupon(Req r) {
        String uid = me(r).path("UserId").asText();
        ObjectNode c = st.find("coupons", "CouponCode", r.s("couponCode"));
        if (c == null || !c.path("_center").asBoolean() || OrderApi.expired(c)) throw new Store.Fail("优惠券不存在或已过期");
        if (holds(uid, s(c, "CouponCode"))) throw new Store.Fail("您已领取过该优惠券");
        int left = (int) Store.num(c.get("CouponsNumber"));
        if (left <= 0) throw new Store.Fail("优惠券已领完");
        c.put("CouponsNumber", String.valueOf(left - 1));
        st.add("userCoupons").put("UserCouponId", "UC" + st.nextId()).put("CouponCode", s(c, "CouponCode")).put("UserId", uid).put("_used", false);
        return ok("领取成功");
    }

    // ---------------------------------------------------------------- addresses

    private Object addresses(Req r) {
        List<ObjectNode> rows = pubAll(st.where("addresses", "UserId", me(r).path("UserId").asText()));
        rows.sort(Comparator.comparing((ObjectNode a) -> s(a, "IsDefault")).reversed());
        return list("list", rows);
    }

    /** id "0" creates; a default address clears the caller's other defaults. */
    private Object saveAddress(Req r) {
        String uid = me(r).path("UserId").asText(), id = r.s("id");
        if (r.s("acceptName").trim().isEmpty()) throw new Store.Fail("请填写收货人");
        if (!r.s("telphone").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) throw new Store.Fail("请填写正确的联系电话");
        if (r.s("address").trim().isEmpty()) throw new Store.Fail("请填写详细地址");
        ObjectNode a;
        if (id.isEmpty() || id.equals("0")) {
            a = st.add("addresses").put("Id", st.nextId()).put("UserId", uid);
        } else {
            a = st.find("addresses", "Id", id);
            if (a == null || !uid.equals(s(a, "UserId"))) throw new Store.Fail("地址不存在");
        }
        List<ObjectNode> mine = st.where("addresses", "UserId", uid);
        boolean def = r.s("isDefault").equals("1") || mine.size() == 1;
        if (def) for (ObjectNode other : mine) other.put("IsDefault", "0");
        a.put("Accept_Name", r.s("acceptName")).put("Telphone", r.s("telphone")).put("Prefecture", r.s("prefecture"))
                .put("City", r.s("city")).put("Province", r.s("province")).put("UserAddress", r.s("address")).put("IsDefault", def ? "1" : "0");
        return ok(id.isEmpty() || id.equals("0") ? "添加成功" : "修改成功");
    }

    // ---------------------------------------------------------------- messages

    /** Notices of a kind for the caller; 缺货到货 are the caller's arrival requests. */
    private List<ObjectNode> notices(String uid, String judgment) {
        List<ObjectNode> rows = new ArrayList<>();
        if (judgment.equals("缺货到货")) {
            for (ObjectNode a : st.where("arrivals", "UserId", uid)) {
                ObjectNode g = st.goods(s(a, "Article_Id"));
                boolean in = Store.num(g.get("Stock_Quantity")) > 0;
                rows.add(obj().put("Id", s(a, "Id")).put("PromName", "缺货到货")
                        .put("Content", s(g, "Sub_Title") + (in ? "已到货，欢迎采购" : "（" + s(a, "mold") + "）已登记，到货后通知您"))
                        .put("Remak", s(g, "Drug_Spec")).put("NewTime", s(a, "NewTime")).put("StartTime", s(a, "NewTime"))
                        .put("EndTime", "").put("JumpTarget", in ? 2 : 0).put("JumpIdentification", in ? s(g, "Article_Id") : ""));
            }
            return rows;
        }
        for (ObjectNode n : st.where("notices", "judgment", judgment)) {
            if (s(n, "UserId").isEmpty() || s(n, "UserId").equals(uid)) rows.add(pub(n));
        }
        rows.sort(Comparator.comparing((ObjectNode n) -> s(n, "NewTime")).reversed());
        return rows;
    }

    private Object notices(Req r) {
        return list("list", page(notices(me(r).path("UserId").asText(), r.s("judgment")), r));
    }

    private Object leaveMessages(Req r) {
        List<ObjectNode> rows = pubAll(st.where("leaveMessages", "UserId", me(r).path("UserId").asText()));
        rows.sort(Comparator.comparing((ObjectNode n) -> s(n, "sb_time")).reversed());
        return list("lists", page(rows, r));
    }

    private Object addLeaveMessage(Req r) {
        String uid = me(r).path("UserId").asText();
        if (r.s("content").trim().isEmpty()) throw new Store.Fail("请输入留言内容");
        st.add("leaveMessages").put("UserId", uid).put("type", r.s("type").isEmpty() ? "意见建议" : r.s("type"))
                .put("sb_time", Store.now()).put("content", r.s("content")).put("reply", "").put("judge", "未回复");
        return ok("留言成功");
    }

    private Object wanted(Req r) {
        List<ObjectNode> rows = pubAll(st.where("wanted", "UserId", me(r).path("UserId").asText()));
        rows.sort(Comparator.comparing((ObjectNode n) -> s(n, "RecordDate")).reversed());
        ObjectNode o = ok("查询成功");
        o.putObject("requrementList").putArray("Requrements").addAll(page(rows, r));
        return o;
    }

    private Object addWanted(Req r) {
        String uid = me(r).path("UserId").asText();
        if (r.s("productName", "buyGoods").trim().isEmpty()) throw new Store.Fail("请填写求购商品");
        if (!r.s("buyTel").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) throw new Store.Fail("请填写正确的联系电话");
        st.add("wanted").put("UserId", uid).put("BuyName", r.s("buyName")).put("BuyTel", r.s("buyTel")).put("RecordDate", Store.now())
                .put("BuyGoods", r.s("buyGoods")).put("ProductName", r.s("productName")).put("BuySpec", r.s("buySpec"))
                .put("BuyPrice", r.s("buyPrice").isEmpty() ? "0" : r.s("buyPrice")).put("BuyNumber", r.s("buyNumber"))
                .put("Message", r.s("message"));
        return ok("提交成功");
    }

    // ---------------------------------------------------------------- points

    /** Changes the caller's points with a ledger row; never below zero. */
    private void points(ObjectNode u, int delta, String remark) {
        int now = u.path("Point").asInt();
        if (now + delta < 0) throw new Store.Fail("积分不足");
        u.put("Point", now + delta);
        st.add("pointLedger").put("id", "L" + st.nextId()).put("UserId", s(u, "UserId")).put("rq", Store.date(0))
                .put("ontime", Store.now()).put("lcjf", delta).put("beizhu", remark);
    }

    /** Floors (tab names) when flootType is empty, else that floor's goods. */
    private Object integralFloor(Req r) {
        String floor = r.s("flootType");
        if (floor.isEmpty()) {
            Set<String> seen = new HashSet<>();
            List<ObjectNode> rows = new ArrayList<>();
            for (JsonNode g : st.t("integralGoods")) if (seen.add(s(g, "floottype"))) rows.add(obj().put("FloorType", s(g, "floottype")));
            return list("list", rows);
        }
        List<ObjectNode> goods = new ArrayList<>();
        for (ObjectNode g : st.where("integralGoods", "floottype", floor)) {
            goods.add(obj().put("ArticleId", s(g, "goodsid")).put("SubTitle", s(g, "goodsname")).put("DrugSpec", s(g, "drug_spec"))
                    .put("Quantity", s(g, "quantity")).put("Price", s(g, "price")).put("Integral", s(g, "integral")).put("ImgUrl", s(g, "img_url")));
        }
        return wrapped("list", "FloorDetail", page(goods, r));
    }

    private ObjectNode jfGoods(String id) {
        ObjectNode g = st.find("integralGoods", "goodsid", id);
        if (g == null) throw new Store.Fail("礼品不存在");
        return g;
    }

    private Object integralGoods(Req r) {
        ObjectNode o = ok("查询成功");
        o.putArray("data").add(pub(jfGoods(r.s("goodsId"))));
        return o;
    }

    private ObjectNode jfLine(String uid, String goodsId) {
        for (ObjectNode l : st.where("integralCart", "UserId", uid)) if (goodsId.equals(s(l, "goodsid"))) return l;
        return null;
    }

    /** type addgwc / getGwc / changeNum / delGoods. */
    private Object integralCart(Req r) {
        String uid = me(r).path("UserId").asText(), type = r.s("type");
        if (type.equals("getGwc")) {
            ObjectNode o = ok("查询成功");
            ArrayNode data = o.putArray("data");
            for (ObjectNode l : st.where("integralCart", "UserId", uid)) {
                ObjectNode g = jfGoods(s(l, "goodsid"));
                data.addObject().put("url", s(g, "img_url")).put("name", s(g, "goodsname")).put("goodsid", s(g, "goodsid"))
                        .put("shl", s(l, "shl")).put("kc", s(g, "quantity")).put("point", s(g, "integral"));
            }
            return o;
        }
        ObjectNode g = jfGoods(r.s("goodsId"));
        ObjectNode l = jfLine(uid, s(g, "goodsid"));
        int num = r.i(0, "num");
        if (type.equals("delGoods") || type.equals("changeNum") && num <= 0) {
            if (l != null) st.remove("integralCart", l);
            return ok("删除成功");
        }
        int total = type.equals("addgwc") ? num + (l == null ? 0 : l.path("shl").asInt()) : num;
        if (num <= 0) throw new Store.Fail("请输入兑换数量");
        if (total > g.path("quantity").asInt()) throw new Store.Fail("礼品库存不足");
        if (l == null) l = st.add("integralCart").put("UserId", uid).put("goodsid", s(g, "goodsid"));
        l.put("shl", total);
        ObjectNode o = ok(type.equals("addgwc") ? "加入成功" : "修改成功");
        o.putArray("data").addObject().put("message", s(o, "message"));
        return o;
    }

    /**
     * Exchange the named gifts: points down, stock down, an exchange order. The cart sends its
     * checked lines (their quantities count); a gift's "exchange now" sends one id with num and
     * total = num x its points after adding num to the cart, so only num is taken from that line.
     */
    private Object exchange(Req r) {
        ObjectNode u = me(r);
        String uid = s(u, "UserId");
        List<String> ids = split(r.s("goodsid"));
        if (ids.isEmpty()) throw new Store.Fail("请选择礼品");
        int total = 0, count = 0;
        List<ObjectNode> lines = new ArrayList<>();
        for (String id : ids) {
            ObjectNode g = jfGoods(id);
            ObjectNode l = jfLine(uid, id);
            int num = Math.max(1, r.i(1, "num"));
            boolean now = ids.size() == 1 && r.i(-1, "total") == num * g.path("integral").asInt();
            int qty = l != null && !now ? l.path("shl").asInt() : num;
            if (qty > g.path("quantity").asInt()) throw new Store.Fail(s(g, "goodsname") + "库存不足");
            total += qty * g.path("integral").asInt();
            count += qty;
            lines.add(obj().put("goodsid", id).put("goodsname", s(g, "goodsname")).put("jf", g.path("integral").asInt())
                    .put("shl", qty).put("dw", s(g, "package_unit")).put("url", s(g, "img_url")));
        }
        String djbh = "JD" + Store.fmt("yyyyMMdd", new Date()) + st.nextId();
        points(u, -total, "积分兑换 " + djbh);
        for (ObjectNode line : lines) {
            ObjectNode g = jfGoods(s(line, "goodsid"));
            g.put("quantity", g.path("quantity").asInt() - line.path("shl").asInt());
            ObjectNode l = jfLine(uid, s(line, "goodsid"));
            int left = l == null ? 0 : l.path("shl").asInt() - line.path("shl").asInt();
            if (left > 0) l.put("shl", left);
            else if (l != null) st.remove("integralCart", l);
        }
        ObjectNode order = st.add("integralOrders").put("djbh", djbh).put("UserId", uid).put("rq", Store.date(0)).put("ontime", Store.now())
                .put("zt", "待发货").put("shl", count).put("totaljf", total);
        order.putArray("lines").addAll(lines);
        return ok("兑换成功").put("msg", "兑换成功，消耗" + total + "积分").put("djbh", djbh);
    }

    /** type getDD (exchange orders) / ddmx (one order's lines) / getJFLS (points ledger). */
    private Object integralCenter(Req r) {
        String uid = me(r).path("UserId").asText(), type = r.s("type");
        ObjectNode o = ok("查询成功");
        ArrayNode data = o.putArray("data");
        if (type.equals("ddmx")) {
            ObjectNode order = st.find("integralOrders", "djbh", r.s("djbh"));
            if (order == null || !uid.equals(s(order, "UserId"))) throw new Store.Fail("订单不存在");
            data.addAll((ArrayNode) order.get("lines"));
            return o;
        }
        String table = type.equals("getJFLS") ? "pointLedger" : "integralOrders";
        List<ObjectNode> rows = pubAll(st.where(table, "UserId", uid));
        rows.sort(Comparator.comparing((ObjectNode n) -> s(n, "ontime")).reversed());
        for (ObjectNode row : page(rows, r)) {
            row.remove("lines");
            data.add(row);
        }
        return o;
    }

    // ---------------------------------------------------------------- sign-in

    private boolean signed(String uid, String date) {
        for (ObjectNode d : st.where("signDays", "UserId", uid)) if (date.equals(s(d, "date"))) return true;
        return false;
    }

    /** Consecutive signed days up to today (or up to yesterday while today is still open). */
    private int streak(String uid) {
        int start = signed(uid, Store.date(0)) ? 0 : -1, n = 0;
        while (signed(uid, Store.date(start - n))) n++;
        return n;
    }

    /** type RecordSign (state, last 7 days, history) / ReturnSign (sign today, points) / Rule. */
    private Object sign(Req r) {
        ObjectNode u = me(r);
        String uid = s(u, "UserId"), type = r.s("type");
        ObjectNode rule = st.rec("signRule");
        int reward = rule.path("reward").asInt();
        if (type.equals("Rule")) {
            ObjectNode o = ok("查询成功");
            o.putArray("data").addObject().put("Content", encode(s(rule, "Content")));
            return o;
        }
        if (type.equals("ReturnSign")) {
            if (signed(uid, Store.date(0))) throw new Store.Fail("今天已签到");
            st.add("signDays").put("UserId", uid).put("date", Store.date(0));
            points(u, reward, "每日签到");
            ObjectNode o = ok("签到成功，获得" + reward + "积分");
            o.putArray("data").addObject().put("RewardForm", "积分").put("days", String.valueOf(streak(uid)))
                    .put("dayCont", String.valueOf(st.where("signDays", "UserId", uid).size())).put("reward", reward);
            return o;
        }
        ObjectNode o = ok("查询成功");
        ObjectNode d = o.putObject("data").put("is_sign", signed(uid, Store.date(0)) ? "True" : "False")
                .put("even_sign_num", String.valueOf(streak(uid))).put("cumulative_sign", String.valueOf(st.where("signDays", "UserId", uid).size()));
        d.putArray("gifts").addObject().put("name", "积分").put("reward", String.valueOf(reward));
        ArrayNode dates = d.putArray("dates"); // the last six days, today, then the cell that shows the lottery count
        for (int i = -6; i <= 1; i++) dates.addObject().put("time", Store.date(i) + " 00:00:00").put("is_sign", signed(uid, Store.date(i)));
        ArrayNode history = d.putArray("history"); // newest first: the app puts a new sign-in on top
        List<ObjectNode> ledger = st.where("pointLedger", "UserId", uid);
        ledger.sort(Comparator.comparing((ObjectNode n) -> s(n, "ontime")).reversed());
        for (ObjectNode l : ledger) {
            if (!s(l, "beizhu").equals("每日签到")) continue;
            history.addObject().put("date", s(l, "rq")).put("time", s(l, "ontime")).put("from", "每日签到").put("reward", s(l, "lcjf"));
        }
        return o;
    }

    // ---------------------------------------------------------------- luck draw

    private static Object lotteryList(Iterable<? extends JsonNode> rows) {
        List<ObjectNode> out = pubAll(rows);
        out.sort(Comparator.comparing((ObjectNode n) -> s(n, "LuckyTime1")).reversed());
        ObjectNode o = ok("查询成功");
        o.putArray("Source").addAll(out);
        return o;
    }

    private Object lotteryRules(Req r) {
        ObjectNode lot = st.rec("lottery");
        ObjectNode src = obj().put("Information", s(lot, "Information"));
        int i = 1;
        for (JsonNode p : lot.path("prizes")) src.put("Prize" + i++, s(p, "code"));
        ObjectNode o = ok("查询成功");
        o.set("Source", src);
        return o;
    }

    private ObjectNode prizeOf(String code) {
        for (JsonNode p : st.rec("lottery").path("prizes")) if (s(p, "code").equals(code)) return (ObjectNode) p;
        throw new Store.Fail("奖品不存在");
    }

    private Object prize(Req r) {
        ObjectNode p = prizeOf(r.s("code"));
        ObjectNode o = ok("查询成功");
        o.putObject("Source").put("PrizeName", s(p, "PrizeName")).put("ImgUrl", s(p, "ImgUrl"));
        return o;
    }

    /** One draw: a chance used, a random prize recorded and granted (points or a coupon). */
    private Object draw(Req r) {
        ObjectNode u = me(r);
        int left = u.path("_lottery").asInt();
        if (left <= 0) throw new Store.Fail("抽奖次数已用完");
        u.put("_lottery", left - 1);
        JsonNode prizes = st.rec("lottery").path("prizes");
        // nextInt(8) answers the same first value for every small seed; this one varies
        JsonNode p = prizes.get(random.nextInt(1000) % prizes.size());
        if (p.path("_points").asInt() > 0) points(u, p.path("_points").asInt(), "幸运抽奖");
        if (p.has("_coupon")) {
            st.add("userCoupons").put("UserCouponId", "UC" + st.nextId()).put("CouponCode", s(p, "_coupon")).put("UserId", s(u, "UserId")).put("_used", false);
        }
        st.add("lotteryRecords").put("UserId", s(u, "UserId")).put("UserName", s(u, "BusinessName")).put("PrizeName", s(p, "PrizeName"))
                .put("LuckyTime1", Store.now()).put("code", s(p, "code"));
        return ok("抽奖成功").put("Source", s(p, "code"));
    }

    // ---------------------------------------------------------------- balance and recharge

    /** The balance ledger between startDate and endDate, with the balance and the period's sums. */
    private Object balance(Req r) {
        ObjectNode u = me(r);
        String from = r.s("startDate"), to = r.s("endDate");
        double in = 0, out = 0;
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode l : st.where("balanceLedger", "UserId", s(u, "UserId"))) {
            String day = s(l, "addTime").length() >= 10 ? s(l, "addTime").substring(0, 10) : s(l, "addTime");
            if (!from.isEmpty() && day.compareTo(from.substring(0, Math.min(10, from.length()))) < 0) continue;
            if (!to.isEmpty() && day.compareTo(to.substring(0, Math.min(10, to.length()))) > 0) continue;
            double a = Store.num(l.get("amount"));
            if (a >= 0) in += a;
            else out -= a;
            rows.add(pub(l));
        }
        rows.sort(Comparator.comparing((ObjectNode n) -> s(n, "addTime")).reversed());
        return list("list", page(rows, r)).put("balance", Store.money(u.path("Amount").asDouble()))
                .put("Income", Store.money(in)).put("Expenditure", Store.money(out));
    }

    private Object rechargeTypes(Req r) {
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode p : st.t("payTypes")) {
            for (JsonNode x : p.path("_parents")) if (x.asText().equals("recharge")) rows.add(pub(p));
        }
        return list("list", rows);
    }

    /** A pending recharge paid by Alipay (this endpoint's channel; rechargeType is the account kind);
     *  the Alipay SDK stand-in never completes it, so the balance stays. */
    private Object recharge(Req r) {
        ObjectNode u = me(r);
        ObjectNode opt = st.find("rechargeOptions", "RuleId", r.s("ruleId"));
        double fee = r.d(0, "fee"), set = opt == null ? 0 : Store.num(opt.get("Fee")); // an option of fee 0 takes the typed amount
        if (opt == null || (set > 0 ? Math.abs(fee - set) > 0.001 : fee <= 0)) throw new Store.Fail("充值金额有误");
        String no = "CZ" + st.nextId();
        st.add("recharges").put("UserId", s(u, "UserId")).put("RechargeNo", no).put("Payment", "支付宝")
                .put("AddTime", Store.now()).put("Fee", Store.money(fee)).put("_paid", false);
        // The app_id and sign in this order string are fixed text and the biz_content carries only
        // the trade number and amount. An Alipay app-pay order string is signed with the
        // merchant's private key over its other parameters, so this one only has the shape of a
        // real one.
        return ok("下单成功").put("data", "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\""
                + no + "\",\"total_amount\":\"" + Store.money(fee) + "\"}&sign=stand-in");
    }

    private Object rechargeRecords(Req r) {
        List<ObjectNode> rows = pubAll(st.where("recharges", "UserId", me(r).path("UserId").asText()));
        rows.sort(Comparator.comparing((ObjectNode n) -> s(n, "AddTime")).reversed());
        return list("list", page(rows, r));
    }
}
