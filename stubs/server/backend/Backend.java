// 应用服务端的替身（stand-in for the app's server）：在 127.0.0.1 上讲应用自己的协议（Base64 外层 + DES 内层），数据来自 seed.json
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {

    public interface Api {
        Object call(Req r) throws Exception;
    }

    /** 加密接口：路径 → 处理；返回值（JSON 或字符串）DES 后放进 data，null 则不带 data */
    public static final Map<String, Api> API = new HashMap<>();
    /** 明文接口（如版本检查的 GET）：返回值原样写成 JSON */
    public static final Map<String, Api> PLAIN = new HashMap<>();
    /** coldChain/api 的子接口：外层 url → 处理；返回 {code, msg, data} */
    public static final Map<String, Api> COLD = new HashMap<>();
    /** 无人登录也可调用的加密接口 */
    public static final Set<String> OPEN = new HashSet<>(Arrays.asList("login/login_v2", "login/loginOut"));

    static {
        Session.add();
        Accounts.add();
        Fees.add();
        Contracts.add();
        Claims.add();
        Gate.add();
        ColdChain.add();
        Patrol.add();
        Repairs.add();
        Purchasing.add();
        Payments.add();
        // 冷链接口都经 coldChain/api 转发，真正的路径在外层的 url 里
        API.put("coldChain/api", r -> {
            Api a = COLD.get(r.outer.getString("url"));
            if (a == null) throw new Fail(404, "no such path: " + r.outer.getString("url"));
            return a.call(r);
        });
        // 上传（multipart 的 file 部分）：存下，应答本服务端可取回的地址
        API.put("merchant/uploadFile", r -> {
            byte[] f = r.files.get("file");
            if (f == null) throw new Fail("1001", "没有上传文件");
            String name = "files/" + (r.b.uploads.size() + 1) + ".jpg";
            r.b.uploads.put(name, f);
            return new JSONObject().fluentPut("url", r.b.url() + name);
        });
    }

    private HttpServer server;
    private JSONObject data;
    /** 上传的文件：路径 → 内容 */
    public final Map<String, byte[]> uploads = new HashMap<>();

    public static Backend start() throws IOException {
        Backend b = new Backend();
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            b.data = JSON.parseObject(new String(in.readAllBytes(), UTF_8));
        }
        // 应答立即发出（TCP_NODELAY）：否则 Nagle 与延迟确认会让个别应答晚到约 40 毫秒，先发的请求反而后到
        System.setProperty("sun.net.httpserver.nodelay", "true");
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        b.server.createContext(ROOT, b::handle);
        b.server.start();
        return b;
    }

    /** 服务端的上下文路径：应用的地址以 "/" 结尾又再加 "/"，JDK 的 HttpServer 拒收以 "//" 开头的请求目标 */
    static final String ROOT = "/app/";

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    public void stop() {
        server.stop(0);
    }

    public JSONObject data() {
        return data;
    }

    public JSONArray list(String table) {
        JSONArray a = data.getJSONArray(table);
        if (a == null) data.put(table, a = new JSONArray());
        return a;
    }

    /** 表中 key 等于 value 的第一行（按字符串比较） */
    public JSONObject find(String table, String key, Object value) {
        if (value == null) return null;
        for (int i = 0; i < list(table).size(); i++) {
            JSONObject o = list(table).getJSONObject(i);
            if (String.valueOf(value).equals(String.valueOf(o.get(key)))) return o;
        }
        return null;
    }

    public static JSONObject pick(JSONObject o, String... keys) {
        JSONObject r = new JSONObject(true);
        for (String k : keys) r.put(k, o.get(k));
        return r;
    }

    public static boolean has(JSONArray ids, Object id) {
        if (ids != null) for (Object o : ids) if (String.valueOf(o).equals(String.valueOf(id))) return true;
        return false;
    }

    /** 第 pageNum 页（从 1 起，每页 pageSize 行） */
    public static <T> List<T> page(Req r, List<T> rows) {
        int size = r.p.getIntValue("pageSize"), from = Math.max(0, r.p.getIntValue("pageNum") - 1) * size;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    /** 分页应答 {total, rows} */
    public static JSONObject paged(Req r, List<?> rows) {
        return new JSONObject(true).fluentPut("total", rows.size()).fluentPut("rows", page(r, rows));
    }

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** 与应用 DesUtil 相同：DES/ECB/PKCS5，密钥取前 8 字节，密文 Base64 每 76 字符换行 */
    public static String des(String key, int mode, String text) throws Exception {
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(UTF_8))));
        if (mode == Cipher.DECRYPT_MODE)
            return new String(c.doFinal(Base64.getMimeDecoder().decode(text)), UTF_8);
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(c.doFinal(text.getBytes(UTF_8))) + "\n";
    }

    /** 协议内的失败（state + msg），http > 0 时改为 HTTP 错误 */
    public static class Fail extends RuntimeException {
        final String state;
        final int http;

        public Fail(String state, String msg) {
            super(msg);
            this.state = state;
            this.http = 0;
        }

        public Fail(int http, String msg) {
            super(msg);
            this.state = null;
            this.http = http;
        }
    }

    public static class Req {
        public final Backend b;
        public final HttpExchange ex;
        public final String path;
        public final byte[] body;
        /** 查询串与表单参数 */
        public final Map<String, String> q = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        /** outer = 外层 {uNo,dNo,url?,data}；p = 解密后的参数；dev = 设备；user = 设备上登录的用户 */
        public JSONObject outer, p = new JSONObject(), dev, user;

        Req(Backend b, HttpExchange ex) throws IOException {
            this.b = b;
            this.ex = ex;
            // 上传的地址有两道斜杠（/app//merchant/uploadFile）：按原文取路径，去掉上下文路径和多余的斜杠
            path = ex.getRequestURI().toString().replaceAll("[?#].*", "").substring(ROOT.length()).replaceAll("^/+", "");
            body = ex.getRequestBody().readAllBytes();
            form(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) form(new String(body, UTF_8));
            if (ct != null && ct.startsWith("multipart/form-data")) multipart(ct.substring(ct.indexOf("boundary=") + 9));
        }

        /** 表单字段放进 q，文件放进 files（xUtils 的 POST 都是 multipart） */
        private void multipart(String boundary) {
            String all = new String(body, ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find() || head < name.start()) continue;
                String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if (part.substring(0, head).contains("filename=")) files.put(name.group(1), value.getBytes(ISO_8859_1));
                else q.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        }

        private void form(String s) {
            if (s == null) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }

        void open() throws Exception {
            String d = q.get("data");
            outer = d == null ? new JSONObject() : JSON.parseObject(new String(Base64.getMimeDecoder().decode(d), UTF_8));
            dev = b.find("devices", "uNo", outer.getString("uNo"));
            if (dev == null || !dev.getString("dNo").equals(outer.getString("dNo")))
                throw new Fail("4000", "设备未注册，请重新获取密钥");
            if (outer.containsKey("data")) p = JSON.parseObject(des(dev.getString("key"), Cipher.DECRYPT_MODE, outer.getString("data")));
            user = b.find("users", "id", dev.get("user_id"));
            if (user == null && !OPEN.contains(path)) throw new Fail("4000", "登录已失效，请重新登录");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        try {
            Req r = new Req(this, ex);
            Api plain = PLAIN.get(r.path), api = API.get(r.path);
            if (uploads.containsKey(r.path)) {
                out = uploads.get(r.path);
            } else if (plain != null) {
                out = JSON.toJSONString(plain.call(r)).getBytes(UTF_8);
            } else if (api != null) {
                out = envelope(r, api);
            } else {
                code = 404;
                out = ("no such path: " + r.path).getBytes(UTF_8);
            }
        } catch (Fail f) {
            code = f.http;
            out = String.valueOf(f.getMessage()).getBytes(UTF_8);
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "text/plain;charset=UTF-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** 应答外层：Base64({state, msg, data?})，data 用设备的 key 做 DES */
    private byte[] envelope(Req r, Api api) throws Exception {
        JSONObject env = new JSONObject(true);
        try {
            r.open();
            Object res = api.call(r);
            env.put("state", "0000");
            env.put("msg", "");
            if (res != null)
                env.put("data", des(r.dev.getString("key"), Cipher.ENCRYPT_MODE, res instanceof String ? (String) res : JSON.toJSONString(res)));
        } catch (Fail f) {
            if (f.http > 0) throw f;
            env.put("state", f.state);
            env.put("msg", f.getMessage());
        }
        return Base64.getEncoder().encode(env.toJSONString().getBytes(UTF_8));
    }
}
