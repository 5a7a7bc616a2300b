// 应用服务端替身的门岗：道闸、车辆入场与出场接口
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import static backend.Backend.API;
import static backend.Backend.pick;

final class Gate {

    static void add() {
        // 每个账号订阅自己的车牌识别主题
        API.put("entrance/queryUserInfo", r -> new JSONObject().fluentPut("userCode", "gate/" + r.user.getString("account")));
        // 本账号在该市场绑定的闸机；gate_type "1" 为已绑定，"0" 为未绑定
        API.put("entrance/queryGateInfo", r -> {
            for (Object o : r.b.list("gates")) {
                JSONObject g = (JSONObject) o;
                if (mine(r, g) && g.getString("market_id").equals(r.p.getString("marketId")))
                    return pick(g, "id", "brake_id", "brake_type", "market_id", "is_bind_device", "two_dimensional_code").fluentPut("gate_type", "1");
            }
            return new JSONObject().fluentPut("gate_type", "0");
        });
        // 扫闸机二维码绑定
        API.put("entrance/bindingGate", r -> {
            JSONObject g = r.b.find("gates", "two_dimensional_code", r.p.getString("brake_code"));
            if (g == null) throw new Backend.Fail("1001", "闸机不存在");
            if (g.get("user_id") != null && !mine(r, g)) throw new Backend.Fail("1001", "闸机已被其他账号绑定");
            g.put("user_id", r.user.get("id"));
            return new JSONObject(true).fluentPut("flag", true).fluentPut("msg", "绑定成功").fluentPut("jcBrake", new JSONObject(true)
                    .fluentPut("id", g.get("id")).fluentPut("brakeId", g.get("brake_id")).fluentPut("brakeType", g.get("brake_type"))
                    .fluentPut("marketId", g.get("market_id")).fluentPut("twoDimensionalCode", g.get("two_dimensional_code")));
        });
        API.put("entrance/untieTheGate", r -> {
            gate(r).remove("user_id");
            return null;
        });
        // 本账号闸机的摄像头最近看到、尚未放行的车牌
        API.put("entrance/manualIdentification", r -> {
            JSONObject seen = null;
            for (Object o : r.b.list("gate_plates")) {
                JSONObject p = (JSONObject) o;
                if (mine(r, r.b.find("gates", "id", p.get("gate_id")))) seen = p;
            }
            return new JSONObject(true).fluentPut("flag", seen != null).fluentPut("car_no", seen == null ? "" : seen.get("car_no"));
        });
        // 车牌的申报：comeType "1" 待入场，"2" 已入场待出场；重量按市场的单位
        API.put("entrance/queryAdmissionInformation", r -> {
            JSONObject fee = r.b.find("gate_fees", "market_id", r.p.get("market_id"));
            String unit = fee.getString("goodsWeightUnit");
            JSONObject a = new JSONObject(true).fluentPut("transactionFeeType", fee.get("transactionFeeType"))
                    .fluentPut("headInfo", new JSONObject().fluentPut("goodsWeightUnit", unit).fluentPut("modelCollect", 1));
            JSONObject d = declaration(r);
            if (d == null) return a;
            JSONObject m = r.b.find("merchants", "merchant_id", d.get("merchant_id"));
            JSONObject sub = r.b.find("gate_sub_categories", "id", d.get("sub_id"));
            JSONObject car = r.b.find("gate_car_models", "id", d.get("car_id"));
            boolean in = "2".equals(r.p.getString("comeType"));
            BigDecimal carKg = new BigDecimal(car.getString("car_weight"));
            // 申报重量按市场单位，入场后的货重按公斤
            String goods = in ? unit(new BigDecimal(d.getString("goods_weight")), unit) : d.getString("declaration_weight");
            JSONObject info = pick(d, "declaration_type", "declaration_id", "declaration_time", "entry_time", "calculate_standard", "sub_id",
                    "province", "city", "district_county", "street_details", "unit_weight", "goods_number", "declaration_weight", "goods_weight", "car_nopre", "car_noend")
                    .fluentPut("id", m.get("merchant_id")).fluentPut("doc_url", m.get("headimgurl")).fluentPut("merchant_name", m.get("merchant_name"))
                    .fluentPut("linkman_name", m.get("linkman_name")).fluentPut("stall_number", m.get("stall_number"))
                    .fluentPut("market_name", r.b.find("markets", "market_id", m.get("market_id")).get("market_name"))
                    .fluentPut("sub_category", sub.get("sub_category")).fluentPut("category", sub.get("category"))
                    .fluentPut("jctcategory", "1".equals(car.getString("vehicleCategory")) ? "机动车" : "三轮车").fluentPut("car_type", car.get("car_type"))
                    .fluentPut("car_weight", in ? unit(carKg, unit) : carKg.toPlainString());
            if (in) {
                BigDecimal kg = new BigDecimal(d.getString("goods_weight"));
                BigDecimal trade = kg.multiply(new BigDecimal(fee.getString("trade_rate"))).setScale(2, RoundingMode.HALF_UP);
                BigDecimal hygiene = new BigDecimal(fee.getString("hygiene_fee")), parking = new BigDecimal(fee.getString("parking_fee"));
                info.put("goods_weight", goods);
                a.put("pay_fee_sign", d.get("pay_fee_sign"));
                a.put("expression", new JSONObject(true)
                        .fluentPut("transactionFeeFormula", kg.toPlainString() + "公斤×" + fee.get("trade_rate") + "元/公斤").fluentPut("transactionFee", trade.toPlainString())
                        .fluentPut("hygieneFeeFormula", "每车" + hygiene + "元").fluentPut("hygieneFee", hygiene.setScale(2).toPlainString())
                        .fluentPut("parkingFeeFormula", "每车" + parking + "元").fluentPut("parkingFee", parking.setScale(2).toPlainString())
                        .fluentPut("allFee", trade.add(hygiene).add(parking).setScale(2).toPlainString()));
            }
            return a.fluentPut("weighbridgeTotalWeight", new BigDecimal(goods).add(new BigDecimal(unit(carKg, unit))).stripTrailingZeros().toPlainString()).fluentPut("declarationInfo", info);
        });
        // 车型（按车辆类别与市场）与车型的车重（公斤）
        API.put("entrance/queryVehicleCategory", r -> {
            JSONArray a = new JSONArray();
            for (Object o : r.b.list("gate_car_models")) {
                JSONObject c = (JSONObject) o;
                if (c.getString("vehicleCategory").equals(r.p.getString("vehicleCategory")) && c.getString("market_id").equals(r.p.getString("market_id")))
                    a.add(pick(c, "id", "car_type"));
            }
            return new JSONObject().fluentPut("array", a);
        });
        API.put("entrance/checkVehicleWeight", r -> {
            JSONObject c = r.b.find("gate_car_models", "id", r.p.get("car_id"));
            if (c == null || !c.getString("market_id").equals(r.p.getString("market_id"))) throw new Backend.Fail("1001", "车型不存在");
            return pick(c, "car_weight");
        });
        // 商品小类，首字母取名称第一个字的拼音
        API.put("entrance/commodityCollectionList", r -> {
            JSONArray a = new JSONArray();
            for (Object o : r.b.list("gate_sub_categories")) {
                JSONObject s = (JSONObject) o;
                String[] py = PinyinHelper.toHanyuPinyinStringArray(s.getString("sub_category").charAt(0));
                a.add(pick(s, "id", "sub_category").fluentPut("first_letter", py == null ? "#" : py[0].substring(0, 1).toUpperCase()));
            }
            return new JSONObject().fluentPut("array", a);
        });
        // 审核放行：入场记下车型、小类、重量；出场须已缴费；放行的车离开闸机的车牌列表
        API.put("entrance/reviewAndRelease", r -> {
            JSONObject g = gate(r), d = declaration(r);
            if (d == null || !d.getString("merchant_id").equals(r.p.getString("merchant_id"))) throw new Backend.Fail("1001", "没有该车的申报");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            if ("1".equals(r.p.getString("comeType"))) {
                for (String k : new String[]{"car_id", "sub_id", "goods_number", "goods_weight", "declaration_weight"}) d.put(k, r.p.get(k));
                d.fluentPut("declaration_id", r.p.get("declaration_type")).fluentPut("state", "entered").fluentPut("entry_time", now);
            } else {
                if (!"1".equals(d.getString("pay_fee_sign"))) throw new Backend.Fail("1001", "费用未支付");
                d.fluentPut("state", "left").fluentPut("exit_time", now);
            }
            r.b.list("gate_plates").removeIf(o -> ((JSONObject) o).getString("gate_id").equals(g.getString("id"))
                    && ((JSONObject) o).getString("car_no").equals(r.p.getString("number_plate")));
            return null;
        });
    }

    private static boolean mine(Backend.Req r, JSONObject gate) {
        return gate != null && String.valueOf(r.user.get("id")).equals(String.valueOf(gate.get("user_id")));
    }

    /** 请求的 brake_id（闸机记录 id），须是本账号绑定的 */
    private static JSONObject gate(Backend.Req r) {
        JSONObject g = r.b.find("gates", "id", r.p.get("brake_id"));
        if (!mine(r, g)) throw new Backend.Fail("1001", "闸机未绑定");
        return g;
    }

    /** 该市场该车牌、处于 comeType 对应状态的申报 */
    private static JSONObject declaration(Backend.Req r) {
        String state = "1".equals(r.p.getString("comeType")) ? "declared" : "entered";
        for (Object o : r.b.list("gate_declarations")) {
            JSONObject d = (JSONObject) o;
            JSONObject m = r.b.find("merchants", "merchant_id", d.get("merchant_id"));
            if ((d.getString("car_nopre") + d.getString("car_noend")).equals(r.p.getString("number_plate"))
                    && state.equals(d.getString("state")) && m.getString("market_id").equals(r.p.getString("market_id"))) return d;
        }
        return null;
    }

    /** 公斤换成市场的重量单位 */
    private static String unit(BigDecimal kg, String unit) {
        BigDecimal w = "斤".equals(unit) ? kg.multiply(new BigDecimal(2)) : "吨".equals(unit) ? kg.divide(new BigDecimal(1000)) : kg;
        return w.stripTrailingZeros().toPlainString();
    }
}
