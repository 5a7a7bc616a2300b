// 应用服务端替身的订单支付：菜品与车辆货款接口
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static backend.Backend.API;
import static backend.Backend.now;
import static backend.Backend.pick;
import static backend.Purchasing.carried;
import static backend.Purchasing.goods;
import static backend.Purchasing.goodsRow;
import static backend.Purchasing.matches;
import static backend.Purchasing.money;
import static backend.Purchasing.num;
import static backend.Purchasing.page;
import static backend.Purchasing.rows;
import static backend.Purchasing.str;
import static backend.Purchasing.sum;

final class Payments {

    static void add() {
        // 菜品支付（付给菜农）：该卡已出场、未付款的菜品；应答内层 {code, msg}
        API.put("center/vege/getVegeTableInfo", r -> {
            JSONObject g = rows(r.b, "pur_goods", o -> o.getString("ele_id").equals(r.p.getString("ele_id"))
                    && o.get("exit_time") != null && o.get("payment_time") == null).stream().findFirst().orElse(null);
            if (g == null) return reply("201", "该卡没有待支付的菜品");
            JSONObject v = goodsRow(r.b, g);
            return reply("200", "").fluentPut("id", g.getString("id")).fluentPut("tolti", g.get("order_amount"))
                    .fluentPut("vegeName", v.get("good")).fluentPut("goodsWeight", g.get("weight")).fluentPut("price", g.get("price_deal"))
                    .fluentPutAll(pick(v, "ele_id", "entry_time", "exit_time", "merchant_name", "linkman_name", "linkman_phone_mobile"));
        });
        API.put("center/vege/savePaymentInfo", r -> {
            JSONObject g = r.b.find("pur_goods", "id", r.p.get("order_id"));
            if (g == null || !g.getString("ele_id").equals(r.p.getString("ele_id")) || g.get("exit_time") == null) return reply("201", "没有该订单");
            if (g.get("payment_time") != null) return reply("201", "该订单已支付");
            if (num(r.p.get("pay_amount")).compareTo(num(g.get("order_amount"))) != 0) return reply("201", "支付金额与订单金额不符");
            g.fluentPut("pay_type", r.p.getIntValue("pay_type")).fluentPut("bankNo", r.p.getString("bankNo")).fluentPut("card_name", r.p.getString("name"))
                    .fluentPut("payment_time", now()).fluentPut("pay_operator", r.user.get("name"));
            return reply("200", "支付成功");
        });
        API.put("center/vege/getVegeTablePaymentRecord", r -> page(r, rows(r.b, "pur_goods", g -> g.get("payment_time") != null
                && matches(r, g, "payment_time") && payType(r, g)), g -> {
            JSONObject v = goodsRow(r.b, g);
            return pick(v, "ele_id", "entry_time", "exit_time", "linkman_name", "linkman_phone_mobile", "merchant_name", "transaction_card_serial_number")
                    .fluentPut("category", v.get("good")).fluentPut("goodWeight", g.get("weight")).fluentPut("price", g.get("price_deal"))
                    .fluentPut("totilAmount", g.get("order_amount")).fluentPut("payment_type", g.getString("pay_type"))
                    .fluentPut("parment_time", g.get("payment_time")).fluentPut("opt_name", g.get("pay_operator"));
        }));
        // 货款结算（商户付车上菜品的货款与车辆费用）：该卡已出场、未结算的车辆
        API.put("accounting/center/carExitSettlement", r -> {
            JSONObject c = due(r);
            if (c == null) return reply("201", "该车辆没有待结算的订单");
            JSONObject m = r.b.find("merchants", "merchant_id", c.get("merchant_id"));
            return reply("200", "").fluentPut("orderId", c.getString("id")).fluentPut("merchant_id", c.getString("merchant_id"))
                    .fluentPut("vegeName", goods(r.b, carried(r.b, c))).fluentPut("goodWeight", str(sum(carried(r.b, c), "weight")))
                    .fluentPut("totalCost", money(left(r.b, c)[0])).fluentPutAll(pick(c, "ele_id", "entry_time", "audit_time", "car_no"))
                    .fluentPutAll(pick(m, "merchant_name", "linkman_name", "linkman_phone_mobile"));
        });
        // 线上支付由买家在手机上完成（记入 pur_online_pays）；这里答还欠多少，全为 0 即已付清
        API.put("accounting/center/refresh", r -> {
            JSONObject c = r.b.find("pur_cars", "id", r.p.get("orderId"));
            if (c == null || c.get("audit_time") == null) throw new Backend.Fail("1001", "没有该订单");
            BigDecimal[] left = left(r.b, c);
            return new JSONObject(true).fluentPut("totalCost", money(left[0])).fluentPut("goodsAmount", money(left[1])).fluentPut("otherAmount", money(left[2]));
        });
        API.put("accounting/center/savePaymentInfo", r -> {
            JSONObject c = due(r);
            if (c == null) return reply("201", "该车辆没有待结算的订单");
            if (r.p.getIntValue("payType") == 0 && left(r.b, c)[0].signum() > 0) return reply("201", "买家尚未完成线上支付");
            c.fluentPut("pay_type", r.p.getIntValue("payType")).fluentPut("payment_time", now()).fluentPut("pay_operator", r.user.get("name"));
            return reply("200", "结算成功");
        });
        // 结算单
        API.put("accounting/center/printTicket", r -> {
            JSONObject c = r.b.find("pur_cars", "id", r.p.get("orderId"));
            if (c == null || c.get("audit_time") == null) throw new Backend.Fail("1001", "没有该订单");
            JSONArray list = new JSONArray();
            for (Object o : carried(r.b, c)) {
                JSONObject g = (JSONObject) o;
                list.add(new JSONObject(true).fluentPut("id", g.get("serial")).fluentPut("goodsName", Purchasing.good(r.b, g))
                        .fluentPut("goodWeight", g.get("weight")).fluentPut("amount", g.get("order_amount")));
            }
            return settled(r.b, c).fluentPut("sysDateTime", now()).fluentPut("listData", list);
        });
        API.put("accounting/center/paymentRecord", r -> page(r, rows(r.b, "pur_cars", c -> c.get("payment_time") != null
                && matches(r, c, "payment_time") && payType(r, c)), c -> settled(r.b, c)));
    }

    static JSONObject reply(String code, String msg) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg);
    }

    /** 付款方式筛选："0" 线上、"1" 现金，"-1" 或空为全部 */
    static boolean payType(Backend.Req r, JSONObject o) {
        String t = r.p.getString("payType");
        return t == null || t.isEmpty() || t.equals("-1") || t.equals(o.getString("pay_type"));
    }

    /** 该卡在本市场已出场、未结算的车辆 */
    static JSONObject due(Backend.Req r) {
        return rows(r.b, "pur_cars", c -> c.getString("ele_id").equals(r.p.getString("ele_id")) && c.getString("market_id").equals(r.p.getString("market_id"))
                && c.get("audit_time") != null && c.get("payment_time") == null).stream().findFirst().orElse(null);
    }

    /** 还欠的 {合计, 货款, 其他费用}：买家的线上支付先抵货款 */
    static BigDecimal[] left(Backend b, JSONObject c) {
        BigDecimal paid = BigDecimal.ZERO;
        for (JSONObject p : rows(b, "pur_online_pays", p -> p.getString("car_id").equals(c.getString("id")))) paid = paid.add(num(p.get("amount")));
        BigDecimal goods = num(c.get("goods_amount")).subtract(paid).max(BigDecimal.ZERO);
        BigDecimal other = num(c.get("goods_amount")).add(num(c.get("other_amount"))).subtract(paid).max(BigDecimal.ZERO).subtract(goods);
        return new BigDecimal[]{goods.add(other), goods, other};
    }

    /** 一辆车的结算：结算单与结算记录用；均价 = 货款 / 菜品重量 */
    static JSONObject settled(Backend b, JSONObject c) {
        JSONArray goods = carried(b, c);
        JSONObject m = b.find("merchants", "merchant_id", c.get("merchant_id"));
        BigDecimal weight = sum(goods, "weight");
        String total = money(num(c.get("goods_amount")).add(num(c.get("other_amount"))));
        return pick(c, "serial_number_set", "entry_time", "audit_time", "car_no", "ele_id").fluentPutAll(pick(m, "merchant_name", "linkman_name", "linkman_phone_mobile"))
                .fluentPut("vegeName", goods(b, goods)).fluentPut("goodWeight", str(weight)).fluentPut("set_amount", total).fluentPut("totil_amount", total)
                .fluentPut("price_deal", money(num(c.get("goods_amount")).divide(weight, 2, RoundingMode.HALF_UP)))
                .fluentPut("payment_type", c.getString("pay_type")).fluentPut("parment_time", c.get("payment_time"))
                .fluentPut("opt_name", c.get("payment_time") == null ? c.get("opt_name") : c.get("pay_operator"));
    }
}
