// 应用服务端替身的索票索证：商户证照、报警设备、扫码溯源接口
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.API;
import static backend.Backend.PLAIN;
import static backend.Backend.paged;
import static backend.Backend.pick;

final class Claims {

    /** 营业执照、食品安全许可证 */
    private static final String[] TYPES = {"blis", "cfs"};
    /** 剩余天数不超过此数即为“即将过期” */
    private static final int SOON = 30;

    static void add() {
        // 商户列表：query_type ""全部，1 有营业执照，2 有许可证，3 双证，4 即将过期，5 已过期
        API.put("merchant/selectMerchantList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : r.b.list("merchants")) {
                JSONObject m = (JSONObject) o;
                JSONObject row = pick(m, "merchant_id", "headimgurl", "merchant_name", "stall_number").fluentPutAll(licences(r.b, m));
                if (same(m.get("market_id"), r.p.get("market_id")) && keep(row, r.p.getString("query_type"))) rows.add(row);
            }
            return paged(r, rows);
        });
        API.put("merchant/selectMerchantInfo", r -> {
            JSONObject m = merchant(r.b, r.p.get("merchant_id"));
            JSONArray devices = new JSONArray();
            for (Object d : r.b.list("alarm_devices"))
                if (same(((JSONObject) d).get("merchant_id"), m.get("merchant_id"))) devices.add(pick((JSONObject) d, "device_id"));
            return pick(m, "merchant_id", "headimgurl", "linkman_name", "merchant_name", "stall_number")
                    .fluentPut("market_name", r.b.find("markets", "market_id", m.get("market_id")).get("market_name"))
                    .fluentPutAll(pick(trade(r.b, m), "large_name", "sub_name"))
                    .fluentPut("deviceList", devices).fluentPutAll(licences(r.b, m));
        });
        // 保存证照：带图片的证照记下图片与起止日期，没有则新建一条
        API.put("merchant/saveMerchantInfo", r -> {
            JSONObject m = merchant(r.b, r.p.get("merchant_id"));
            for (String t : TYPES) {
                String url = r.p.getString(t + "_doc_url");
                if (url == null || url.isEmpty()) continue;
                JSONObject l = licence(r.b, m, t);
                if (l == null) r.b.list("licences").add(l = new JSONObject(true).fluentPut("doc_id", r.b.list("licences").size() + 1)
                        .fluentPut("merchant_id", m.get("merchant_id")).fluentPut("doc_type", t));
                l.fluentPut("doc_url", url).fluentPut("start_time", r.p.getString(t + "_start_time")).fluentPut("end_time", r.p.getString(t + "_end_time"));
            }
            return null;
        });
        // 报警设备：query_type "" 列报警记录（state "0" 未处理），"1"/"0" 列已使用/未使用的设备（带 dev_state）
        API.put("merchant/selectAlarmDeviceList", r -> {
            String q = r.p.getString("query_type") == null ? "" : r.p.getString("query_type");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : r.b.list(q.isEmpty() ? "device_alarms" : "alarm_devices")) {
                JSONObject a = (JSONObject) o, d = r.b.find("alarm_devices", "device_id", a.get("device_id"));
                JSONObject m = r.b.find("merchants", "merchant_id", d.get("merchant_id"));
                if (same(m.get("market_id"), r.p.get("market_id")) && (q.isEmpty() || q.equals(d.getString("dev_state"))))
                    rows.add(pick(m, "headimgurl", "merchant_name", "stall_number").fluentPutAll(pick(a, "info_id", "device_id", "state", "dev_state")));
            }
            return paged(r, rows);
        });
        API.put("merchant/queryDeviceAlarmHandleInfo", r -> new JSONObject().fluentPut("remark", alarm(r.b, r.p.get("info_id")).get("handle_remark")));
        API.put("merchant/saveDeviceAlarmHandleInfo", r -> {
            alarm(r.b, r.p.get("info_id")).fluentPut("state", "1").fluentPut("handle_remark", r.p.getString("handle_remark"));
            return null;
        });
        // 扫码：码值查 trace_codes，type 0 为商户码（id 是商户），其他为产品码（id 是订单）
        API.put("device/bindingDevice", r -> {
            JSONObject c = r.b.find("trace_codes", "code", r.p.getString("binUrl"));
            return c == null ? new JSONObject().fluentPut("flag", false) : pick(c, "type", "id").fluentPut("flag", true);
        });
        API.put("order/selectMerchantInfo", r -> {
            JSONObject m = merchant(r.b, "0".equals(r.p.getString("type")) ? r.p.get("id") : order(r.b, r.p.get("id")).get("merchant_id"));
            return pick(m, "merchant_id", "linkman_name", "merchant_name", "stall_number").fluentPut("headimg_url", m.get("headimgurl"))
                    .fluentPut("market_name", r.b.find("markets", "market_id", m.get("market_id")).get("market_name"))
                    .fluentPut("merchant_type", trade(r.b, m).get("merchant_type"));
        });
        // 商户在起止日期（含）内的订单，新的在前
        API.put("order/selectOrderList", r -> {
            String from = r.p.getString("start_time"), to = r.p.getString("end_time");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : r.b.list("trace_orders")) {
                JSONObject d = (JSONObject) o;
                String day = d.getString("create_time").substring(0, 10);
                if (same(d.get("merchant_id"), r.p.get("merchant_id")) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0)
                    rows.add(pick(d, "id", "code").fluentPut("create_time",
                            LocalDateTime.parse(d.getString("create_time").replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
            }
            rows.sort((a, b) -> Long.compare(b.getLongValue("create_time"), a.getLongValue("create_time")));
            return paged(r, rows);
        });
        API.put("order/selectOrderDtList", r -> new JSONObject().fluentPut("array", lines(r.b, order(r.b, r.p.get("order_id")))));
        // 原始称重单：应答本服务端的单据地址，应用以 APP_URL + url 打开
        API.put("h5/traceBill", r -> new JSONObject().fluentPut("url", "h5/bill?order_id=" + order(r.b, r.p.get("order_id")).get("id")));
        PLAIN.put("h5/bill", r -> {
            JSONObject d = r.b.find("trace_orders", "id", r.q.get("order_id"));
            if (d == null) throw new Backend.Fail(404, "订单不存在");
            return pick(d, "code", "create_time").fluentPut("lines", lines(r.b, d));
        });
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    private static JSONObject merchant(Backend b, Object id) {
        JSONObject m = b.find("merchants", "merchant_id", id);
        if (m == null) throw new Backend.Fail("1001", "商户不存在");
        return m;
    }

    private static JSONObject order(Backend b, Object id) {
        JSONObject d = b.find("trace_orders", "id", id);
        if (d == null) throw new Backend.Fail("1001", "订单不存在");
        return d;
    }

    private static JSONObject alarm(Backend b, Object id) {
        JSONObject a = b.find("device_alarms", "info_id", id);
        if (a == null) throw new Backend.Fail("1001", "报警记录不存在");
        return a;
    }

    /** 商户的大类、小类与商户类型 */
    private static JSONObject trade(Backend b, JSONObject m) {
        JSONObject t = b.find("merchant_trades", "merchant_id", m.get("merchant_id"));
        return t == null ? new JSONObject() : t;
    }

    private static JSONObject licence(Backend b, JSONObject m, String type) {
        for (Object o : b.list("licences")) {
            JSONObject l = (JSONObject) o;
            if (type.equals(l.getString("doc_type")) && same(l.get("merchant_id"), m.get("merchant_id"))) return l;
        }
        return null;
    }

    /** blis_* / cfs_*：证照号、图片、起止日期、是否已上传，剩余天数（结束日期减今天，没有结束日期为 0） */
    private static JSONObject licences(Backend b, JSONObject m) {
        JSONObject o = new JSONObject(true);
        for (String t : TYPES) {
            JSONObject l = licence(b, m, t);
            String url = l == null ? null : l.getString("doc_url"), end = l == null ? null : l.getString("end_time");
            o.fluentPut(t + "_doc_id", l == null ? 0 : l.get("doc_id")).fluentPut(t + "_doc_url", url)
                    .fluentPut(t + "_start_time", l == null ? null : l.get("start_time")).fluentPut(t + "_end_time", end)
                    .fluentPut(t + "_upload_flag", url == null || url.isEmpty() ? 0 : 1)
                    .fluentPut(t + "_tip_day", end == null || end.isEmpty() ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end)));
        }
        return o;
    }

    private static boolean keep(JSONObject row, String q) {
        boolean soon = false, expired = false;
        for (String t : TYPES) {
            long day = row.getLongValue(t + "_tip_day");
            soon |= row.get(t + "_end_time") != null && day >= 0 && day <= SOON;
            expired |= day < 0;
        }
        switch (q == null ? "" : q) {
            case "1": return row.getIntValue("blis_upload_flag") == 1;
            case "2": return row.getIntValue("cfs_upload_flag") == 1;
            case "3": return row.getIntValue("blis_upload_flag") == 1 && row.getIntValue("cfs_upload_flag") == 1;
            case "4": return soon;
            case "5": return expired;
            default: return true;
        }
    }

    /** 订单的商品行：重量克、单价元，金额（分）由两者算出；id 是追溯页的编号 */
    private static JSONArray lines(Backend b, JSONObject order) {
        JSONArray a = new JSONArray();
        for (Object o : b.list("trace_order_lines")) {
            JSONObject l = (JSONObject) o;
            if (same(l.get("order_id"), order.get("id")))
                a.add(pick(l, "id", "productName", "productWeight", "productUnitPrice")
                        .fluentPut("productAmount", Math.round(l.getDoubleValue("productWeight") * l.getDoubleValue("productUnitPrice") / 10)));
        }
        return a;
    }

    /** 第 pageNum 页（每页 pageSize 条）与总数 */
}
