// 应用服务端替身的物业报修接口
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

import static backend.Backend.API;
import static backend.Backend.now;
import static backend.Backend.pick;

final class Repairs {

    static void add() {
        // 报修订单：0 未受理；1 本人已受理（待抵达、待确认）；3 已完成，按本月/本季度/本年度（timeType 0/1/2）的完成时间
        API.put("patrol/repairsOrderList", r -> {
            JSONArray rows = new JSONArray();
            String state = r.p.getString("orderState");
            LocalDate now = LocalDate.now();
            String since = String.valueOf("0".equals(r.p.getString("timeType")) ? now.withDayOfMonth(1)
                    : "1".equals(r.p.getString("timeType")) ? now.withDayOfMonth(1).withMonth((now.getMonthValue() - 1) / 3 * 3 + 1) : now.withDayOfYear(1));
            for (Object o : r.b.list("repair_orders")) {
                JSONObject x = (JSONObject) o;
                int s = x.getIntValue("orderState");
                boolean mine = String.valueOf(r.user.get("id")).equals(x.getString("user_id"));
                if (r.b.find("merchants", "merchant_id", x.get("merchant_id")).getString("market_id").equals(r.p.getString("marketId"))
                        && ("0".equals(state) ? s == 0 : "1".equals(state) ? (s == 1 || s == 2) && mine : s == 3 && x.getString("sTime").compareTo(since) >= 0))
                    rows.add(row(r, x));
            }
            int size = r.p.getIntValue("pageSize"), from = Math.min((r.p.getIntValue("pageNum") - 1) * size, rows.size());
            return new JSONObject().fluentPut("rows", rows.subList(from, Math.min(from + size, rows.size())));
        });
        API.put("patrol/orderReceiving", r -> {
            order(r, 0, "该订单已被接单").fluentPut("orderState", 1).fluentPut("user_id", r.user.get("id")).put("oTime", now());
            return null;
        });
        // 扫商户码确认抵达：码值须是报修商户的编号
        API.put("patrol/reach", r -> {
            JSONObject x = order(r, 1, "该订单不在待抵达状态");
            if (!x.getString("merchant_id").equals(r.p.getString("merchantId"))) throw new Backend.Fail("1001", "所扫商户与报修商户不符");
            x.fluentPut("orderState", 2).put("aTime", now());
            return null;
        });
        API.put("patrol/repairsOrderDetail", r -> row(r, order(r, -1, null)));
        // 维修完成：已解决须选免费或收费（收费要金额），未解决须写原因
        API.put("patrol/accomplish", r -> {
            JSONObject x = order(r, 2, "请先扫码确认抵达");
            boolean solved = "1".equals(r.p.getString("is_solve"));
            if (solved ? !"1".equals(r.p.getString("is_free")) && !("0".equals(r.p.getString("is_free")) && r.p.getDoubleValue("money") > 0)
                    : r.p.getString("no_solve_desc") == null || r.p.getString("no_solve_desc").isEmpty())
                throw new Backend.Fail("1001", solved ? "请选择免费或填写维修费" : "请填写未解决原因");
            x.fluentPut("orderState", 3).fluentPut("sTime", now()).fluentPut("isSolve", solved ? 1 : 0)
                    .fluentPut("isFree", r.p.getString("is_free")).fluentPut("money", r.p.getString("money")).put("noSolveDesc", r.p.getString("no_solve_desc"));
            return null;
        });
    }

    /** 请求 id 指的订单，state >= 0 时须在该状态 */
    private static JSONObject order(Backend.Req r, int state, String msg) {
        JSONObject x = r.b.find("repair_orders", "id", r.p.get("id"));
        if (x == null) throw new Backend.Fail("1001", "报修订单不存在");
        if (state >= 0 && x.getIntValue("orderState") != state) throw new Backend.Fail("1001", msg);
        return x;
    }

    private static JSONObject row(Backend.Req r, JSONObject x) {
        JSONObject m = r.b.find("merchants", "merchant_id", x.get("merchant_id")), u = r.b.find("users", "id", x.get("user_id"));
        return pick(x, "id", "repairsType", "cTime", "oTime", "aTime", "sTime", "orderState", "isSolve", "isFree", "money", "noSolveDesc")
                .fluentPut("merchantName", m.get("merchant_name")).fluentPut("stallNumber", m.get("stall_number")).fluentPut("userName", u == null ? "" : u.get("name"));
    }
}
