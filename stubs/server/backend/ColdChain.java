// 应用服务端替身的冷链入库与出库（coldChain/api 的子接口）接口
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static backend.Backend.COLD;
import static backend.Backend.has;
import static backend.Backend.now;
import static backend.Backend.page;

final class ColdChain {

    static void add() {
        // 待核检批次：批次号 → 商户、品类、产地与规格
        COLD.put("/repertoryCheck/checkGoods", r -> {
            JSONObject b = r.b.find("cold_batches", "msr_num", r.p.getString("msrNum"));
            return b == null ? no("未找到该批次") : ok(batch(r, b));
        });
        COLD.put("/repertoryCheck/historyDetails", r -> {
            JSONObject b = r.b.find("cold_batches", "msr_num", r.p.getString("msrNum"));
            return b == null || !"1".equals(b.getString("whin_state")) ? no("未找到该入库记录") : ok(batch(r, b));
        });
        // 审核通过：批次须属于该市场且尚未入库
        COLD.put("/repertoryCheck/check", r -> {
            JSONObject b = r.b.find("cold_batches", "msr_num", r.p.getString("msrNum"));
            if (b == null) return no("未找到该批次");
            if (!r.b.find("merchants", "merchant_id", b.get("merchant_id")).getString("market_id").equals(r.p.getString("marketId")))
                return no("该批次不属于本市场");
            if ("1".equals(b.getString("whin_state"))) return no("该批次已入库，请勿重复审核");
            b.put("whin_state", "1");
            b.put("complete_time", now());
            return ok(new JSONObject().fluentPut("successMsg", "批次" + b.get("msr_num") + "审核通过"));
        });
        // 入库历史：用户所属市场已入库的批次，按批次号搜索，完成时间倒序分页
        COLD.put("/repertoryCheck/checkHistory", r -> {
            String code = r.p.getString("code") == null ? "" : r.p.getString("code");
            List<JSONObject> rows = r.b.list("cold_batches").stream().map(o -> (JSONObject) o)
                    .filter(b -> "1".equals(b.getString("whin_state")) && b.getString("msr_num").contains(code)
                            && has(r.user.getJSONArray("markets"), merchant(r, b).get("market_id")))
                    .sorted(Comparator.comparing((JSONObject b) -> b.getString("complete_time")).reversed())
                    .map(b -> new JSONObject(true).fluentPut("msrNum", b.get("msr_num")).fluentPut("completeTime", b.get("complete_time"))
                            .fluentPut("merchantName", merchant(r, b).get("merchant_name")).fluentPut("regDateTime", b.get("reg_time")))
                    .collect(Collectors.toList());
            return ok(new JSONObject().fluentPut("list", page(r, rows)));
        });
        // 出库单列表：该市场商户的订单，创建时间倒序分页
        COLD.put("/outRepertory/list", r -> {
            List<JSONObject> rows = r.b.list("cold_orders").stream().map(o -> (JSONObject) o)
                    .filter(o -> merchant(r, o).getString("market_id").equals(r.p.getString("marketId")))
                    .sorted(Comparator.comparing((JSONObject o) -> o.getString("create_time")).reversed())
                    .map(o -> new JSONObject(true).fluentPut("orderId", o.get("order_id")).fluentPut("orderCode", o.get("order_code"))
                            .fluentPut("createTime", o.get("create_time")).fluentPut("merchantName", merchant(r, o).get("merchant_name"))
                            .fluentPut("goodsNum", String.valueOf(goods(r, o).stream().mapToInt(g -> ((JSONObject) g).getIntValue("quantity")).sum()))
                            .fluentPut("whoutState", o.get("whout_state")))
                    .collect(Collectors.toList());
            return ok(new JSONObject().fluentPut("list", page(r, rows)));
        });
        COLD.put("/outRepertory/detail", r -> {
            JSONObject o = r.b.find("cold_orders", "order_id", r.p.getString("orderId"));
            return o == null ? no("未找到该订单") : ok(new JSONObject().fluentPut("outRepertoryGoodsList", goods(r, o)));
        });
        // 员工放行：已登记（状态 1）的订单改为已出库（状态 2）
        COLD.put("/outRepertory/pass", r -> {
            JSONObject o = r.b.find("cold_orders", "order_id", r.p.getString("orderId"));
            if (o == null) return no("未找到该订单");
            if (!"1".equals(o.getString("whout_state"))) return no("该订单未登记或已出库");
            o.put("whout_state", "2");
            o.put("out_time", now());
            return ok(new JSONObject().fluentPut("successMsg", "订单" + o.get("order_code") + "已放行"));
        });
        // 扫订单码：订单、商户与商品
        COLD.put("/outRepertory/order", r -> {
            JSONObject o = r.b.find("cold_orders", "order_code", r.p.getString("order_code"));
            if (o == null) return no("未找到该订单");
            if (!"0".equals(o.getString("whout_state"))) return no("该订单已登记");
            return ok(new JSONObject(true).fluentPut("orderId", o.get("order_id")).fluentPut("orderCode", o.get("order_code"))
                    .fluentPut("createTime", o.get("create_time")).fluentPut("merchantName", merchant(r, o).get("merchant_name"))
                    .fluentPut("phone", merchant(r, o).get("linkman_phone_mobile")).fluentPut("outRepertoryGoodsList", goods(r, o)));
        });
        // 扫人员码、冷库码：须属于该市场
        COLD.put("/outRepertory/per", r -> {
            JSONObject p = inMarket(r, "cold_people", "per_num", r.p.getString("per_num"));
            return p == null ? no("未找到该人员") : ok(new JSONObject(true).fluentPut("name", p.get("name"))
                    .fluentPut("phone", p.get("phone")).fluentPut("idCard", p.get("id_card")).fluentPut("perNum", p.get("per_num")));
        });
        COLD.put("/outRepertory/warehouse", r -> {
            JSONObject s = inMarket(r, "cold_stores", "store_id", r.p.getString("store_id"));
            return s == null ? no("未找到该冷库") : ok(new JSONObject(true).fluentPut("storeName", s.get("store_name")).fluentPut("storeId", s.get("store_id")));
        });
        // 出库登记：订单、人员、冷库齐全，订单改为待放行（状态 1）
        COLD.put("/outRepertory/register", r -> {
            JSONObject o = r.b.find("cold_orders", "order_id", r.p.getString("orderId"));
            if (o == null || !"0".equals(o.getString("whout_state"))) return no("订单不存在或已登记");
            if (inMarket(r, "cold_people", "per_num", r.p.getString("per_num")) == null) return no("未找到该人员");
            if (inMarket(r, "cold_stores", "store_id", r.p.getString("store_id")) == null) return no("未找到该冷库");
            o.fluentPut("whout_state", "1").fluentPut("per_num", r.p.get("per_num")).fluentPut("store_id", r.p.get("store_id"))
                    .put("register_time", now());
            return ok(new JSONObject().fluentPut("successMsg", "订单" + o.get("order_code") + "登记成功"));
        });
    }

    static JSONObject ok(Object data) {
        return new JSONObject(true).fluentPut("code", 0).fluentPut("msg", "").fluentPut("data", data);
    }

    static JSONObject no(String msg) {
        return new JSONObject(true).fluentPut("code", 1).fluentPut("msg", msg);
    }

    static JSONObject merchant(Backend.Req r, JSONObject row) {
        return r.b.find("merchants", "merchant_id", row.get("merchant_id"));
    }

    static JSONArray goods(Backend.Req r, JSONObject order) {
        JSONArray a = new JSONArray();
        for (Object g : r.b.list("cold_order_goods"))
            if (((JSONObject) g).get("order_id").equals(order.get("order_id")))
                a.add(new JSONObject(true).fluentPut("categoryName", ((JSONObject) g).get("category_name"))
                        .fluentPut("goodsName", ((JSONObject) g).get("goods_name")).fluentPut("quantity", ((JSONObject) g).getString("quantity")));
        return a;
    }

    /** 批次详情：商户、品类、产地、规格列表与入库状态 */
    static JSONObject batch(Backend.Req r, JSONObject b) {
        JSONArray specs = new JSONArray();
        for (Object s : r.b.list("cold_specs"))
            if (((JSONObject) s).getString("msr_num").equals(b.getString("msr_num")))
                specs.add(Backend.pick((JSONObject) s, "unit", "specs", "number", "weight"));
        return new JSONObject(true).fluentPut("msrNum", b.get("msr_num")).fluentPut("merchantName", merchant(r, b).get("merchant_name"))
                .fluentPut("category", b.get("category")).fluentPut("subCategory", b.get("sub_category")).fluentPut("origin", b.get("origin"))
                .fluentPut("whinState", b.get("whin_state")).fluentPut("toAuditSpecsList", specs);
    }

    /** 表中 key 为 value 且 market_id 为请求的 marketId 的行 */
    static JSONObject inMarket(Backend.Req r, String table, String key, String value) {
        JSONObject o = r.b.find(table, key, value);
        return o != null && o.getString("market_id").equals(r.p.getString("marketId")) ? o : null;
    }
}
