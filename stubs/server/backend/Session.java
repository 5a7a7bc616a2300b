// 应用服务端替身的登录、菜单、“我的”与版本检查接口
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static backend.Backend.API;
import static backend.Backend.PLAIN;
import static backend.Backend.has;
import static backend.Backend.pick;

final class Session {

    static void add() {
        // 握手的应答要用应用内置 RSA 公钥对应的私钥签出，只有真服务端持有：替身拒绝
        PLAIN.put("login/getSecretKey", r -> {
            throw new Backend.Fail(403, "测试服务端不提供密钥交换，请使用已登记的设备");
        });
        API.put("login/login_v2", r -> {
            JSONObject u = r.b.find("users", "account", r.p.getString("account"));
            if (u == null || !u.getString("password").equals(r.p.getString("password")))
                throw new Backend.Fail("1001", "账号或密码错误");
            r.dev.put("user_id", u.get("id"));
            return new JSONObject().fluentPut("isAdmin", u.getIntValue("parent_id") == 0 ? "1" : "0");
        });
        API.put("login/loginOut", r -> {
            r.dev.remove("user_id");
            return null;
        });
        API.put("merchant/selectMarketList", r -> {
            JSONArray a = new JSONArray();
            for (Object m : r.b.list("markets"))
                if (has(r.user.getJSONArray("markets"), ((JSONObject) m).get("market_id")))
                    a.add(pick((JSONObject) m, "market_id", "market_name"));
            return new JSONObject().fluentPut("array", a);
        });
        API.put("mtuser/selectMenuList", r -> {
            JSONArray mine = r.b.find("roles", "id", r.user.get("role_id")).getJSONArray("modules");
            JSONArray groups = new JSONArray();
            for (Object g : r.b.list("modules")) {
                JSONObject group = (JSONObject) g;
                if (group.getIntValue("mparent_id") != 0) continue;
                JSONArray tiles = new JSONArray();
                for (Object m : r.b.list("modules")) {
                    JSONObject mod = (JSONObject) m;
                    if (has(mine, mod.get("mid")) && String.valueOf(group.get("mid")).equals(mod.getString("mparent_id")))
                        tiles.add(pick(mod, "mName", "module_sign"));
                }
                if (!tiles.isEmpty()) groups.add(new JSONObject(true).fluentPut("mName", group.get("mName")).fluentPut("list", tiles));
            }
            return new JSONObject().fluentPut("array", groups);
        });
        API.put("mtuser/selectMyInfo", r -> pick(r.user, "name", "mobile", "parent_id", "account", "account2")
                .fluentPut("roles", r.b.find("roles", "id", r.user.get("role_id")).get("name")));
        API.put("mtuser/saveUserPassword", r -> {
            r.user.put("password", r.p.getString("password"));
            return null;
        });
        // 版本检查（GET，明文，XUpdate 替身读的格式）：该类应用中版本号最大的一条与请求的 versionCode 比较
        PLAIN.put("versionUpgrade/versionUpgradeList", r -> {
            JSONObject v = null;
            for (Object o : r.b.list("versions")) {
                JSONObject e = (JSONObject) o;
                if (e.getString("app_category").equals(r.q.get("app_category"))
                        && (v == null || e.getIntValue("version_code") > v.getIntValue("version_code"))) v = e;
            }
            JSONObject a = new JSONObject(true).fluentPut("Code", 0).fluentPut("Msg", "");
            if (v == null) return a.fluentPut("UpdateStatus", 0);
            return a.fluentPut("UpdateStatus", v.getIntValue("version_code") > Integer.parseInt(r.q.getOrDefault("versionCode", "0")) ? 1 : 0)
                    .fluentPut("VersionCode", v.get("version_code")).fluentPut("VersionName", v.get("version_name"))
                    .fluentPut("ModifyContent", v.get("content")).fluentPut("DownloadUrl", v.get("apk_url"));
        });
    }
}
