/*
 * Stand-in API server (test stand-in, not the real service): cart, settlement, orders, payment,
 * returns, logistics, group-buy and bulk-purchase orders, certificate export. Totals are summed
 * from the checked cart lines (goodsList = their cartIds); an order is made from those lines and
 * removes them from the cart. Alipay/WeChat payments stay unpaid: no answer here marks an order
 * paid for them (the payment SDKs are stand-ins that answer unpaid).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class OrderApi extends Api {
    private static final double POSTAGE = 10;
    /** WeChat out-trade numbers handed out → order numbers. */
    private final Map<String, String> wxTrades = new HashMap<>();

    OrderApi(StandInServer server) {
        super(server);
    }

    @Override
    void routes(Map<String, StandInServer.Handler> m) {
        m.put(P + "Cart/CartAdd", this::cartAdd);
        m.put(P + "Cart/SetCarProducts", this::setCarProducts);
        m.put(P + "Cart/AddCartGroup", this::addCombo);
        m.put(P + "Cart/NumberOfItems", r -> ok("查询成功").put("num", st.cartOf(me(r).path("UserId").asText()).size()));
        m.put(P + "Cart/GetPromCart", this::cart);
        m.put(P + "Cart/DeleteCartGoods", this::deleteCart);
        m.put(P + "Cart/CartGoodsCheck", this::checkCart);
        m.put(P + "Cart/OnceAgain", this::onceAgain);
        m.put(P + "Order/OrderCalculate", r -> list("list", one(totals(r, lines(r, r.s("goodsList"))))));
        m.put(P + "Coupon/UsableCoupon", this::usableCoupons);
        m.put(P + "Users/RedEnvelopes", this::bonuses);
        m.put(P + "Users/DebtInfo", this::debt);
        m.put(P + "Order/PaymentType", this::paymentTypes);
        m.put(P + "Order/OrderSaveQueue", this::saveOrder);
        m.put(P + "Order/OrderSaveStatus", this::orderStatus);
        m.put(P + "Order/CouponGive", this::couponGive);
        m.put(P + "Apliay/AppPayAlipay", r -> ok("下单成功").put("data", alipayOrder(unpaid(r.s("orderNo")), r.s("payid"))));
        m.put(P + "Apliay/AppPayWeChat", this::wechatPay);
        m.put(P + "Apliay/StatusPayWeChat", this::wechatState);
        m.put(P + "Order/UploadVoucherPicture", this::voucher);
        m.put(P + "Order/OrderStatus", r -> list("list", tabs()));
        m.put(P + "Order/OrderQuery", this::orders);
        m.put(P + "Order/OrderQueryDt", r -> list("list", one(orderRow(mine(r, r.s("orderNo"))))));
        m.put(P + "Order/DltOrder", this::deleteOrder);
        m.put(P + "Order/UpOrderStatus", this::receive);
        m.put(P + "Order/Logistics", this::logistics);
        m.put(P + "Order/ReturnOrderProduct", this::returnable);
        m.put(P + "Order/UploadManyReturnProImg", this::returnImages);
        m.put(P + "Order/UpOrderProStatus", this::returnGoods);
        m.put(P + "PinTuan/SaveSpellGroupGoodsNew", this::joinGroup);
        m.put(P + "Order/SaveDJCOrder", this::saveDjc);
        m.put(P + "Order/GetDJCOrder", this::djcOrders);
        m.put(P + "Order/GetQtDJCPayOrder", this::djcPayments);
        m.put(P + "PayApi/GetPayOrder", this::djcPayOrder);
        m.put(P + "PayApi/OrderPay", this::djcPay);
        m.put("/menu/InterfanceForImage/IGetZjbgImage.ashx", this::exportCertificate);
    }

    static List<ObjectNode> one(ObjectNode o) {
        List<ObjectNode> l = new ArrayList<>();
        l.add(o);
        return l;
    }

    // ---------------------------------------------------------------- cart

    /** The flash-sale price of a goods in a session running now, or -1. */
    private double flashPrice(String articleId) {
        String now = Store.now();
        for (JsonNode ses : st.t("flashSales")) {
            if (now.compareTo(s(ses, "StartDate")) < 0 || now.compareTo(s(ses, "EndDat")) > 0) continue;
            for (JsonNode item : ses.path("list")) if (s(item, "Article_Id").equals(articleId)) return Store.num(item.get("CPrice"));
        }
        return -1;
    }

    /** The promotion plan a goods joins in the cart: a running flash sale, its own plan, else none. */
    private String[] plan(JsonNode g) {
        if (flashPrice(s(g, "Article_Id")) >= 0) return new String[] {s(g, "Fabh").startsWith("DQG") ? s(g, "Fabh") : "DQG" + s(g, "Article_Id"), "DQG"};
        return g.has("_promType") ? new String[] {s(g, "Fabh"), s(g, "_promType")} : new String[] {"", ""};
    }

    private ObjectNode line(String uid, String articleId, String code) {
        for (ObjectNode l : st.cartOf(uid)) if (articleId.equals(s(l, "article_id")) && code.equals(s(l, "ShowFaCode"))) return l;
        return null;
    }

    /** Adds (delta) or sets (total) the quantity of a goods in the caller's cart, within stock and limit. */
    private ObjectNode put(String uid, String articleId, String code, String type, int qty, boolean delta) {
        ObjectNode g = st.goods(articleId);
        if (g == null) throw new Store.Fail("商品不存在或已下架");
        ObjectNode l = line(uid, articleId, code);
        int total = delta ? qty + (l == null ? 0 : l.path("quantity").asInt()) : qty;
        if (total <= 0) {
            if (l != null) st.remove("cart", l);
            return null;
        }
        int stock = (int) Store.num(g.get("Stock_Quantity"));
        if (total > stock) throw new Store.Fail(stock <= 0 ? s(g, "Sub_Title") + "暂时缺货" : s(g, "Sub_Title") + "库存不足，最多可购" + stock);
        if (g.has("_limit") && total > g.path("_limit").asInt()) throw new Store.Fail(s(g, "Sub_Title") + "限购" + g.path("_limit").asInt());
        if (l == null) {
            l = st.add("cart").put("cartId", st.nextId()).put("UserId", uid).put("article_id", articleId).put("ShowFaCode", code).put("ShowFaType", type);
        }
        l.put("quantity", total);
        return l;
    }

    /** bs "XQ": add quantity; bs "": the cart editor sets the line's new total. */
    private Object cartAdd(Req r) {
        String uid = me(r).path("UserId").asText(), id = r.s("article_Id");
        ObjectNode g = st.goods(id);
        if (g == null) throw new Store.Fail("商品不存在或已下架");
        int qty = r.i(0, "quantity");
        boolean delta = r.s("bs").equals("XQ");
        if (delta && qty <= 0) throw new Store.Fail("请输入购买数量");
        String[] plan = plan(g);
        if (!delta) {
            ObjectNode existing = line(uid, id, r.s("fabh"));
            if (existing == null) throw new Store.Fail("购物车商品已失效，请刷新");
            plan = new String[] {s(existing, "ShowFaCode"), s(existing, "ShowFaType")};
        }
        put(uid, id, plan[0], plan[1], qty, delta);
        return ok(delta ? "加入购物车成功" : "修改成功").put("num", st.cartOf(uid).size());
    }

    /** IdOrNum "articleId,quantity" (several joined by ; or |). */
    private Object setCarProducts(Req r) {
        String uid = me(r).path("UserId").asText();
        int n = 0;
        for (String pair : r.s("IdOrNum").split("[;|]")) {
            String[] p = pair.split(",");
            if (p.length < 2 || p[0].trim().isEmpty()) continue;
            ObjectNode g = st.goods(p[0].trim());
            if (g == null) throw new Store.Fail("商品不存在或已下架");
            int qty = (int) Store.num(p[1]);
            if (qty <= 0) throw new Store.Fail("请输入购买数量");
            String[] plan = plan(g);
            put(uid, p[0].trim(), plan[0], plan[1], qty, true);
            n++;
        }
        if (n == 0) throw new Store.Fail("请选择商品");
        return ok("加入购物车成功").put("num", st.cartOf(uid).size());
    }

    /** A combo × num: one line per combo goods, all sharing the combo code. */
    private Object addCombo(Req r) {
        String uid = me(r).path("UserId").asText();
        ObjectNode c = st.find("combos", "Fabh", r.s("fabh"));
        if (c == null) throw new Store.Fail("套餐不存在");
        int num = r.i(1, "num");
        int left = c.path("KhAmount").asInt() - c.path("_taken").path(uid).asInt();
        if (num <= 0) throw new Store.Fail("请输入购买数量");
        if (num > left) throw new Store.Fail("该套餐最多还可购买" + left + "套");
        for (JsonNode dt : c.path("PromDt")) put(uid, s(dt, "Article_Id"), s(c, "Fabh"), "GZH", dt.path("Quantity").asInt() * num, true);
        ObjectNode taken = c.has("_taken") ? (ObjectNode) c.get("_taken") : c.putObject("_taken");
        taken.put(uid, taken.path(uid).asInt() + num);
        return ok("套餐已加入购物车").put("num", st.cartOf(uid).size());
    }

    /** The unit price a cart line pays. */
    private double unit(JsonNode l, JsonNode g) {
        String type = s(l, "ShowFaType");
        if (type.equals("GZH")) {
            ObjectNode c = st.find("combos", "Fabh", s(l, "ShowFaCode"));
            if (c != null) for (JsonNode dt : c.path("PromDt")) if (s(dt, "Article_Id").equals(s(g, "Article_Id"))) return dt.path("PromPrice").asDouble();
        }
        double flash = type.equals("DQG") ? flashPrice(s(g, "Article_Id")) : -1;
        if (flash >= 0) return flash;
        if ((type.equals("DZK") || type.equals("DQG")) && g.has("_promPrice")) return g.path("_promPrice").asDouble();
        return Store.num(g.get("Price"));
    }

    private ObjectNode cartRow(ObjectNode l) {
        ObjectNode g = st.goods(s(l, "article_id"));
        int q = l.path("quantity").asInt();
        double price = Store.num(g.get("Price")), unit = unit(l, g);
        String desc = s(g, "Describe").replace("#", "");
        return obj().put("cartId", s(l, "cartId")).put("article_id", s(l, "article_id")).put("ShowFaCode", s(l, "ShowFaCode"))
                .put("ShowFaType", s(l, "ShowFaType")).put("GoodsType", s(l, "ShowFaType")).put("GoodsName", s(g, "Sub_Title"))
                .put("GoodsFactory", s(g, "Drug_Factory")).put("GoodsSpec", s(g, "Drug_Spec")).put("quantity", String.valueOf(q))
                .put("MinPackage", s(g, "Min_Package")).put("Min_Package", s(g, "Min_Package")).put("Zbz", s(g, "Zbz"))
                .put("StockQuantity", s(g, "Stock_Quantity")).put("Inventory", s(g, "Inventory")).put("ImgUrl", s(g, "ImgUrl"))
                .put("price", Store.money(price)).put("realPrice", Store.money(unit)).put("DiscountPrice", Store.money(unit))
                .put("DiscountAmount", Store.money((price - unit) * q)).put("Discount", Store.money(price - unit))
                .put("Describe", desc).put("decaribe", desc).put("PromRule", s(g, "FaTitle")).put("Valdate", s(g, "Valdate"))
                .put("is_zhbzh", "N").put("khkxshl", g.has("_limit") ? g.path("_limit").asInt() : -1);
    }

    private Object cart(Req r) {
        String uid = me(r).path("UserId").asText();
        List<ObjectNode> lines = r.s("goodsList").isEmpty() ? st.cartOf(uid) : lines(r, r.s("goodsList"));
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode l : lines) rows.add(cartRow(l));
        return list("cartList", rows);
    }

    /** The caller's cart lines named by a comma-joined cartId list (all must be theirs). */
    private List<ObjectNode> lines(Req r, String ids) {
        String uid = me(r).path("UserId").asText();
        List<ObjectNode> out = new ArrayList<>();
        for (String id : split(ids)) {
            ObjectNode l = st.find("cart", "cartId", id);
            if (l == null || !uid.equals(s(l, "UserId"))) throw new Store.Fail("购物车商品已失效，请刷新");
            out.add(l);
        }
        return out;
    }

    private Object deleteCart(Req r) {
        String uid = me(r).path("UserId").asText();
        if (r.s("dltType").equals("all")) {
            for (ObjectNode l : st.cartOf(uid)) st.remove("cart", l);
        } else {
            for (ObjectNode l : lines(r, r.s("cartId"))) st.remove("cart", l);
        }
        return ok("删除成功").put("num", st.cartOf(uid).size());
    }

    private Object checkCart(Req r) {
        List<ObjectNode> lines = lines(r, r.s("list"));
        if (lines.isEmpty()) throw new Store.Fail("请选择要结算的商品");
        for (ObjectNode l : lines) {
            ObjectNode g = st.goods(s(l, "article_id"));
            if (l.path("quantity").asInt() > Store.num(g.get("Stock_Quantity"))) throw new Store.Fail(s(g, "Sub_Title") + "库存不足");
        }
        return ok("可以结算");
    }

    private Object onceAgain(Req r) {
        String uid = me(r).path("UserId").asText();
        ObjectNode o = st.find("orders", "BillNo", r.s("billNo"));
        if (o == null || !uid.equals(s(o, "UserId"))) throw new Store.Fail("订单不存在");
        int added = 0;
        List<String> skipped = new ArrayList<>();
        for (JsonNode dt : o.path("orderDt")) {
            ObjectNode g = st.goods(s(dt, "Article_Id"));
            try {
                String[] plan = plan(g);
                put(uid, s(dt, "Article_Id"), plan[0], plan[1], (int) Store.num(dt.get("Quantity")), true);
                added++;
            } catch (Store.Fail f) {
                skipped.add(s(g, "Sub_Title"));
            }
        }
        if (added == 0) throw new Store.Fail("商品库存不足，无法再次购买");
        return ok(skipped.isEmpty() ? "已加入购物车" : "已加入购物车，" + String.join("、", skipped) + "库存不足").put("num", st.cartOf(uid).size());
    }

    // ---------------------------------------------------------------- totals, coupons, red envelopes

    private double goodsAmount(List<ObjectNode> lines, boolean paid) {
        double sum = 0;
        for (ObjectNode l : lines) {
            ObjectNode g = st.goods(s(l, "article_id"));
            sum += (paid ? unit(l, g) : Store.num(g.get("Price"))) * l.path("quantity").asInt();
        }
        return sum;
    }

    /** 满减: each DMJ plan whose lines reach its threshold takes its amount off. */
    private double fullMinus(List<ObjectNode> lines) {
        Map<String, Double> byPlan = new HashMap<>();
        Map<String, JsonNode> goodsOf = new HashMap<>();
        for (ObjectNode l : lines) {
            if (!s(l, "ShowFaType").equals("DMJ")) continue;
            ObjectNode g = st.goods(s(l, "article_id"));
            byPlan.merge(s(l, "ShowFaCode"), unit(l, g) * l.path("quantity").asInt(), Double::sum);
            goodsOf.put(s(l, "ShowFaCode"), g);
        }
        double minus = 0;
        for (Map.Entry<String, Double> e : byPlan.entrySet()) {
            JsonNode g = goodsOf.get(e.getKey());
            if (e.getValue() >= g.path("_full").asDouble()) minus += g.path("_minus").asDouble();
        }
        return minus;
    }

    /** The coupon's template joined with the user's row (dates, amounts), or null. */
    ObjectNode userCoupon(String uid, String userCouponId) {
        ObjectNode uc = st.find("userCoupons", "UserCouponId", userCouponId);
        if (uc == null || !uid.equals(s(uc, "UserId"))) return null;
        ObjectNode c = pub(st.find("coupons", "CouponCode", s(uc, "CouponCode")));
        c.put("UserCouponId", userCouponId).put("UserId", uid).put("_used", uc.path("_used").asBoolean());
        return c;
    }

    static boolean expired(JsonNode c) {
        return s(c, "EndTime").compareTo(Store.now()) < 0;
    }

    static double couponValue(JsonNode c, double amount) {
        double v = Store.num(c.get("Deduction"));
        double rate = Store.num(c.get("Discount"));
        if (v <= 0 && rate > 0) v = Math.min(amount * (1 - rate / 10), Store.num(c.get("MaxPreferentialAmount")));
        return Math.min(v, amount);
    }

    /** Totals of the checked lines with the chosen coupon and red envelope (both must be usable). */
    private ObjectNode totals(Req r, List<ObjectNode> lines) {
        ObjectNode u = me(r);
        String uid = s(u, "UserId");
        double list = goodsAmount(lines, false), paid = goodsAmount(lines, true);
        double promo = list - paid + fullMinus(lines);
        double coupon = 0, bonus = 0;
        String cid = r.s("couponId");
        if (!cid.isEmpty() && !cid.equals("0")) {
            ObjectNode c = userCoupon(uid, cid);
            if (c == null || c.path("_used").asBoolean() || expired(c)) throw new Store.Fail("优惠券不可用");
            if (list - promo < Store.num(c.get("FullAmount"))) throw new Store.Fail("未达到优惠券使用门槛");
            coupon = couponValue(c, list - promo);
        }
        String bid = r.s("bonusId");
        if (!bid.isEmpty() && !bid.equals("0")) {
            ObjectNode b = st.find("bonuses", "Id", bid);
            if (b == null || !uid.equals(s(b, "UserId")) || b.path("_used").asBoolean()) throw new Store.Fail("红包不可用");
            bonus = Math.min(b.path("BonusAmount").asDouble(), list - promo - coupon);
        }
        double free = Store.num(u.get("xzAmount"));
        int postage = lines.isEmpty() || free < 0 || list - promo >= free ? 0 : (int) POSTAGE;
        double discount = promo + coupon + bonus;
        return obj().put("OrdersAmount", Store.money(list + postage)).put("DiscountAmount", Store.money(discount))
                .put("DAAmount", Store.money(coupon)).put("BonusAmount", Store.money(bonus)).put("Postage", postage)
                .put("RealAmount", Store.money(Math.max(0, list + postage - discount)));
    }

    /** The caller's unused, unexpired coupons whose threshold the checked lines reach (under "List"). */
    private Object usableCoupons(Req r) {
        String uid = me(r).path("UserId").asText();
        List<ObjectNode> lines = lines(r, r.s("goodsList"));
        double amount = goodsAmount(lines, true) - fullMinus(lines);
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode uc : st.where("userCoupons", "UserId", uid)) {
            ObjectNode c = userCoupon(uid, s(uc, "UserCouponId"));
            if (c.path("_used").asBoolean() || expired(c) || amount < Store.num(c.get("FullAmount"))) continue;
            rows.add(pub(c));
        }
        return list("List", page(rows, r));
    }

    private Object bonuses(Req r) {
        String uid = me(r).path("UserId").asText();
        double money = r.d(0, "money");
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode b : st.where("bonuses", "UserId", uid)) {
            boolean used = b.path("_used").asBoolean();
            if (r.s("target").equals("unused") ? !used && b.path("_min").asDouble() <= money : used) rows.add(pub(b));
        }
        return list("list", page(rows, r));
    }

    /** Credit use: unpaid orders already on their way (cash on delivery). */
    private double debtOf(String uid) {
        double debt = 0;
        for (ObjectNode o : st.ordersOf(uid)) {
            if (o.path("Status").asInt() >= 2 && s(o, "PaymentStatus").equals("未支付")) debt += Store.num(o.get("Real_Amount"));
        }
        return debt;
    }

    /** The account's credit limit (_credit, 5000 unless set). */
    private static double credit(JsonNode u) {
        return u.path("_credit").asDouble(5000);
    }

    /** The credit check: fails once the debt is over the limit. */
    private Object debt(Req r) {
        ObjectNode u = me(r);
        double debt = debtOf(s(u, "UserId"));
        if (debt > credit(u)) throw new Store.Fail("您的欠款" + Store.money(debt) + "元已超出信用额度" + Store.money(credit(u)) + "元，请先还款");
        return list("list", one(obj().put("CreditAmount", Store.money(credit(u))).put("DebtAmount", Store.money(debt))));
    }

    /** rank 0: the methods of the settlement; rank 1 + payId: the channels under that method. */
    private Object paymentTypes(Req r) {
        String rank = r.s("rank").isEmpty() ? "0" : r.s("rank"), parent = r.s("payId");
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode p : st.where("payTypes", "_rank", rank)) {
            boolean under = rank.equals("0");
            for (JsonNode x : p.path("_parents")) under |= x.asText().equals(parent);
            if (under) rows.add(pub(p));
        }
        return list("list", rows);
    }

    // ---------------------------------------------------------------- placing orders

    private String orderNo() {
        return "DD" + Store.fmt("yyyyMMdd", new Date()) + st.nextId();
    }

    /** A new order of the caller with the given lines {Article_Id, Quantity, Real_Price}; stock goes down. */
    private ObjectNode newOrder(ObjectNode u, String payId, String contact, String phone, String address, List<ObjectNode> dt) {
        ObjectNode pay = st.find("payTypes", "PayId", payId);
        if (pay == null) throw new Store.Fail("请选择支付方式");
        if (address.trim().isEmpty()) throw new Store.Fail("请选择收货地址");
        boolean cod = s(pay, "PayType").equals("货到付款");
        String no = orderNo();
        ObjectNode o = st.add("orders").put("Order_No", no).put("BillNo", "B" + no.substring(2)).put("UserId", s(u, "UserId"))
                .put("EntId", s(u, "EntId")).put("Status", cod ? 2 : 1).put("StatusName", cod ? "待发货" : "待付款")
                .put("PaymentStatus", "未支付").put("PaymentId", payId).put("PaymentName", s(pay, "PayType")).put("AddTime", Store.now())
                .put("PaymentTime", "").put("Accept_Name", contact).put("Telphone", phone).put("Address", address).put("InvoicePath", "")
                .put("ExpressName", "").put("ExpressCode", "").put("ExpressNum", "").put("_type", "");
        o.putArray("WuLiuList");
        o.putArray("OutboundOrderNo");
        ArrayNode lines = o.putArray("orderDt");
        for (ObjectNode l : dt) {
            ObjectNode g = st.goods(s(l, "Article_Id"));
            g.put("Stock_Quantity", String.valueOf((int) (Store.num(g.get("Stock_Quantity")) - Store.num(l.get("Quantity")))));
            lines.add(l.put("Id", st.nextId()));
        }
        st.add("notices").put("Id", st.nextId()).put("UserId", s(u, "UserId")).put("judgment", "订单信息").put("PromName", "订单已提交")
                .put("Content", "订单" + no + "已提交").put("Remak", no).put("NewTime", Store.now()).put("StartTime", Store.date(0))
                .put("EndTime", Store.date(30)).put("JumpTarget", 0).put("JumpIdentification", "");
        return o;
    }

    /** The order from the checked cart lines: coupon and red envelope consumed, lines leave the cart. */
    private Object saveOrder(Req r) {
        ObjectNode u = me(r);
        List<ObjectNode> lines = lines(r, r.s("goodsList"));
        if (lines.isEmpty()) throw new Store.Fail("请选择要结算的商品");
        ObjectNode t = totals(r, lines);
        ObjectNode pay = st.find("payTypes", "PayId", r.s("payId"));
        if (pay != null && s(pay, "PayType").equals("货到付款") && debtOf(s(u, "UserId")) + Store.num(t.get("RealAmount")) > credit(u)) {
            throw new Store.Fail("超出信用额度，请选择其他支付方式");
        }
        List<ObjectNode> dt = new ArrayList<>();
        for (ObjectNode l : lines) {
            ObjectNode g = st.goods(s(l, "article_id"));
            if (l.path("quantity").asInt() > Store.num(g.get("Stock_Quantity"))) throw new Store.Fail(s(g, "Sub_Title") + "库存不足");
            dt.add(obj().put("Article_Id", s(g, "Article_Id")).put("Quantity", s(l, "quantity")).put("Real_Price", Store.money(unit(l, g)))
                    .put("ShowFaCode", s(l, "ShowFaCode")));
        }
        ObjectNode o = newOrder(u, r.s("payId"), r.s("contact"), r.s("phone"), r.s("address"), dt);
        double postage = t.path("Postage").asDouble();
        o.put("Order_Amount", Store.money(Store.num(t.get("OrdersAmount")) - postage)).put("Postage", String.valueOf((int) postage))
                .put("Discount_Amount", s(t, "DiscountAmount")).put("BonusAmount", s(t, "BonusAmount")).put("Real_Amount", s(t, "RealAmount"))
                .put("_remarks", r.s("remarks")).put("_couponId", r.s("couponId")).put("_bonusId", r.s("bonusId"))
                .put("_zk", Store.money(goodsAmount(lines, false) - goodsAmount(lines, true))).put("_mj", Store.money(fullMinus(lines)));
        ObjectNode uc = st.find("userCoupons", "UserCouponId", r.s("couponId"));
        if (uc != null) uc.put("_used", true);
        ObjectNode b = st.find("bonuses", "Id", r.s("bonusId"));
        if (b != null) b.put("_used", true);
        for (ObjectNode l : lines) st.remove("cart", l);
        String key = UUID.randomUUID().toString();
        st.orderQueue.put(key, s(o, "Order_No"));
        ObjectNode ans = ok("订单已提交").put("keyId", key);
        ans.putArray("list");
        return ans;
    }

    private Object orderStatus(Req r) {
        String no = st.orderQueue.get(r.s("keyId"));
        if (no == null) throw new Store.Fail("订单提交失败，请重试");
        return ok(no);
    }

    /** Reward coupons for an order (templates with _reward ≤ the amount), once per order. */
    private Object couponGive(Req r) {
        ObjectNode o = mine(r, r.s("orderNo"));
        ObjectNode ans = ok("查询成功").put("lucky", "");
        ArrayNode list = ans.putArray("list");
        if (o.path("_gifted").asBoolean()) return ans;
        o.put("_gifted", true);
        double amount = Store.num(o.get("Real_Amount"));
        for (JsonNode c : st.t("coupons")) {
            if (!c.has("_reward") || c.path("_reward").asDouble() > amount) continue;
            st.add("userCoupons").put("UserCouponId", "UC" + st.nextId()).put("CouponCode", s(c, "CouponCode")).put("UserId", r.uid()).put("_used", false);
            list.addObject().put("code", s(c, "CouponCode")).put("startdate", s(c, "StartingTime")).put("enddate", s(c, "EndTime"))
                    .put("meetcount", s(c, "FullAmount")).put("discount", s(c, "Deduction")).put("couponname", s(c, "CouponName"));
        }
        return ans;
    }

    // ---------------------------------------------------------------- payment (never completes online)

    private ObjectNode unpaid(String orderNo) {
        ObjectNode o = st.order(orderNo);
        if (o == null) throw new Store.Fail("订单不存在");
        if (o.path("Status").asInt() != 1) throw new Store.Fail("订单已支付或已取消");
        return o;
    }

    private String alipayOrder(ObjectNode o, String payId) {
        // The app_id and sign are fixed text here, not a merchant id and an RSA signature over the
        // other parameters as in an Alipay app-pay order string.
        return "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\"" + s(o, "Order_No")
                + "\",\"total_amount\":\"" + s(o, "Real_Amount") + "\",\"pay_id\":\"" + payId + "\"}&sign=stand-in";
    }

    /** A bulk-purchase instalment by its id, or null. */
    private ObjectNode instalment(String id) {
        for (JsonNode d : st.t("djcOrders")) for (JsonNode p : d.path("payments")) if (s(p, "OrderId").equals(id)) return (ObjectNode) p;
        return null;
    }

    /** A WeChat prepay for an unpaid order or bulk-purchase instalment. */
    private Object wechatPay(Req r) {
        String no = r.s("orderNo");
        ObjectNode part = instalment(no);
        if (part == null) unpaid(no);
        else if (!s(part, "PayStatus").equals("未支付")) throw new Store.Fail("该笔款项已支付");
        String trade = "WX" + st.nextId();
        wxTrades.put(trade, no);
        // The appid, partnerid and sign are fixed text and the prepayid is made up from the local
        // trade number. In WeChat's APP payment, the prepayid comes from WeChat's unified order
        // call and the sign is computed over the other fields, so these values only have the shape
        // the WeChat SDK expects.
        String xml = "<xml><appid>wx-stand-in</appid><partnerid>0000000</partnerid><prepayid>prepay-" + trade + "</prepayid>"
                + "<noncestr>" + UUID.randomUUID().toString().replace("-", "") + "</noncestr><timestamp>" + System.currentTimeMillis() / 1000
                + "</timestamp><package>Sign=WXPay</package><sign>stand-in</sign><sign_type>MD5</sign_type></xml>";
        return ok("下单成功").put("orderNo", trade).put("data", xml);
    }

    /** 1 = not paid, 2 = paid: the state of the order or instalment (WeChat never pays here). */
    private Object wechatState(Req r) {
        String no = wxTrades.get(r.s("outTradeNo"));
        ObjectNode o = no == null ? null : st.order(no), part = no == null ? null : instalment(no);
        if (o == null && part == null) throw new Store.Fail("交易不存在");
        boolean paid = o != null ? o.path("Status").asInt() != 1 : !s(part, "PayStatus").equals("未支付");
        return ok(paid ? "已支付" : "未支付").put("code", paid ? 2 : 1);
    }

    private Object voucher(Req r) {
        ObjectNode o = mine(r, r.s("order_no"));
        String path = server.saveUpload("voucher", r, "imgPath");
        o.put("_voucher", path).put("PaymentStatus", "凭证已上传，待审核");
        return ok("上传成功").put("imgUrl", path);
    }

    // ---------------------------------------------------------------- orders

    private static List<ObjectNode> tabs() {
        String[][] t = {{"0", "全部"}, {"1", "待付款"}, {"2", "待发货"}, {"6", "待收货"}, {"7", "已完成"}};
        List<ObjectNode> out = new ArrayList<>();
        for (String[] x : t) out.add(obj().put("Status", x[0]).put("Name", x[1]));
        return out;
    }

    /** The caller's order by Order_No, or a failure. */
    private ObjectNode mine(Req r, String orderNo) {
        ObjectNode o = st.order(orderNo);
        if (o == null || !me(r).path("UserId").asText().equals(s(o, "UserId"))) throw new Store.Fail("订单不存在");
        return o;
    }

    private ObjectNode orderRow(ObjectNode o) {
        ObjectNode row = pub(o);
        row.put("UserId", s(o, "UserId")).put("GhAmount", "0").put("ZKAmount", o.path("_zk").asText("0")).put("MJAmount", o.path("_mj").asText("0"))
                .put("QGAmount", "0").put("ZHAmount", "0").put("Discount_Amount", (long) Store.num(o.get("Discount_Amount")));
        if (!row.has("Postage")) row.put("Postage", "0");
        ArrayNode dt = row.putArray("orderDt");
        for (JsonNode l : o.path("orderDt")) {
            ObjectNode g = st.goods(s(l, "Article_Id"));
            dt.addObject().put("Id", s(l, "Id")).put("Article_Id", s(l, "Article_Id")).put("ImgUrl", s(g, "ImgUrl"))
                    .put("Goods_Title", s(g, "Sub_Title")).put("Drug_Spec", s(g, "Drug_Spec")).put("Drug_Factory", s(g, "Drug_Factory"))
                    .put("Quantity", s(l, "Quantity")).put("Real_Price", s(l, "Real_Price")).put("Tag", s(l, "ShowFaCode"))
                    .put("IsCriticism", "N").put("TaxAmount", Store.money(Store.num(l.get("Real_Price")) * Store.num(l.get("Quantity")) * 0.13));
        }
        return row;
    }

    private Object orders(Req r) {
        String uid = me(r).path("UserId").asText(), status = r.s("status"), where = r.s("strWhere");
        boolean group = r.s("ywyId").equals("拼团");
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode o : st.ordersOf(uid)) {
            if (group != s(o, "_type").equals("拼团")) continue;
            if (!status.isEmpty() && !status.equals("0") && !status.equals(s(o, "Status"))) continue;
            if (!where.isEmpty() && !s(o, "Order_No").contains(where)) continue;
            rows.add(o);
        }
        rows.sort(Comparator.comparing((ObjectNode o) -> s(o, "AddTime")).reversed());
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode o : page(rows, r)) out.add(orderRow(o));
        return list("list", out);
    }

    /** Only an unpaid order can be deleted; its stock, coupon and red envelope return. */
    private Object deleteOrder(Req r) {
        ObjectNode o = mine(r, r.s("orderNo"));
        if (o.path("Status").asInt() != 1) throw new Store.Fail("只能删除待付款订单");
        for (JsonNode l : o.path("orderDt")) {
            ObjectNode g = st.goods(s(l, "Article_Id"));
            g.put("Stock_Quantity", String.valueOf((int) (Store.num(g.get("Stock_Quantity")) + Store.num(l.get("Quantity")))));
        }
        ObjectNode uc = st.find("userCoupons", "UserCouponId", s(o, "_couponId"));
        if (uc != null) uc.put("_used", false);
        ObjectNode b = st.find("bonuses", "Id", s(o, "_bonusId"));
        if (b != null) b.put("_used", false);
        st.remove("orders", o);
        return ok("删除成功");
    }

    /** Confirm receipt: shipped (6) → received (7); cash on delivery is paid then. */
    private Object receive(Req r) {
        ObjectNode o = mine(r, r.s("orderId", "orderNo"));
        if (o.path("Status").asInt() != 6) throw new Store.Fail("订单当前状态不能确认收货");
        o.put("Status", 7).put("StatusName", "已完成");
        if (s(o, "PaymentName").equals("货到付款")) o.put("PaymentStatus", "已支付").put("PaymentTime", Store.now());
        return ok("确认收货成功");
    }

    /** By tracking number; the company is its code or, as the order screens send it, the number again. */
    private Object logistics(Req r) {
        ObjectNode e = st.find("express", "WuLiuNum", r.s("expressNumber"));
        String company = r.s("expressCompany");
        if (e == null || !(s(e, "WuLiuName").equals(company) || s(e, "WuLiuNum").equals(company))) throw new Store.Fail("暂无物流信息");
        ObjectNode x = obj().put("state", e.path("state").asInt());
        ArrayNode data = x.putArray("data");
        for (int i = e.path("data").size() - 1; i >= 0; i--) data.add(e.path("data").get(i));
        ObjectNode o = ok("查询成功");
        o.set("express", x);
        return o;
    }

    /** Returned quantity so far per order line. */
    private static int returned(JsonNode o, String lineId) {
        int n = 0;
        for (JsonNode ret : o.path("_returns")) if (s(ret, "lineId").equals(lineId)) n += ret.path("qty").asInt();
        return n;
    }

    private Object returnable(Req r) {
        ObjectNode o = mine(r, r.s("orderNo"));
        ObjectNode row = obj();
        ArrayNode dt = row.putArray("orderDt");
        for (JsonNode l : o.path("orderDt")) {
            ObjectNode g = st.goods(s(l, "Article_Id"));
            int left = (int) Store.num(l.get("Quantity")) - returned(o, s(l, "Id"));
            if (left <= 0) continue;
            dt.addObject().put("Id", s(l, "Id")).put("ImgUrl", s(g, "ImgUrl")).put("Goods_Title", s(g, "Sub_Title"))
                    .put("Drug_Spec", s(g, "Drug_Spec")).put("shl", String.valueOf(left)).put("Real_Price", s(l, "Real_Price"))
                    .put("Min_Package", (int) Store.num(g.get("Min_Package"))).put("Zbz", s(g, "Zbz")).put("Article_Id", s(l, "Article_Id"))
                    .put("IsCriticism", "N").put("TaxAmount", "0").put("pihao", "PH" + s(o, "Order_No").substring(2) + s(l, "Id"));
        }
        return list("list", one(row));
    }

    private Object returnImages(Req r) {
        ObjectNode o = ok("上传成功");
        ArrayNode urls = o.putArray("imgUrl");
        for (String field : new ArrayList<>(r.files.keySet())) urls.add(server.saveUpload("return", r, field));
        if (urls.size() == 0) throw new Store.Fail("请选择图片");
        return o;
    }

    /** detailsid "lineId,qty,batch|..." within the returnable quantities of a shipped/received order. */
    private Object returnGoods(Req r) {
        ObjectNode o = mine(r, r.s("orderNo"));
        if (o.path("Status").asInt() < 6) throw new Store.Fail("订单未发货，不能退货");
        List<ObjectNode> asked = new ArrayList<>();
        for (String part : r.s("detailsid").split("\\|")) {
            String[] p = part.split(",");
            if (p.length < 2 || p[0].isEmpty()) continue;
            JsonNode line = null;
            for (JsonNode l : o.path("orderDt")) if (s(l, "Id").equals(p[0])) line = l;
            int qty = (int) Double.parseDouble(p[1]);
            if (line == null) throw new Store.Fail("退货商品不存在");
            if (qty <= 0 || qty > Store.num(line.get("Quantity")) - returned(o, p[0])) throw new Store.Fail("退货数量超出可退数量");
            asked.add(obj().put("lineId", p[0]).put("qty", qty).put("batch", p.length > 2 ? p[2] : ""));
        }
        if (asked.isEmpty()) throw new Store.Fail("请选择退货商品");
        ArrayNode returns = o.has("_returns") ? (ArrayNode) o.get("_returns") : o.putArray("_returns");
        for (ObjectNode a : asked) returns.add(a.put("remark", r.s("remak")).put("images", r.s("imgurl")).put("time", Store.now()));
        return ok("退货申请已提交").put("msg", "退货申请已提交，请等待审核");
    }

    // ---------------------------------------------------------------- group buy

    private Object joinGroup(Req r) {
        ObjectNode u = me(r);
        ObjectNode p = st.find("groupBuys", "fabh", r.s("fabh"));
        if (p == null) throw new Store.Fail("拼团活动不存在");
        String now = Store.now();
        if (now.compareTo(s(p, "startTime")) < 0 || now.compareTo(s(p, "endTime")) > 0) throw new Store.Fail("拼团活动未开始或已结束");
        int qty = r.i(0, "quantity");
        if (qty < p.path("clientMinNum").asInt() || qty > p.path("clientMaxNum").asInt()) {
            throw new Store.Fail("购买数量须在" + p.path("clientMinNum").asInt() + "-" + p.path("clientMaxNum").asInt() + "之间");
        }
        ObjectNode g = st.goods(s(p, "Article_Id"));
        if (qty > Store.num(g.get("Stock_Quantity"))) throw new Store.Fail("库存不足");
        ObjectNode group = null;
        for (ObjectNode grp : st.where("groups", "fabh", s(p, "fabh"))) {
            boolean member = false;
            for (JsonNode m : grp.path("list")) member |= s(m, "UserId").equals(s(u, "UserId"));
            if (!member && grp.path("list").size() < p.path("population").asInt()) {
                group = grp;
                break;
            }
        }
        if (group == null) {
            group = st.add("groups").put("fabh", s(p, "fabh")).put("faNo", "T" + st.nextId()).put("status", "拼团中")
                    .put("startTime", now).put("continued_Time", 24);
            group.putArray("list");
        }
        ((ArrayNode) group.get("list")).addObject().put("UserId", s(u, "UserId")).put("BusinessName", s(u, "BusinessName"));
        if (group.path("list").size() >= p.path("population").asInt()) group.put("status", "已成团");
        List<ObjectNode> dt = one(obj().put("Article_Id", s(g, "Article_Id")).put("Quantity", String.valueOf(qty))
                .put("Real_Price", Store.money(p.path("price").asDouble())).put("ShowFaCode", s(p, "fabh")));
        ObjectNode o = newOrder(u, r.s("payId"), r.s("accept_name"), r.s("telphone"), r.s("address"), dt);
        double amount = qty * p.path("price").asDouble();
        o.put("_type", "拼团").put("_group", s(group, "faNo")).put("Order_Amount", Store.money(amount)).put("Postage", "0")
                .put("Discount_Amount", "0").put("BonusAmount", "0").put("Real_Amount", Store.money(amount)).put("_remarks", r.s("remark"));
        return ok("拼团成功").put("orderNo", s(o, "Order_No")).put("realAmount", amount);
    }

    // ---------------------------------------------------------------- bulk purchase (集采)

    private static final String[][] DJC_STATES = {{"1", "未支付"}, {"2", "未完成"}, {"3", "待收货"}, {"5", "已完成"}};

    /** 1 nothing paid, 2 partly paid, then the delivery state kept on the order (3 or 5). */
    static String djcState(JsonNode d) {
        double paid = d.path("HisPayFree").asDouble();
        return paid <= 0 ? "1" : paid < d.path("RealAmount").asDouble() ? "2" : d.path("_status").asText("3");
    }

    private static String djcStateName(JsonNode d) {
        for (String[] x : DJC_STATES) if (x[0].equals(djcState(d))) return x[1];
        return "";
    }

    private Object saveDjc(Req r) {
        ObjectNode u = me(r);
        ObjectNode j = st.find("jiCai", "Fabh", r.s("fabh"));
        if (j == null) throw new Store.Fail("集采活动不存在");
        int qty = r.i(0, "quantity");
        if (qty < j.path("Min_Goods_Num").asInt()) throw new Store.Fail("最少购买" + j.path("Min_Goods_Num").asInt());
        if (Math.abs(r.d(-1, "price") - j.path("Price").asDouble()) > 0.001) throw new Store.Fail("价格已变动，请刷新");
        j.put("HisQuantity", j.path("HisQuantity").asLong() + qty);
        st.add("djcOrders").put("OrderNo", "JC" + Store.fmt("yyyyMMdd", new Date()) + st.nextId()).put("UserId", s(u, "UserId"))
                .put("Fabh", s(j, "Fabh")).put("Addtime", Store.now()).put("Quantity", qty).put("RealPrice", j.path("Price").asDouble())
                .put("RealAmount", qty * j.path("Price").asDouble()).put("HisPayFree", 0).putArray("payments");
        return ok("下单成功");
    }

    private Object djcOrders(Req r) {
        ObjectNode u = me(r);
        String status = r.s("status");
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode d : st.where("djcOrders", "UserId", s(u, "UserId"))) {
            if (!status.isEmpty() && !status.equals("99") && !status.equals(djcState(d))) continue;
            ObjectNode j = st.find("jiCai", "Fabh", s(d, "Fabh"));
            ObjectNode g = st.goods(s(j, "Article_Id"));
            double real = d.path("RealAmount").asDouble(), paid = d.path("HisPayFree").asDouble();
            rows.add(obj().put("OrderNo", s(d, "OrderNo")).put("Addtime", s(d, "Addtime")).put("BusinessName", s(u, "BusinessName"))
                    .put("Status", djcStateName(d)).put("RealAmount", Store.money(real)).put("HisPayFree", Store.money(paid))
                    .put("PayFree", Store.money(real - paid)).put("ImgUrl", s(g, "ImgUrl")).put("Sub_Title", s(g, "Sub_Title"))
                    .put("Drug_Spec", s(g, "Drug_Spec")).put("Quantity", s(d, "Quantity")).put("RealPrice", Store.money(d.path("RealPrice").asDouble()))
                    .put("Drug_Factory", s(g, "Drug_Factory")));
        }
        rows.sort(Comparator.comparing((ObjectNode o) -> s(o, "Addtime")).reversed());
        return list("list", page(rows, r));
    }

    private ObjectNode djc(Req r, String orderNo) {
        ObjectNode d = st.find("djcOrders", "OrderNo", orderNo);
        if (d == null || !me(r).path("UserId").asText().equals(s(d, "UserId"))) throw new Store.Fail("订单不存在");
        return d;
    }

    private Object djcPayments(Req r) {
        ObjectNode d = djc(r, r.s("orderNo"));
        List<ObjectNode> rows = new ArrayList<>();
        // PayStatus as the app reads it: "1" = still to pay.
        for (JsonNode p : d.path("payments")) {
            rows.add(((ObjectNode) p.deepCopy()).put("OrderNo", s(d, "OrderNo")).put("PayStatus", s(p, "PayStatus").equals("未支付") ? "1" : "2"));
        }
        return list("list", rows);
    }

    /** A payment instalment for the unpaid rest (reused while it stays unpaid). */
    private Object djcPayOrder(Req r) {
        ObjectNode d = st.find("djcOrders", "OrderNo", r.s("orderNo"));
        if (d == null) throw new Store.Fail("订单不存在");
        double rest = d.path("RealAmount").asDouble() - d.path("HisPayFree").asDouble();
        if (rest <= 0) throw new Store.Fail("订单已付清");
        for (JsonNode p : d.path("payments")) if (s(p, "PayStatus").equals("未支付")) return ok("查询成功").put("orderId", s(p, "OrderId"));
        String id = "JP" + st.nextId();
        ((ArrayNode) d.get("payments")).addObject().put("OrderId", id).put("PayId", "").put("PayType", "null")
                .put("PayFree", (long) rest).put("PayStatus", "未支付").put("Addtime", Store.now());
        return ok("查询成功").put("orderId", id);
    }

    private Object djcPay(Req r) {
        ObjectNode p = instalment(r.s("orderId"));
        if (p == null) throw new Store.Fail("支付单不存在");
        if (!s(p, "PayStatus").equals("未支付")) throw new Store.Fail("该笔款项已支付");
        // As in the order payments, the order string for an instalment has a fixed app_id and
        // sign, not a signed Alipay app-pay request.
        return ok("下单成功").put("qrCode", "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\""
                + s(p, "OrderId") + "\",\"total_amount\":\"" + s(p, "PayFree") + "\"}&sign=stand-in");
    }

    /** Certificate export: an outbound number of an order → header Message 导出成功 + the zip path. */
    private Object exportCertificate(Req r) throws Exception {
        String no = r.s("Djbh");
        for (JsonNode o : st.t("orders")) {
            for (JsonNode n : o.path("OutboundOrderNo")) {
                if (n.asText().equals(no) && !no.isEmpty()) return server.exportCertificate("导出成功", "Uploadfile/zjbg/" + no + ".zip");
            }
        }
        return server.exportCertificate("没有资源可下载", "");
    }
}
