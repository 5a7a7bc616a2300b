// 应用服务端替身的订货管理：农户与车辆的入场、出场接口
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static backend.Backend.API;
import static backend.Backend.now;
import static backend.Backend.pick;

final class Purchasing {

    static void add() {
        // 大类、小类（小类只列本市场有价的，可按名称搜）
        API.put("goods/entry/queryGoodsClassify", r -> new JSONObject().fluentPut("goodsClassify", r.b.list("pur_subjects")));
        API.put("goods/entry/queryGoodsBigClassify", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject c : rows(r.b, "pur_categories", c -> c.getString("code").equals(r.p.getString("code"))
                    && c.getString("category").contains(r.p.getString("goodName")) && price(r.b, r.p.get("market_id"), c.get("id")) != null))
                a.add(pick(c, "id", "category"));
            return new JSONObject().fluentPut("array", a);
        });
        API.put("goods/entry/queryVersionNo", r -> new JSONObject().fluentPut("version", card(r, "Z").getString("version")));
        // 农户入场：一张卡同时只能有一条在场记录
        API.put("goods/entry/saveGoodsIn", r -> {
            JSONObject card = checked(r, card(r, "Z"));
            if (open(r.b, card) != null) throw new Backend.Fail("1001", "该卡已入场，请先出场");
            JSONObject c = r.b.find("pur_categories", "id", r.p.get("category_id"));
            if (c == null || !c.getString("code").equals(r.p.getString("subject_id")) || price(r.b, r.p.get("market_id"), c.get("id")) == null)
                throw new Backend.Fail("1001", "本市场没有该菜品");
            JSONObject g = new JSONObject(true).fluentPut("id", r.b.list("pur_goods").size() + 1).fluentPut("market_id", r.p.getIntValue("market_id"))
                    .fluentPut("ele_id", card.get("ele_id")).fluentPut("category_id", c.get("id")).fluentPut("subject_id", c.get("code"))
                    .fluentPut("entry_weight", str(num(r.p.get("entry_weight")))).fluentPut("entry_time", now()).fluentPut("operator", r.user.get("name"));
            r.b.list("pur_goods").add(g.fluentPut("serial", String.format("G%06d", g.getIntValue("id"))));
            return bump(card);
        });
        // 出场读卡：在场记录、卡绑定的收购商户（没有则手动录入）与本市场的价格区间
        API.put("goods/entry/queryGoodMerchantByEleId", r -> {
            JSONObject card = card(r, "Z"), g = open(r.b, card);
            if (g == null) throw new Backend.Fail("1001", "该卡没有入场记录");
            JSONObject m = r.b.find("merchants", "merchant_id", card.get("merchant_id")), p = price(r.b, g.get("market_id"), g.get("category_id"));
            JSONObject gm = pick(g, "ele_id", "entry_weight", "market_id", "category_id", "subject_id")
                    .fluentPut("good", good(r.b, g)).fluentPut("price", p.getString("price"));
            for (String k : new String[]{"merchant_id", "merchant_name", "linkman_name", "linkman_phone_mobile"})
                gm.put(k, m == null ? "" : m.getString(k));
            return new JSONObject(true).fluentPut("orderId", g.getString("id")).fluentPut("version", card.getString("version"))
                    .fluentPut("minimum", p.getString("minimum")).fluentPut("maximum", p.getString("maximum")).fluentPut("goodMerchant", gm);
        });
        API.put("goods/entry/queryMerchantByPhone", r -> {
            JSONObject m = rows(r.b, "merchants", o -> o.getString("linkman_phone_mobile").equals(r.p.getString("phone"))
                    && o.getString("market_id").equals(r.p.getString("market_id"))).stream().findFirst()
                    .orElseThrow(() -> new Backend.Fail("1001", "没有该手机号的商户"));
            return new JSONObject(true).fluentPut("merchantName", m.get("merchant_name")).fluentPut("linkmanName", m.get("linkman_name"))
                    .fluentPut("merchant_id", m.getString("merchant_id"));
        });
        // 农户出场：净重 = 入场重量 - 出场重量，成交价须在区间内，金额 = 净重 × 成交价
        API.put("goods/entry/saveGoodsOut", r -> {
            JSONObject card = checked(r, card(r, "Z")), g = open(r.b, card);
            if (g == null || !g.getString("id").equals(r.p.getString("id"))) throw new Backend.Fail("1001", "该卡没有入场记录");
            BigDecimal weight = num(g.get("entry_weight")).subtract(num(r.p.get("exit_weight"))), deal = num(r.p.get("price_deal"));
            JSONObject p = price(r.b, g.get("market_id"), g.get("category_id"));
            if (weight.signum() <= 0) throw new Backend.Fail("1001", "出场重量不能大于入场重量");
            if (deal.compareTo(num(p.get("minimum"))) < 0 || deal.compareTo(num(p.get("maximum"))) > 0)
                throw new Backend.Fail("1001", "成交价超出范围" + p.get("minimum") + "~" + p.get("maximum") + "元/kg");
            if (r.b.find("merchants", "merchant_id", r.p.get("merchant_id")) == null) throw new Backend.Fail("1001", "收购商户不存在");
            g.fluentPut("exit_weight", str(num(r.p.get("exit_weight")))).fluentPut("weight", str(weight)).fluentPut("price", p.getString("price"))
                    .fluentPut("price_deal", str(deal)).fluentPut("order_amount", money(weight.multiply(deal))).fluentPut("merchant_id", r.p.getIntValue("merchant_id"))
                    .fluentPut("transaction_write_card_type", r.p.getString("transaction_write_card_type")).fluentPut("exit_time", now());
            return bump(card);
        });
        // 菜品收购单
        API.put("goods/entry/queryGoodReceivingNote", r -> {
            JSONObject g = r.b.find("pur_goods", "id", r.p.get("id"));
            if (g == null || g.get("exit_time") == null) throw new Backend.Fail("1001", "没有该出场记录");
            return goodsRow(r.b, g).fluentPut("id", g.getString("id")).fluentPut("sysDateTime", now());
        });
        // 记录：菜农入场（全部入场）、菜农出场（已出场），按市场、日期（入场/出场时间）与关键字
        API.put("goods/entry/queryGoodEntryRecords", r -> page(r, rows(r.b, "pur_goods", g -> matches(r, g, "entry_time")), g -> {
            JSONObject c = r.b.find("pur_categories", "id", g.get("category_id"));
            return pick(g, "ele_id", "entry_time", "entry_weight").fluentPut("transaction", g.get("serial")).fluentPut("name", g.get("operator"))
                    .fluentPut("category", c.get("category")).fluentPut("subject", r.b.find("pur_subjects", "code", c.get("code")).get("subject"));
        }));
        API.put("goods/entry/queryGoodOutDetails", r -> page(r, rows(r.b, "pur_goods", g -> g.get("exit_time") != null && matches(r, g, "exit_time")),
                g -> goodsRow(r.b, g)));
        // 车辆入场：空车重量
        API.put("car/entry/saveEntryRecord", r -> {
            JSONObject card = card(r, "L");
            if (openCar(r.b, card) != null) throw new Backend.Fail("1001", "该车辆已入场，请先出场");
            JSONObject c = new JSONObject(true).fluentPut("id", r.b.list("pur_cars").size() + 1).fluentPut("market_id", r.p.getIntValue("market_id"))
                    .fluentPut("ele_id", card.get("ele_id")).fluentPut("merchant_id", card.get("merchant_id")).fluentPut("car_no", r.p.getString("car_no"))
                    .fluentPut("empty_weight", str(num(r.p.get("empty_weight")))).fluentPut("entry_time", now()).fluentPut("opt_name", r.user.get("name"));
            r.b.list("pur_cars").add(c.fluentPut("serial_number_set", String.format("C%06d", c.getIntValue("id"))));
            return bump(card);
        });
        // 车辆出场读卡：应重为该商户已收购、未被车辆拉走的菜品净重之和
        API.put("car/entry/queryEntryRecord", r -> {
            JSONObject card = card(r, "L"), c = openCar(r.b, card);
            if (c == null) throw new Backend.Fail("1001", "该车辆没有入场记录");
            JSONArray goods = waiting(r.b, c);
            JSONObject m = r.b.find("merchants", "merchant_id", c.get("merchant_id"));
            return pick(m, "merchant_name", "linkman_name", "linkman_phone_mobile").fluentPut("ele_id", c.get("ele_id"))
                    .fluentPut("order_id", c.getString("id")).fluentPut("version", card.getString("version"))
                    .fluentPut("emtry_weight", c.get("empty_weight")).fluentPut("category", goods(r.b, goods))
                    .fluentPut("out_stock_weight", goods.isEmpty() ? "" : str(sum(goods, "weight")))
                    .fluentPut("diff_val", r.b.find("pur_rules", "market_id", c.get("market_id")).getString("diff_val"));
        });
        // 车辆出场：实重 = 满载 - 空车，差值 = 实重 - 应重；拉走的菜品记入本车，货款与车辆费用待结算
        API.put("car/entry/updateEntryRecord", r -> {
            JSONObject card = checked(r, card(r, "L")), c = openCar(r.b, card);
            if (c == null || !c.getString("id").equals(r.p.getString("order_id"))) throw new Backend.Fail("1001", "该车辆没有入场记录");
            BigDecimal reality = num(r.p.get("legal_weight")).subtract(num(c.get("empty_weight")));
            if (reality.signum() <= 0) throw new Backend.Fail("1001", "满载重量不能小于空车重量");
            JSONArray goods = waiting(r.b, c);
            if (goods.isEmpty()) throw new Backend.Fail("1001", "该商户没有待出场的菜品");
            for (Object g : goods) ((JSONObject) g).put("car_id", c.get("id"));
            c.fluentPut("legal_weight", str(num(r.p.get("legal_weight")))).fluentPut("reality_weight", str(reality))
                    .fluentPut("out_stock_weight", str(sum(goods, "weight"))).fluentPut("diff_weight", str(reality.subtract(sum(goods, "weight"))))
                    .fluentPut("standard_diff_val", r.p.getString("standard_diff_val")).fluentPut("calc_diff_val", r.p.getString("calc_diff_val"))
                    .fluentPut("goods_amount", money(sum(goods, "order_amount")))
                    .fluentPut("other_amount", r.b.find("pur_rules", "market_id", c.get("market_id")).getString("car_fee")).fluentPut("audit_time", now());
            return bump(card);
        });
        API.put("car/entry/selectEntryRecordList", r -> page(r, rows(r.b, "pur_cars", c -> matches(r, c, "entry_time")),
                c -> pick(c, "car_no", "ele_id", "empty_weight", "entry_time", "opt_name", "serial_number_set")));
        API.put("car/entry/selectOutRecordList", r -> page(r, rows(r.b, "pur_cars", c -> c.get("audit_time") != null && matches(r, c, "audit_time")),
                c -> carRow(r.b, c)));
    }

    /** 读到的卡：须是本类（Z 菜农卡，L 车辆卡）已登记的卡 */
    static JSONObject card(Backend.Req r, String type) {
        JSONObject card = r.b.find("pur_cards", "ele_id", r.p.get("ele_id"));
        if (card == null || !card.getString("type").equals(type)) throw new Backend.Fail("1001", "卡号不存在");
        return card;
    }

    /** 写卡的操作要带读卡时的版本号 */
    static JSONObject checked(Backend.Req r, JSONObject card) {
        if (!card.getString("version").equals(r.p.getString("version"))) throw new Backend.Fail("1001", "卡信息已变更，请重新读卡");
        return card;
    }

    /** 写卡成功，版本号加一；应答无数据 */
    static Object bump(JSONObject card) {
        card.put("version", card.getIntValue("version") + 1);
        return null;
    }

    static JSONObject open(Backend b, JSONObject card) {
        return rows(b, "pur_goods", g -> g.get("ele_id").equals(card.get("ele_id")) && g.get("exit_time") == null).stream().findFirst().orElse(null);
    }

    static JSONObject openCar(Backend b, JSONObject card) {
        return rows(b, "pur_cars", c -> c.get("ele_id").equals(card.get("ele_id")) && c.get("audit_time") == null).stream().findFirst().orElse(null);
    }

    /** 该车的商户已收购、还没被车辆拉走的菜品 */
    static JSONArray waiting(Backend b, JSONObject c) {
        JSONArray a = new JSONArray();
        a.addAll(rows(b, "pur_goods", g -> g.get("exit_time") != null && g.get("car_id") == null
                && g.getString("merchant_id").equals(c.getString("merchant_id")) && g.getString("market_id").equals(c.getString("market_id"))));
        return a;
    }

    /** 该车拉走的菜品 */
    static JSONArray carried(Backend b, JSONObject c) {
        JSONArray a = new JSONArray();
        a.addAll(rows(b, "pur_goods", g -> c.get("id").equals(g.get("car_id"))));
        return a;
    }

    static JSONObject price(Backend b, Object market, Object category) {
        return rows(b, "pur_prices", p -> p.getString("market_id").equals(String.valueOf(market))
                && p.getString("category_id").equals(String.valueOf(category))).stream().findFirst().orElse(null);
    }

    static String good(Backend b, JSONObject g) {
        return b.find("pur_categories", "id", g.get("category_id")).getString("category");
    }

    /** 一车菜品的名称，去重后用顿号连接 */
    static String goods(Backend b, JSONArray goods) {
        Set<String> names = new LinkedHashSet<>();
        for (Object g : goods) names.add(good(b, (JSONObject) g));
        return String.join("、", names);
    }

    /** 一条出场菜品连同收购商户：出场记录、收购单与支付用 */
    static JSONObject goodsRow(Backend b, JSONObject g) {
        JSONObject m = b.find("merchants", "merchant_id", g.get("merchant_id"));
        return pick(g, "ele_id", "entry_time", "exit_time", "entry_weight", "exit_weight", "weight", "price", "price_deal", "order_amount", "transaction_write_card_type")
                .fluentPut("transaction_card_serial_number", g.get("serial")).fluentPut("good", good(b, g)).fluentPut("name", g.get("operator"))
                .fluentPut("operator", g.get("operator")).fluentPut("merchant_name", m.get("merchant_name"))
                .fluentPut("linkman_name", m.get("linkman_name")).fluentPut("linkman_phone_mobile", m.get("linkman_phone_mobile"));
    }

    /** 一辆出场车辆连同商户与所拉菜品 */
    static JSONObject carRow(Backend b, JSONObject c) {
        JSONObject m = b.find("merchants", "merchant_id", c.get("merchant_id"));
        return pick(c, "audit_time", "car_no", "diff_weight", "ele_id", "entry_time", "opt_name", "out_stock_weight", "reality_weight", "serial_number_set")
                .fluentPut("category", goods(b, carried(b, c))).fluentPut("merchant_name", m.get("merchant_name"))
                .fluentPut("linkman_name", m.get("linkman_name")).fluentPut("linkman_phone_mobile", m.get("linkman_phone_mobile"));
    }

    static List<JSONObject> rows(Backend b, String table, Predicate<JSONObject> keep) {
        List<JSONObject> a = new ArrayList<>();
        for (Object o : b.list(table)) if (keep.test((JSONObject) o)) a.add((JSONObject) o);
        return a;
    }

    /** 列表筛选：本市场、日期区间（yyyy-MM-dd，含两端；支付记录的字段名为 stateTime / endTime） */
    static boolean matches(Backend.Req r, JSONObject o, String timeKey) {
        String day = o.getString(timeKey).substring(0, 10);
        String from = r.p.getString(r.p.containsKey("stateTime") ? "stateTime" : "start_time"), to = r.p.getString(r.p.containsKey("endTime") ? "endTime" : "end_time");
        return o.getString("market_id").equals(r.p.getString("market_id"))
                && (from == null || from.isEmpty() || day.compareTo(from) >= 0) && (to == null || to.isEmpty() || day.compareTo(to) <= 0);
    }

    /** 关键字 condition 匹配列表行中显示的任一字段；新的在前，按 pageNum / pageSize 分页 */
    static JSONObject page(Backend.Req r, List<JSONObject> all, Function<JSONObject, JSONObject> row) {
        int num = Math.max(1, r.p.getIntValue("pageNum")), size = Math.max(1, r.p.getIntValue("pageSize"));
        String cond = r.p.getString("condition") == null ? "" : r.p.getString("condition");
        List<JSONObject> found = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject o = row.apply(all.get(i));
            if (o.values().stream().anyMatch(v -> String.valueOf(v).contains(cond))) found.add(o);
        }
        return new JSONObject(true).fluentPut("total", String.valueOf(found.size())).fluentPut("pageNum", String.valueOf(num))
                .fluentPut("rows", found.subList(Math.min(found.size(), (num - 1) * size), Math.min(found.size(), num * size)));
    }

    /** 重量、金额：去掉单位 kg 后的十进制数 */
    static BigDecimal num(Object v) {
        String s = v == null ? "" : String.valueOf(v).replace("kg", "").trim();
        if (!s.matches("-?\\d+(\\.\\d+)?")) throw new Backend.Fail("1001", "数值不正确：" + v);
        return new BigDecimal(s);
    }

    static BigDecimal sum(JSONArray a, String key) {
        BigDecimal s = BigDecimal.ZERO;
        for (Object o : a) s = s.add(num(((JSONObject) o).get(key)));
        return s;
    }

    static String str(BigDecimal n) {
        return n.stripTrailingZeros().toPlainString();
    }

    static String money(BigDecimal n) {
        return str(n.setScale(2, RoundingMode.HALF_UP));
    }
}
