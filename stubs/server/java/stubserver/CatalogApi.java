/*
 * Stand-in API server (test stand-in, not the real service): home and catalogue — navigation
 * items (banners, modules, adverts, zones, mine functions), categories, goods search and detail,
 * favourites, arrival requests, comments, quick-order lists, articles, and the promotion areas
 * (sales floor, brands, combos, group buys, flash sales, bulk purchase, zones).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class CatalogApi extends Api {
    CatalogApi(StandInServer server) {
        super(server);
    }

    @Override
    void routes(Map<String, StandInServer.Handler> m) {
        m.put(P + "Navigation/GetNavigationAll", this::navigation);
        m.put(P + "home/GetIndexAdvert", r -> list("list", pubAll(st.where("nav", "navType", "AdvertList"))));
        m.put(P + "Img/GetCategory", r -> list("list", pubAll(st.t("categories"))));
        m.put(P + "Goods/ScreeningConditions", r -> ok("查询成功").setAll(st.rec("screening")));
        m.put(P + "Goods/SearchIndex", this::searchIndex);
        m.put(P + "Goods/SearchGoodsList", r -> wrapped("list", "GoodsInfo", rows(page(search(r), r), r.uid())));
        m.put(P + "Goods/SearchFastGoods", r -> wrapped("lists", "GoodsInfo", rows(keyword(st.t("goods"), r.s("searchValue")), r.uid())));
        m.put(P + "Goods/OftenBuy", this::oftenBuy);
        m.put(P + "Goods/GoodsDetails", this::details);
        m.put(P + "Goods/AddGoodsCollection", this::addFavourite);
        m.put(P + "Goods/DltCollectionQuery", this::deleteFavourite);
        m.put(P + "Goods/GoodsCollectionQuery", this::favourites);
        m.put(P + "Goods/AddGoodsArrival", this::addArrival);
        m.put(P + "Goods/GoodsCriticisms", this::comments);
        m.put(P + "Article/GetTopArticle", this::topArticles);
        m.put(P + "Prom/GetTopPromSingle", this::promSingle);
        m.put(P + "Brand/GetBrandList", this::brands);
        m.put(P + "Brand/GetPharmacy", r -> wrapped("list", "PromList", rows(page(where("_arrondi", r.s("ArrondiType")), r), r.uid())));
        m.put(P + "Goods/FloorMoreGoods", r -> wrapped("list", "GoodsInfo", rows(page(recommended(), r), r.uid())));
        m.put(P + "Goods/GetZqGoodsList", r -> wrapped("list", "GoodsInfo", rows(page(zone(r.s("zqType")), r), r.uid())));
        m.put(P + "Prom/GetGroup", this::combos);
        m.put(P + "PinTuan/GetSpellGroupList", this::groupBuys);
        m.put(P + "Prom/FlashSale", this::flashSale);
        m.put(P + "Prom/GetJiCaiList", this::jiCai);
    }

    private Object navigation(Req r) {
        String type = r.s("navType");
        ObjectNode o = list("list", pubAll(st.where("nav", "navType", type)));
        if (type.equals("AdvertList")) o.put("webUrl", server.origin() + P);
        return o;
    }

    // ---------------------------------------------------------------- goods rows

    /** A goods row as the lists read it (both image spellings, the caller's favourite id). */
    ObjectNode row(JsonNode g, String uid) {
        ObjectNode o = pub(g);
        o.put("Img_Url", s(g, "ImgUrl"));
        if (!o.has("OldValdate")) o.put("OldValdate", s(g, "Valdate"));
        if (!o.has("FaTitle")) o.put("FaTitle", "");
        if (!o.has("EndDate")) o.put("EndDate", "");
        o.put("EntId", "1").put("EntName", st.find("ents", "EntId", "1").path("EntName").asText());
        ObjectNode fav = favourite(uid, s(g, "Article_Id"));
        o.put("CollectId", fav == null ? "0" : s(fav, "Id"));
        return o;
    }

    List<ObjectNode> rows(List<? extends JsonNode> goods, String uid) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode g : goods) out.add(row(g, uid));
        return out;
    }

    private ObjectNode favourite(String uid, String articleId) {
        for (ObjectNode f : st.where("favourites", "UserId", uid)) if (articleId.equals(s(f, "Article_Id"))) return f;
        return null;
    }

    private List<ObjectNode> where(String key, String value) {
        return st.where("goods", key, value);
    }

    private List<ObjectNode> recommended() {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode g : st.t("goods")) if (g.path("_recommend").asBoolean()) out.add((ObjectNode) g);
        return out;
    }

    private List<ObjectNode> zone(String key) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode g : st.t("goods")) for (JsonNode z : g.path("_zq")) if (z.asText().equals(key)) out.add((ObjectNode) g);
        return out;
    }

    /** The hot words (parameter "") or the names of the goods holding the typed text. */
    private Object searchIndex(Req r) {
        List<ObjectNode> out = new ArrayList<>();
        if (r.s("parameter").trim().isEmpty()) for (JsonNode w : st.t("hotWords")) out.add(obj().put("Name", w.asText()));
        else for (ObjectNode g : keyword(st.t("goods"), r.s("parameter"))) out.add(obj().put("Name", s(g, "Sub_Title")));
        return list("list", out);
    }

    /** Goods whose name, factory, spec, code, approval number or bar code holds the keyword. */
    private static List<ObjectNode> keyword(Iterable<JsonNode> goods, String word) {
        List<ObjectNode> out = new ArrayList<>();
        String w = word.trim().toLowerCase();
        for (JsonNode g : goods) {
            String text = (s(g, "Sub_Title") + "|" + s(g, "Drug_Factory") + "|" + s(g, "Drug_Spec") + "|" + s(g, "GoodsCode") + "|"
                    + s(g, "ApprovalNumber") + "|" + s(g, "_barcode")).toLowerCase();
            if (w.isEmpty() || text.contains(w)) out.add((ObjectNode) g);
        }
        return out;
    }

    /** The promotion code of a goods row (DZK, DMJ, GZH, PT ...): its plan code's letters. */
    static String promCode(JsonNode g) {
        return g.has("_promType") ? s(g, "_promType") : s(g, "Fabh").replaceAll("[^A-Z]", "");
    }

    /** A filter value list as the app sends it: 'A','B' or A,B. */
    private static Set<String> keys(String v) {
        Set<String> out = new HashSet<>();
        for (String k : v.replace("'", "").split(",")) if (!k.trim().isEmpty()) out.add(k.trim());
        return out;
    }

    private boolean inCategory(JsonNode g, String id) {
        String cat = s(g, "_cat");
        if (cat.equals(id)) return true;
        for (JsonNode c : st.t("categories")) {
            if (s(c, "ID").equals(id)) for (JsonNode child : c.path("Category_Scd")) if (s(child, "ID").equals(cat)) return true;
        }
        return false;
    }

    /** SearchGoodsList: every filter the home, category and search screens send. */
    private List<ObjectNode> search(Req r) {
        String uid = r.uid(), bar = r.s("barCode"), cat = r.s("CategoryId"), fn = r.s("function");
        if (cat.equals("0")) cat = "";
        Set<String> fabs = keys(r.s("fabs")), forms = keys(r.s("dosageForm")), kinds = keys(r.s("prescriptionType"));
        double min = r.d(-1, "minPrice"), max = r.d(-1, "maxPrice");
        Set<String> bought = new HashSet<>(), asked = new HashSet<>();
        for (ObjectNode o : st.ordersOf(uid)) for (JsonNode l : o.path("orderDt")) bought.add(s(l, "Article_Id"));
        for (ObjectNode a : st.where("arrivals", "UserId", uid)) asked.add(s(a, "Article_Id"));
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode g : keyword(st.t("goods"), r.s("searchValue"))) {
            String id = s(g, "Article_Id");
            double price = Store.num(g.get("Price"));
            if (bar.equals("Recommend") ? !g.path("_recommend").asBoolean() : !bar.isEmpty() && !bar.equals(s(g, "_barcode"))) continue;
            if (!cat.isEmpty() && !inCategory(g, cat) || !fn.isEmpty() && !inCategory(g, fn)) continue;
            if (r.s("isKc").equals("Y") && Store.num(g.get("Stock_Quantity")) <= 0) continue;
            if (!fabs.isEmpty() && !fabs.contains(promCode(g))) continue;
            if (!forms.isEmpty() && !forms.contains(s(g, "DosageForm")) || !kinds.isEmpty() && !kinds.contains(s(g, "PrescriptionType"))) continue;
            if (min >= 0 && price < min || max > 0 && price > max) continue;
            if (r.s("collection").equals("Y") && favourite(uid, id) == null) continue;
            if (r.s("history").equals("Y") && !bought.contains(id) || r.s("feedback").equals("Y") && !asked.contains(id)) continue;
            out.add(g);
        }
        String tags = r.s("tags");
        Comparator<ObjectNode> byPrice = Comparator.comparingDouble(g -> Store.num(g.get("Price")));
        if (tags.equals("price_u")) out.sort(byPrice);
        if (tags.equals("price_d")) out.sort(byPrice.reversed());
        if (tags.equals("cjpx")) out.sort(Comparator.comparing(g -> s(g, "Drug_Factory")));
        if (tags.equals("cxbs")) out.sort(Comparator.comparing(g -> s(g, "Cxbs").isEmpty()));
        return out;
    }

    private Object oftenBuy(Req r) {
        me(r);
        Set<String> ids = new HashSet<>();
        for (ObjectNode o : st.ordersOf(r.uid())) for (JsonNode l : o.path("orderDt")) ids.add(s(l, "Article_Id"));
        List<ObjectNode> goods = new ArrayList<>();
        for (ObjectNode g : keyword(st.t("goods"), r.s("searchValue"))) if (ids.contains(s(g, "Article_Id"))) goods.add(g);
        return wrapped("lists", "GoodsInfo", rows(page(goods, r), r.uid()));
    }

    /** The detail names its promotion by code (the lists show the label). */
    private static final Map<String, String> PROM_CODES = Map.of("拼团", "DPT", "组合", "GZH", "折扣", "DZK", "抢购", "DQG",
            "满减", "DMJ", "满赠", "DMZ", "换购", "DHG");

    private Object details(Req r) {
        ObjectNode g = st.goods(r.s("articleId", "article_Id"));
        if (g == null) throw new Store.Fail("商品不存在或已下架");
        ObjectNode info = row(g, r.uid());
        info.put("Stock_Quantity", (int) Store.num(g.get("Stock_Quantity")));
        info.put("Cxbs", PROM_CODES.getOrDefault(s(g, "Cxbs"), s(g, "Cxbs")));
        info.put("Content", encode(s(g, "_content")));
        info.put("CashPrice", s(g, "Price")).put("Abstract", s(g, "Describe"));
        info.putArray("ImgList").addObject().put("ImgUrl", s(g, "ImgUrl"));
        ObjectNode o = ok("查询成功");
        o.putArray("list").addObject().putArray("GoodsInfo").add(info);
        ArrayNode similar = o.putArray("slist");
        for (JsonNode other : st.t("goods")) {
            if (s(other, "_cat").equals(s(g, "_cat")) && other != g) {
                similar.addObject().put("Price", s(other, "Price")).put("ImgUrl", s(other, "ImgUrl")).put("Sub_Title", s(other, "Sub_Title"))
                        .put("Drug_Spec", s(other, "Drug_Spec")).put("Article_Id", s(other, "Article_Id")).put("Cxbs", s(other, "Cxbs"));
            }
        }
        return o;
    }

    // ---------------------------------------------------------------- favourites, arrivals, comments

    private Object addFavourite(Req r) {
        me(r);
        String id = r.s("article_Id", "articleId");
        if (st.goods(id) == null) throw new Store.Fail("商品不存在");
        if (favourite(r.uid(), id) != null) throw new Store.Fail("已收藏");
        st.add("favourites").put("Id", "F" + st.nextId()).put("UserId", r.uid()).put("Article_Id", id);
        return ok("收藏成功");
    }

    private Object deleteFavourite(Req r) {
        me(r);
        ObjectNode f = st.find("favourites", "Id", r.s("id"));
        if (f == null || !r.uid().equals(s(f, "UserId"))) throw new Store.Fail("收藏不存在");
        st.remove("favourites", f);
        return ok("取消收藏成功");
    }

    private Object favourites(Req r) {
        me(r);
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode f : st.where("favourites", "UserId", r.uid())) {
            ObjectNode g = st.goods(s(f, "Article_Id"));
            if (g == null) continue;
            rows.add(obj().put("Id", s(f, "Id")).put("Article_Id", s(g, "Article_Id")).put("ImgUrl", s(g, "ImgUrl"))
                    .put("Sub_Title", s(g, "Sub_Title")).put("Drug_Factory", s(g, "Drug_Factory")).put("Drug_Spec", s(g, "Drug_Spec"))
                    .put("Price", s(g, "Price")));
        }
        return list("list", page(rows, r));
    }

    /** 到货提醒 (no mold) or a 缺货/价高 request with its option. */
    private Object addArrival(Req r) {
        me(r);
        String id = r.s("article_Id"), mold = r.has("mold") ? r.s("mold") : "到货提醒";
        if (st.goods(id) == null) throw new Store.Fail("商品不存在");
        for (ObjectNode a : st.where("arrivals", "UserId", r.uid())) {
            if (id.equals(s(a, "Article_Id")) && mold.equals(s(a, "mold"))) throw new Store.Fail("您已登记过，请耐心等待");
        }
        st.add("arrivals").put("Id", "A" + st.nextId()).put("UserId", r.uid()).put("Article_Id", id).put("mold", mold)
                .put("option", r.s("option")).put("NewTime", Store.now());
        return ok(mold.equals("到货提醒") ? "登记成功，到货后将通知您" : "提交成功");
    }

    private Object comments(Req r) {
        List<ObjectNode> rows = pubAll(st.where("comments", "Article_Id", r.s("articleId")));
        rows.sort(Comparator.comparing(c -> s(c, "AddTime")));
        if (!r.s("orderBy").equals("asc")) java.util.Collections.reverse(rows);
        int stars = 0;
        for (ObjectNode c : rows) stars += c.path("StarLevel").asInt();
        ObjectNode o = ok("查询成功").put("raveReviews", rows.isEmpty() ? 100 : stars * 20 / rows.size());
        if (rows.isEmpty()) o.putNull("list");
        else o.putArray("list").addAll(page(rows, r));
        return o;
    }

    /** Channel 6 messages by category (plain text), or one article (Content encoded) by articleId. */
    private Object topArticles(Req r) {
        String id = r.s("articleId");
        if (!id.isEmpty()) {
            ObjectNode a = st.find("articles", "Id", id);
            if (a == null) throw new Store.Fail("消息不存在");
            ObjectNode o = pub(a);
            o.put("Content", encode(s(a, "Content")));
            List<ObjectNode> one = new ArrayList<>();
            one.add(o);
            return list("list", one);
        }
        String cat = r.s("category");
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode a : st.where("articles", "channel", r.s("channel").isEmpty() ? "6" : r.s("channel"))) {
            if (!cat.isEmpty() && !cat.equals(s(a, "category"))) continue;
            ObjectNode o = pub(a);
            o.put("Content", s(a, "Content").replaceAll("<[^>]*>", ""));
            rows.add(o);
        }
        rows.sort(Comparator.comparing((ObjectNode a) -> s(a, "Add_Time")).reversed());
        return list("list", page(rows, r));
    }

    // ---------------------------------------------------------------- promotion areas

    /** One entry per asked promotion code (DHG,DMZ,DMJ,DZK or 热销品种) with its goods. */
    private Object promSingle(Req r) {
        ObjectNode o = ok("查询成功");
        ArrayNode list = o.putArray("list");
        for (String code : r.s("promType").split(",")) {
            code = code.trim();
            List<ObjectNode> goods = code.equals("热销品种") ? recommended() : where("_promType", code);
            ObjectNode e = list.addObject().put("Name", code);
            e.putArray("PromList").addAll(rows(page(goods, r), r.uid()));
        }
        return o;
    }

    private Object brands(Req r) {
        if (r.s("faType").equals("DT")) {
            ObjectNode b = st.find("brands", "BillNo", r.s("billno"));
            if (b == null) throw new Store.Fail("品牌不存在");
            ObjectNode o = wrapped("list", "GoodsList", rows(page(where("_brand", r.s("billno")), r), r.uid()));
            ((ObjectNode) o.get("list").get(0)).put("Name", s(b, "Name")).put("BillNo", s(b, "BillNo"));
            return o;
        }
        return list("list", page(pubAll(st.t("brands")), r));
    }

    /** Combos (GZH) with their lines and how many more the caller may buy. */
    private Object combos(Req r) {
        String fabh = r.s("fabh");
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode c : st.t("combos")) {
            if (!fabh.isEmpty() && !fabh.equals(s(c, "Fabh"))) continue;
            ObjectNode o = obj().put("Fabh", s(c, "Fabh")).put("Name", s(c, "Name"))
                    .put("KhAmount", c.path("KhAmount").asInt() - c.path("_taken").path(r.uid()).asInt());
            ArrayNode dt = o.putArray("PromDt");
            for (JsonNode line : c.path("PromDt")) {
                ObjectNode g = st.goods(s(line, "Article_Id"));
                dt.addObject().put("Sub_Title", s(g, "Sub_Title")).put("Article_Id", s(g, "Article_Id")).put("Drug_Spec", s(g, "Drug_Spec"))
                        .put("Drug_Factory", s(g, "Drug_Factory")).put("Package_Unit", s(g, "Package_Unit")).put("Img_Url", s(g, "ImgUrl"))
                        .put("PromPrice", line.path("PromPrice").asDouble()).put("Price", Store.num(g.get("Price")))
                        .put("Quantity", line.path("Quantity").asLong());
            }
            out.add(o);
        }
        return list("list", out);
    }

    /** Group buys (of one goods when goodsList names it) with their open groups. */
    private Object groupBuys(Req r) {
        String goodsId = r.s("goodsList");
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode p : st.t("groupBuys")) {
            if (!goodsId.isEmpty() && !goodsId.equals(s(p, "Article_Id"))) continue;
            ObjectNode g = st.goods(s(p, "Article_Id"));
            ObjectNode o = pub(p);
            o.put("entId", "1").put("entName", st.find("ents", "EntId", "1").path("EntName").asText())
                    .put("Inventory", s(g, "Inventory")).put("goodsName", s(g, "Sub_Title")).put("drugFactory", s(g, "Drug_Factory"))
                    .put("drugSpec", s(g, "Drug_Spec")).put("stock_Quantity", s(g, "Stock_Quantity")).put("imgUrl", s(g, "ImgUrl"));
            ArrayNode detail = o.putArray("detail");
            for (ObjectNode grp : st.where("groups", "fabh", s(p, "fabh"))) {
                if (grp.path("list").size() < p.path("population").asInt()) detail.add(pub(grp));
            }
            out.add(o);
        }
        return list("list", out);
    }

    /** Sessions not yet ended, earliest first; the server time in "date". */
    private Object flashSale(Req r) {
        String now = Store.now();
        List<ObjectNode> sessions = new ArrayList<>();
        for (JsonNode ses : st.t("flashSales")) {
            if (s(ses, "EndDat").compareTo(now) <= 0) continue;
            ObjectNode o = obj().put("StartDate", s(ses, "StartDate")).put("EndDat", s(ses, "EndDat"));
            ArrayNode list = o.putArray("list");
            for (JsonNode item : ses.path("list")) {
                ObjectNode g = st.goods(s(item, "Article_Id"));
                list.addObject().put("Img_Url", s(g, "ImgUrl")).put("Sub_Title", s(g, "Sub_Title")).put("Drug_Spec", s(g, "Drug_Spec"))
                        .put("Drug_Factory", s(g, "Drug_Factory")).put("Valdate", s(g, "Valdate")).put("CPrice", s(item, "CPrice"))
                        .put("Price", s(g, "Price")).put("Article_Id", s(g, "Article_Id")).put("Amount", item.path("Amount").asInt())
                        .put("YAmount", item.path("YAmount").asInt()).put("Min_Package", (int) Store.num(g.get("Min_Package")))
                        .put("Describe", s(g, "Describe"));
            }
            sessions.add(o);
        }
        sessions.sort(Comparator.comparing(o -> s(o, "StartDate")));
        return list("list", sessions).put("date", Store.fmt("yyyy/MM/dd HH:mm:ss", new Date()));
    }

    private Object jiCai(Req r) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode j : st.t("jiCai")) {
            ObjectNode g = st.goods(s(j, "Article_Id"));
            ObjectNode o = pub(j);
            o.put("ImgUrl", s(g, "ImgUrl")).put("Sub_Title", s(g, "Sub_Title")).put("Drug_Factory", s(g, "Drug_Factory"))
                    .put("EntName", st.find("ents", "EntId", "1").path("EntName").asText()).put("Drug_Spec", s(g, "Drug_Spec"))
                    .put("Stock_Quantity", s(g, "Stock_Quantity")).put("Min_Package", s(g, "Min_Package"));
            out.add(o);
        }
        return list("list", out);
    }
}
