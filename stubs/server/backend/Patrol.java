// 应用服务端替身的地标与巡检接口
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.API;
import static backend.Backend.has;
import static backend.Backend.now;
import static backend.Backend.paged;
import static backend.Backend.pick;

final class Patrol {

    static void add() {
        // tag "0"：市场的全部地标类型（管理用）；"1"：只列有地标的类型（任务与记录筛选用）
        API.put("landmark/landmarkTypeList", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject t : rows(r, "landmark_types", r.p.getString("marketId")))
                if (!"1".equals(r.p.getString("tag")) || r.b.find("landmarks", "landmarkTypeId", t.get("typeId")) != null)
                    a.add(pick(t, "typeId", "typeName"));
            return new JSONObject().fluentPut("array", a);
        });
        API.put("landmark/landmarkList", r -> {
            List<JSONObject> a = new ArrayList<>();
            for (JSONObject l : rows(r, "landmarks", r.p.getString("marketId")))
                if (match(r.p.getString("landmarkId"), l.get("landmarkId")) && match(r.p.getString("landmarkType"), l.get("landmarkTypeId")))
                    a.add(landmark(r, l));
            return paged(r, a);
        });
        // type "1" 新建，"2" 按 id 修改；地标编号全局唯一（删除只凭编号）
        API.put("landmark/saveOrUpdateLandmark", r -> {
            JSONObject same = r.b.find("landmarks", "landmarkId", r.p.getString("landmarkId"));
            JSONObject l = "2".equals(r.p.getString("type")) ? r.b.find("landmarks", "id", r.p.getString("id")) : new JSONObject();
            if (l == null) throw new Backend.Fail("1001", "地标不存在");
            if (same != null && same != l) throw new Backend.Fail("1002", "地标编号已存在");
            if (!l.containsKey("id")) r.b.list("landmarks").add(l.fluentPut("id", nextId(r, "landmarks", "id")).fluentPut("market_id", r.p.getIntValue("marketId")));
            l.put("landmarkId", r.p.getString("landmarkId"));
            l.put("landmarkName", r.p.getString("landmarkName"));
            l.put("landmarkTypeId", r.p.getString("landmarkType"));
            return null;
        });
        API.put("landmark/delLandmark", r -> {
            if (!r.b.list("landmarks").remove(r.b.find("landmarks", "landmarkId", r.p.getString("landmarkId"))))
                throw new Backend.Fail("1001", "地标不存在");
            return null;
        });
        // 应答即新类型的 id（纯文本）
        API.put("landmark/saveLandmarkType", r -> {
            for (JSONObject t : rows(r, "landmark_types", r.p.getString("marketId")))
                if (t.getString("typeName").equals(r.p.getString("landmarkTypeName"))) throw new Backend.Fail("1002", "地标类型已存在");
            int id = nextId(r, "landmark_types", "typeId");
            r.b.list("landmark_types").add(new JSONObject(true).fluentPut("typeId", id)
                    .fluentPut("market_id", r.p.getIntValue("marketId")).fluentPut("typeName", r.p.getString("landmarkTypeName")));
            return String.valueOf(id);
        });
        API.put("landmark/delLandmarkType", r -> {
            if (r.b.find("landmarks", "landmarkTypeId", r.p.getString("typeId")) != null)
                throw new Backend.Fail("1003", "该类型下还有地标，不能删除");
            r.b.list("landmark_types").remove(r.b.find("landmark_types", "typeId", r.p.getString("typeId")));
            return null;
        });
        API.put("patrol/patrolUsers", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject u : rows(r, "patrol_users", r.p.getString("marketId"))) a.add(pick(u, "id", "name"));
            return new JSONObject().fluentPut("array", a);
        });
        // isOverdue "0" 已发布的全部任务，"1" 本轮尚有地标未巡检的，"2" 未发布（暂存）或本轮已巡检完的
        API.put("patrol/patrolList", r -> {
            List<JSONObject> a = new ArrayList<>();
            for (JSONObject t : rows(r, "patrols", r.p.getString("marketId"))) {
                boolean published = "1".equals(t.getString("isPublish")), done = published && done(r, t);
                String f = r.p.getString("isOverdue");
                if ("0".equals(f) ? published : "1".equals(f) ? published && !done : !published || done) {
                    JSONObject type = r.b.find("landmark_types", "typeId", t.get("landmarkTypeId"));
                    List<String> names = new ArrayList<>();
                    for (Object u : r.b.list("patrol_users"))
                        if (has(t.getJSONArray("userIds"), ((JSONObject) u).get("id"))) names.add(((JSONObject) u).getString("name"));
                    a.add(pick(t, "id", "publishId", "periodType", "publishTime", "ctime")
                            .fluentPut("type_name", type == null ? "" : type.get("typeName")).fluentPut("userNames", String.join(",", names)));
                }
            }
            return paged(r, a);
        });
        // type "1" 新建，"2" 修改；发布（isPublish "1"）开始新的一轮：新 publishId 与发布时间
        API.put("patrol/saveOrUpdatePatrol", r -> {
            JSONObject t = "2".equals(r.p.getString("type")) ? r.b.find("patrols", "id", r.p.getString("id")) : new JSONObject(true);
            if (t == null) throw new Backend.Fail("1001", "巡检任务不存在");
            if (!t.containsKey("id")) r.b.list("patrols").add(t.fluentPut("id", nextId(r, "patrols", "id"))
                    .fluentPut("market_id", r.p.getIntValue("marketId")).fluentPut("ctime", now()).fluentPut("publishTime", ""));
            t.put("landmarkTypeId", r.p.getIntValue("landmarkTypeId"));
            t.put("periodType", r.p.getString("periodType"));
            t.put("userIds", JSONArray.parseArray("[" + r.p.getString("userIds") + "]"));
            t.put("isPublish", r.p.getString("isPublish"));
            if ("1".equals(t.getString("isPublish")))
                t.fluentPut("publishId", String.valueOf(Math.max(nextId(r, "patrols", "publishId"), nextId(r, "patrol_records", "publishId")))).put("publishTime", now());
            return null;
        });
        API.put("patrol/delPatrol", r -> {
            if (!r.b.list("patrols").remove(r.b.find("patrols", "id", r.p.getString("patrolId"))))
                throw new Backend.Fail("1001", "巡检任务不存在");
            return null;
        });
        // 扫到的是地标码（landmarkIdDesc）；地标须属于该任务本轮的地标类型
        API.put("patrol/examine", r -> {
            JSONObject l = scanned(r), m = r.b.find("markets", "market_id", l.get("market_id"));
            JSONObject type = r.b.find("landmark_types", "typeId", l.get("landmarkTypeId"));
            return new JSONObject(true).fluentPut("marketName", m.get("market_name")).fluentPut("landmarkId", l.get("landmarkId"))
                    .fluentPut("typeName", type == null ? "" : type.get("typeName")).fluentPut("landmarkName", l.get("landmarkName"))
                    .fluentPut("userName", r.user.get("name")).fluentPut("cTime", now());
        });
        // patrolState "0" 正常，"1" 异常；disposeState "0" 未解决，"1" 已解决
        API.put("patrol/savePatrol", r -> {
            JSONObject l = scanned(r);
            r.b.list("patrol_records").add(new JSONObject(true).fluentPut("id", nextId(r, "patrol_records", "id"))
                    .fluentPut("market_id", l.get("market_id")).fluentPut("publishId", r.p.getString("publishId"))
                    .fluentPut("landmark", l.get("id")).fluentPut("user_id", r.user.get("id")).fluentPut("cTime", now())
                    .fluentPut("state", r.p.getIntValue("patrolState")).fluentPut("disposeState", r.p.getIntValue("disposeState"))
                    .fluentPut("abnormalDesc", r.p.getString("abnormalDesc")).fluentPut("abnormalUrl", r.p.getString("abnormalUrl")));
            return null;
        });
        // 日期按巡检时间的日期部分比较，空则不限；新的在前
        API.put("patrol/recordList", r -> {
            List<JSONObject> a = new ArrayList<>();
            for (JSONObject rec : rows(r, "patrol_records", r.p.getString("marketId"))) {
                JSONObject l = r.b.find("landmarks", "id", rec.get("landmark")), row = landmark(r, l == null ? new JSONObject() : l);
                String day = rec.getString("cTime").substring(0, 10), from = r.p.getString("startTime"), to = r.p.getString("endTime");
                if (match(r.p.getString("landmarkId"), row.get("landmarkId")) && match(r.p.getString("landmarkTypeId"), row.get("landmarkTypeId"))
                        && (from == null || from.isEmpty() || day.compareTo(from) >= 0) && (to == null || to.isEmpty() || day.compareTo(to) <= 0))
                    a.add(0, pick(rec, "id", "cTime", "state", "disposeState", "abnormalDesc", "abnormalUrl")
                            .fluentPut("typeName", row.get("typeName")).fluentPut("landmarkId", row.get("landmarkId"))
                            .fluentPut("landmarkName", row.get("landmarkName")).fluentPut("userName", r.b.find("users", "id", rec.get("user_id")).get("name")));
            }
            return paged(r, a);
        });
        API.put("patrol/solveAbnormal", r -> {
            JSONObject rec = r.b.find("patrol_records", "id", r.p.getString("id"));
            if (rec == null || rec.getIntValue("state") == 0 || rec.getIntValue("disposeState") != 0)
                throw new Backend.Fail("1004", "该记录没有待处理的异常");
            rec.put("disposeState", 1);
            rec.put("disposeDesc", r.p.getString("disposeDesc"));
            return null;
        });
    }

    /** 表中属于该市场的行 */
    private static List<JSONObject> rows(Backend.Req r, String table, String marketId) {
        List<JSONObject> a = new ArrayList<>();
        for (Object o : r.b.list(table))
            if (String.valueOf(((JSONObject) o).get("market_id")).equals(marketId)) a.add((JSONObject) o);
        return a;
    }

    /** 空条件不筛选，否则按字符串相等 */
    private static boolean match(String want, Object value) {
        return want == null || want.isEmpty() || want.equals(String.valueOf(value));
    }

    /** 地标行：带类型名、市场名与地标码 */
    private static JSONObject landmark(Backend.Req r, JSONObject l) {
        JSONObject type = r.b.find("landmark_types", "typeId", l.get("landmarkTypeId")), m = r.b.find("markets", "market_id", l.get("market_id"));
        return pick(l, "id", "landmarkId", "landmarkName", "landmarkTypeId").fluentPut("typeName", type == null ? "" : type.get("typeName"))
                .fluentPut("marketName", m == null ? "" : m.get("market_name")).fluentPut("landmarkIdDesc", "LM" + l.get("id"));
    }

    /** 本轮（publishId）该类型的每个地标都有巡检记录 */
    private static boolean done(Backend.Req r, JSONObject t) {
        for (JSONObject l : rows(r, "landmarks", t.getString("market_id"))) {
            if (!String.valueOf(l.get("landmarkTypeId")).equals(t.getString("landmarkTypeId"))) continue;
            boolean seen = false;
            for (Object o : r.b.list("patrol_records"))
                seen |= t.getString("publishId").equals(((JSONObject) o).getString("publishId")) && l.get("id").equals(((JSONObject) o).get("landmark"));
            if (!seen) return false;
        }
        return true;
    }

    /** 扫到的地标码对应本市场的地标，且属于该任务本轮的地标类型 */
    private static JSONObject scanned(Backend.Req r) {
        String code = r.p.getString("landmarkId");
        JSONObject l = code != null && code.startsWith("LM") ? r.b.find("landmarks", "id", code.substring(2)) : null;
        if (l == null || !String.valueOf(l.get("market_id")).equals(r.p.getString("marketId"))) throw new Backend.Fail("1001", "地标不存在");
        JSONObject t = r.b.find("patrols", "publishId", r.p.getString("publishId"));
        if (t == null || !"1".equals(t.getString("isPublish"))) throw new Backend.Fail("1001", "巡检任务不存在");
        if (!String.valueOf(l.get("landmarkTypeId")).equals(t.getString("landmarkTypeId"))) throw new Backend.Fail("1005", "该地标不在本巡检任务内");
        return l;
    }

    private static int nextId(Backend.Req r, String table, String key) {
        int max = 0;
        for (Object o : r.b.list(table)) max = Math.max(max, ((JSONObject) o).getIntValue(key));
        return max + 1;
    }
}
