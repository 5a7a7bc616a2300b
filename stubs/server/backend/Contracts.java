// 应用服务端替身的合同接口：合同类型、乙方姓名（商户联系人）、合同列表 / 详情 / 保存
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static backend.Backend.API;
import static backend.Backend.pick;

final class Contracts {

    static void add() {
        // 该市场的合同类型（应用按名称显示、筛选和保存）
        API.put("contract/selectAgreementType", r -> {
            JSONArray a = new JSONArray();
            for (Object o : r.b.list("agreement_types"))
                if (same(o, "market_id", r.p.get("market_id"))) a.add(pick((JSONObject) o, "id", "agreement_type"));
            return new JSONObject().fluentPut("array", a);
        });
        // 乙方姓名候选：该市场商户中联系人姓名含关键字的
        API.put("contract/selectMechantName", r -> {
            JSONArray a = new JSONArray();
            for (Object o : r.b.list("merchants"))
                if (same(o, "market_id", r.p.get("market_id")) && ((JSONObject) o).getString("linkman_name").contains(s(r, "mechantName")))
                    a.add(new JSONObject().fluentPut("linkManName", ((JSONObject) o).get("linkman_name")));
            return new JSONObject().fluentPut("array", a);
        });
        // 合同列表：按市场、编号、类型名、签订日期范围、状态（1 已签订 / 2 已过期）筛选，新建的在前，分页
        API.put("contract/getContractList", r -> {
            String from = s(r, "startTime"), to = s(r, "endTime"), type = s(r, "type"), state = s(r, "state");
            JSONArray rows = new JSONArray(), all = r.b.list("contracts");
            for (int i = all.size() - 1; i >= 0; i--) {
                JSONObject c = all.getJSONObject(i);
                String time = c.getString("contract_time");
                if (!same(c, "market_id", r.p.get("marketId")) || !c.getString("agreement_id").contains(s(r, "code"))
                        || !type.isEmpty() && !type.equals(c.getString("agreement_type"))
                        || !from.isEmpty() && time.compareTo(from) < 0 || !to.isEmpty() && time.compareTo(to) > 0
                        || !state.isEmpty() && !state.equals(days(c) < 0 ? "2" : "1")) continue;
                rows.add(state(c, new JSONObject(true)).fluentPut("id", c.get("id")).fluentPut("marketId", c.get("market_id"))
                        .fluentPut("agreementType", c.get("agreement_type")).fluentPut("agreementFounder", c.get("founder"))
                        .fluentPut("agreementId", c.get("agreement_id")).fluentPut("starttime", c.get("start_time"))
                        .fluentPut("endtime", c.get("end_time")));
            }
            int size = Integer.parseInt(s(r, "pageSize")), from0 = (Integer.parseInt(s(r, "pageNum")) - 1) * size;
            return new JSONObject().fluentPut("total", rows.size())
                    .fluentPut("rows", rows.subList(Math.min(from0, rows.size()), Math.min(from0 + size, rows.size())));
        });
        API.put("contract/getContractInfo", r -> {
            JSONObject c = r.b.find("contracts", "id", r.p.get("id"));
            if (c == null) throw new Backend.Fail("1001", "合同不存在");
            JSONArray urls = new JSONArray();
            for (Object u : c.getJSONArray("urls")) urls.add(new JSONObject().fluentPut("url", u));
            return state(c, new JSONObject(true)).fluentPut("agreementType", c.get("agreement_type"))
                    .fluentPut("agreementId", c.get("agreement_id"))
                    .fluentPut("name", r.b.find("markets", "market_id", c.get("market_id")).get("market_name"))
                    .fluentPut("tenant", c.get("tenant")).fluentPut("tenant_id_card", c.get("tenant_id_card"))
                    .fluentPut("contracttime", c.get("contract_time")).fluentPut("starttime", c.get("start_time"))
                    .fluentPut("endtime", c.get("end_time")).fluentPut("urls", urls);
        });
        // 新建（id 为空，创建人为当前用户）或修改合同；同一市场的合同编号不能重复
        API.put("contract/saveAgreement", r -> {
            JSONArray all = r.b.list("contracts");
            JSONObject c = s(r, "id").isEmpty() ? new JSONObject(true) : r.b.find("contracts", "id", r.p.get("id"));
            if (c == null) throw new Backend.Fail("1001", "合同不存在");
            for (Object o : all)
                if (o != c && same(o, "market_id", r.p.get("marketId")) && same(o, "agreement_id", r.p.get("agreementId")))
                    throw new Backend.Fail("1002", "合同编号已存在");
            if (!c.containsKey("id")) {
                c.put("id", all.isEmpty() ? 1 : all.getJSONObject(all.size() - 1).getIntValue("id") + 1);
                c.put("founder", r.user.get("name"));
                all.add(c);
            }
            c.put("market_id", r.p.getIntValue("marketId"));
            c.put("agreement_type", r.p.get("agreementType"));
            c.put("agreement_id", r.p.get("agreementId"));
            c.put("tenant", r.p.get("tenant"));
            c.put("tenant_id_card", r.p.get("tenantIdCard"));
            c.put("contract_time", r.p.get("contractTime"));
            c.put("start_time", r.p.get("startTime"));
            c.put("end_time", r.p.get("endTime"));
            c.put("urls", r.p.getJSONArray("urls"));
            return null;
        });
    }

    private static String s(Backend.Req r, String key) {
        return r.p.getString(key) == null ? "" : r.p.getString(key);
    }

    private static boolean same(Object row, String key, Object value) {
        return String.valueOf(value).equals(((JSONObject) row).getString(key));
    }

    /** 距结束日期的天数（今天结束为 0，已过期为负） */
    private static long days(JSONObject c) {
        return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(c.getString("end_time")));
    }

    /** 合同状态与剩余天数（过期的为 0）随结束日期计算 */
    private static JSONObject state(JSONObject c, JSONObject o) {
        return o.fluentPut("contractState", days(c) < 0 ? "已过期" : "已签订").fluentPut("daysRemaining", String.valueOf(Math.max(0, days(c))));
    }
}
