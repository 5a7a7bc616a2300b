// 应用服务端替身的水电费预缴与账单接口
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import static backend.Backend.API;

final class Fees {

    static void add() {
        // 按名称查本市场的商户（名称包含所输文字）
        API.put("payment/getMerChantInfo", r -> {
            JSONArray a = new JSONArray();
            for (Object o : r.b.list("merchants")) {
                JSONObject m = (JSONObject) o;
                if (m.getString("market_id").equals(r.p.getString("market_id")) && m.getString("merchant_name").contains(r.p.getString("merchantName")))
                    a.add(new JSONObject(true).fluentPut("id", m.get("merchant_id")).fluentPut("openid", m.get("openid")).fluentPut("merchantName", m.get("merchant_name")));
            }
            return new JSONObject().fluentPut("array", a);
        });
        // 商户与其水费（type 1）或电费（type 2）单价
        API.put("payment/getMerChantAndWaterInfo", r -> {
            JSONObject m = merchant(r), price = null;
            for (Object o : r.b.list("fee_prices")) {
                JSONObject f = (JSONObject) o;
                if (f.getString("merchant_id").equals(m.getString("merchant_id")) && f.getString("type").equals(r.p.getString("type"))) price = f;
            }
            if (price == null) throw new Backend.Fail("1001", "该商户未设置单价");
            return new JSONObject(true).fluentPut("wa_el_id", price.get("wa_el_id")).fluentPut("wa_el_fee", price.get("wa_el_fee"))
                    .fluentPut("bsMerchant", new JSONObject(true).fluentPut("merchantName", m.get("merchant_name")).fluentPut("linkmanName", m.get("linkman_name")));
        });
        // 发送缴费账单（type 3 水费，4 电费）：按现行单价核对总额，记一条未支付账单，发到商户的微信
        API.put("payment/sendMessage", r -> {
            JSONObject m = merchant(r), price = r.b.find("fee_prices", "wa_el_id", r.p.get("wa_el_id"));
            String type = "3".equals(r.p.getString("type")) ? "1" : "2";
            if (price == null || !price.getString("merchant_id").equals(m.getString("merchant_id")) || !price.getString("type").equals(type))
                throw new Backend.Fail("5001", "收费项目与商户不符");
            BigDecimal volume = r.p.getBigDecimal("water_charge_volume");
            if (volume.multiply(price.getBigDecimal("wa_el_fee")).setScale(2, RoundingMode.HALF_UP).compareTo(r.p.getBigDecimal("ele_total")) != 0)
                throw new Backend.Fail("5001", "单价已调整，请重新查询商铺单价");
            if (m.getString("openid").isEmpty()) throw new Backend.Fail("5000", "商户未绑定微信");
            r.b.list("fee_bills").add(new JSONObject(true).fluentPut("id", r.b.list("fee_bills").size() + 1).fluentPut("merchant_id", m.get("merchant_id"))
                    .fluentPut("type", type).fluentPut("wa_el_fee", price.get("wa_el_fee")).fluentPut("water_use", volume)
                    .fluentPut("water_total", r.p.getString("ele_total")).fluentPut("water_fee_pay_state", "2").fluentPut("create_time", System.currentTimeMillis()));
            return null;
        });
        // 账单：本市场的水费或电费，按商户名称、支付状态（1 已支付，2 未支付）与起止日期筛选，新的在前
        API.put("payment/getEleAndWaterInfo", r -> {
            JSONArray a = new JSONArray();
            String state = r.p.getString("state"), start = r.p.getString("starttime"), end = r.p.getString("endtime");
            for (Object o : r.b.list("fee_bills")) {
                JSONObject f = (JSONObject) o, m = r.b.find("merchants", "merchant_id", f.get("merchant_id"));
                String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(f.getLongValue("create_time")));
                if (f.getString("type").equals(r.p.getString("type")) && m.getString("market_id").equals(r.p.getString("market_id"))
                        && m.getString("merchant_name").contains(r.p.getString("merchantName"))
                        && (state.isEmpty() || state.equals(f.getString("water_fee_pay_state")))
                        && (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0))
                    a.add(0, Backend.pick(f, "create_time", "wa_el_fee", "water_use", "water_total", "water_fee_pay_state")
                            .fluentPut("merchant_name", m.get("merchant_name")).fluentPut("company", "1".equals(f.getString("type")) ? 1 : 2));
            }
            return new JSONObject().fluentPut("waterList", a);
        });
    }

    /** 请求里 merchantId 指的本市场商户 */
    private static JSONObject merchant(Backend.Req r) {
        JSONObject m = r.b.find("merchants", "merchant_id", r.p.get("merchantId"));
        if (m == null || !m.getString("market_id").equals(r.p.getString("market_id"))) throw new Backend.Fail("1001", "商户不存在");
        return m;
    }
}
