// 应用服务端替身的账户、分组与角色（我的 → 账户 / 分组）接口
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static backend.Backend.API;
import static backend.Backend.COLD;
import static backend.Backend.has;
import static backend.Backend.paged;
import static backend.Backend.pick;

final class Accounts {

    static void add() {
        // 分组（角色）列表：按名称关键字过滤、分页；group_num 为本管理员名下该组的账户数
        API.put("mtuser/selectRoleList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : r.b.list("roles")) {
                JSONObject g = (JSONObject) o;
                if (g.getString("name").contains(r.p.getString("keywords")))
                    rows.add(pick(g, "id", "name").fluentPut("group_num", mine(r, u -> u.getString("role_id").equals(g.getString("id"))).size()));
            }
            return paged(r, rows);
        });
        API.put("mtuser/queryUserListByGroupId", r -> paged(r, mine(r, u -> u.getString("role_id").equals(r.p.getString("groupId")) && match(r, u))));
        API.put("mtuser/selectUserList", r -> paged(r, mine(r, u -> match(r, u))));
        // 重置密码：默认密码为手机号后六位
        API.put("mtuser/resetPwd", r -> {
            JSONObject u = user(r, r.p.getString("id"));
            u.put("password", defaultPwd(u.getString("mobile")));
            return new JSONObject().fluentPut("default_pwd", u.get("password"));
        });
        // 可分配的市场为管理员自己的市场，is_check 表示该账户已有
        API.put("mtuser/selectUserMarketList", r -> {
            JSONObject u = user(r, r.p.getString("id"));
            JSONArray a = new JSONArray();
            for (Object m : r.b.list("markets"))
                if (has(r.user.getJSONArray("markets"), ((JSONObject) m).get("market_id")))
                    a.add(pick((JSONObject) m, "market_id", "market_name").fluentPut("is_check", has(u.getJSONArray("markets"), ((JSONObject) m).get("market_id"))));
            return new JSONObject().fluentPut("array", a);
        });
        API.put("mtuser/saveUserMarket", r -> {
            JSONObject u = user(r, r.p.getString("id"));
            JSONArray markets = new JSONArray();
            for (String id : r.p.getString("market_id").split(","))
                if (has(r.user.getJSONArray("markets"), id)) markets.add(Integer.valueOf(id));
            u.put("markets", markets);
            return null;
        });
        API.put("mtuser/selectAllRoleList", r -> {
            JSONArray a = new JSONArray();
            for (Object g : r.b.list("roles")) a.add(pick((JSONObject) g, "id", "name"));
            return new JSONObject().fluentPut("array", a);
        });
        // 保存账户：id 为空则新增（挂在当前管理员名下，密码为默认密码），否则修改
        API.put("mtuser/saveUser", r -> {
            String account = r.p.getString("user_account");
            if (account == null || account.isEmpty()) throw new Backend.Fail("1001", "登录账号不能为空");
            JSONObject role = r.b.find("roles", "id", r.p.getString("role_id"));
            if (role == null) throw new Backend.Fail("1001", "请选择分组");
            JSONObject same = r.b.find("users", "account", account);
            if (same != null && !same.getString("id").equals(r.p.getString("id")))
                throw new Backend.Fail("1001", "登录账号已存在");
            JSONObject u;
            if (r.p.getString("id").isEmpty()) {
                u = new JSONObject(true).fluentPut("id", nextId(r.b.list("users"), "id")).fluentPut("password", defaultPwd(r.p.getString("user_mobile")))
                        .fluentPut("parent_id", r.user.get("id")).fluentPut("markets", new JSONArray());
                r.b.list("users").add(u);
            } else u = user(r, r.p.getString("id"));
            u.fluentPut("account", account).fluentPut("account2", r.p.getString("user_account2")).fluentPut("name", r.p.getString("user_name"))
                    .fluentPut("mobile", r.p.getString("user_mobile")).put("role_id", role.get("id"));
            return null;
        });
        // 新建（role_id 为空）或改名分组
        API.put("mtuser/saveRole", r -> {
            String name = r.p.getString("role_name");
            if (name == null || name.isEmpty()) throw new Backend.Fail("1001", "分组名不能为空");
            JSONObject same = r.b.find("roles", "name", name);
            if (same != null && !same.getString("id").equals(r.p.getString("role_id"))) throw new Backend.Fail("1001", "分组名已存在");
            JSONObject g = r.b.find("roles", "id", r.p.getString("role_id"));
            if (g == null) {
                g = new JSONObject(true).fluentPut("id", nextId(r.b.list("roles"), "id")).fluentPut("modules", new JSONArray())
                        .fluentPut("permissions", new JSONArray()).fluentPut("cold_roles", new JSONArray());
                r.b.list("roles").add(g);
            }
            g.put("name", name);
            return null;
        });
        // 模块权限：一级模块下列出二级模块，is_checked 表示该组拥有
        API.put("mtuser/selectModuleList", r -> {
            JSONArray mine = role(r).getJSONArray("modules"), groups = new JSONArray();
            for (Object g : r.b.list("modules")) {
                JSONObject group = (JSONObject) g;
                if (group.getIntValue("mparent_id") != 0) continue;
                JSONArray list = new JSONArray();
                for (Object m : r.b.list("modules")) {
                    JSONObject mod = (JSONObject) m;
                    if (group.getString("mid").equals(mod.getString("mparent_id")))
                        list.add(pick(mod, "mid", "mparent_id", "mName", "module_sign").fluentPut("is_checked", has(mine, mod.get("mid"))));
                }
                groups.add(pick(group, "mid", "mName", "module_sign").fluentPut("list", list));
            }
            return new JSONObject().fluentPut("array", groups);
        });
        API.put("mtuser/saveRoleModuleV2", r -> {
            role(r).put("modules", ids(r, "modules"));
            return null;
        });
        // 任务权限：permissions 表中的权限，is_checked 表示该组拥有
        API.put("mtuser/selectModuleListV2", r -> {
            JSONArray mine = role(r).getJSONArray("permissions"), a = new JSONArray();
            for (Object o : r.b.list("permissions"))
                a.add(pick((JSONObject) o, "mid", "mName", "module_sign").fluentPut("is_checked", has(mine, ((JSONObject) o).get("mid"))));
            return new JSONObject().fluentPut("array", a);
        });
        API.put("mtuser/saveRolePermission", r -> {
            role(r).put("permissions", ids(r, "permissions"));
            return null;
        });
        // 冷链角色：某市场的角色及该分组是否已分配（moduleId 实为分组 id）
        COLD.put("/repertoryCheck/queryRole", r -> {
            JSONObject g = r.b.find("roles", "id", r.p.getString("moduleId"));
            if (g == null) return cold(1, "分组不存在", null);
            JSONArray a = new JSONArray();
            for (Object o : r.b.list("cold_roles")) {
                JSONObject c = (JSONObject) o;
                if (c.getString("market_id").equals(r.p.getString("marketId")))
                    a.add(pick(c, "roleId", "roleName").fluentPut("check", has(g.getJSONArray("cold_roles"), c.get("roleId"))));
            }
            return cold(0, "", a);
        });
        // 点选角色：未分配则分配，已分配则取消
        COLD.put("/repertoryCheck/saveRole", r -> {
            JSONObject g = r.b.find("roles", "id", r.p.getString("moduleId"));
            JSONObject c = r.b.find("cold_roles", "roleId", r.p.getString("roleIds"));
            if (g == null || c == null) return cold(1, g == null ? "分组不存在" : "角色不存在", null);
            JSONArray mine = g.getJSONArray("cold_roles");
            boolean on = !has(mine, c.get("roleId"));
            if (on) mine.add(c.get("roleId"));
            else mine.removeIf(id -> String.valueOf(id).equals(c.getString("roleId")));
            return cold(0, "", new JSONObject().fluentPut("successMsg", (on ? "已分配" : "已取消") + c.getString("roleName")));
        });
    }

    /** 当前管理员名下（parent_id 为其 id）且满足条件的账户，按列表行的字段 */
    private static List<Object> mine(Backend.Req r, Predicate<JSONObject> p) {
        List<Object> rows = new ArrayList<>();
        for (Object o : r.b.list("users")) {
            JSONObject u = (JSONObject) o;
            if (u.getString("parent_id").equals(r.user.getString("id")) && p.test(u))
                rows.add(pick(u, "id", "name", "mobile", "account", "account2").fluentPut("roles_id", u.get("role_id"))
                        .fluentPut("roles", r.b.find("roles", "id", u.get("role_id")).get("name")));
        }
        return rows;
    }

    private static boolean match(Backend.Req r, JSONObject u) {
        String k = r.p.getString("keywords");
        return u.getString("name").contains(k) || u.getString("mobile").contains(k);
    }

    /** 当前管理员名下的账户 */
    private static JSONObject user(Backend.Req r, String id) {
        JSONObject u = r.b.find("users", "id", id);
        if (u == null || !u.getString("parent_id").equals(r.user.getString("id"))) throw new Backend.Fail("1001", "账户不存在");
        return u;
    }

    private static JSONObject role(Backend.Req r) {
        JSONObject g = r.b.find("roles", "id", r.p.getString("role_id"));
        if (g == null) throw new Backend.Fail("1001", "分组不存在");
        return g;
    }

    /** module_id（逗号分隔）中在表里存在的 mid */
    private static JSONArray ids(Backend.Req r, String table) {
        JSONArray a = new JSONArray();
        for (String id : r.p.getString("module_id").split(","))
            if (r.b.find(table, "mid", id) != null && !has(a, id)) a.add(Integer.valueOf(id));
        return a;
    }

    private static String defaultPwd(String mobile) {
        return mobile.substring(Math.max(0, mobile.length() - 6));
    }

    private static int nextId(JSONArray rows, String key) {
        int max = 0;
        for (Object o : rows) max = Math.max(max, ((JSONObject) o).getIntValue(key));
        return max + 1;
    }

    private static JSONObject cold(int code, String msg, Object data) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data);
    }
}
