// Local stand-in for the app's backend: every endpoint the app calls, state in memory, seeded from seed.json.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

public class LocalServer {

    private static final Gson GSON = new Gson();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final String[] LABELS = {"接单", "已接单", "取货中", "配送中", "送达", "完成", "已取消", "已拒绝", "无效订单"};
    private static final int PAGE = 10;

    private final NanoHTTPD http;
    private final JsonObject db;
    /** Seed times are relative to this: now, but at least the 11th of this month, so seed times up to
     *  10 days back fall in this month and those 31 to 38 days back in the last one. */
    private final long started = Math.max(System.currentTimeMillis() / 1000, monthStart() + 10 * 86400);
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sent = new HashMap<>();
    private final Set<Integer> oldPhoneChecked = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<JsonObject>> kept = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    private LocalServer(int port) throws IOException {
        db = JsonParser.parseReader(new InputStreamReader(
                LocalServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        resolveTimes(db);
        for (JsonElement e : db.getAsJsonArray("orders")) {
            for (Map.Entry<String, JsonElement> d : db.getAsJsonObject("order_defaults").entrySet()) {
                if (!e.getAsJsonObject().has(d.getKey())) e.getAsJsonObject().add(d.getKey(), d.getValue());
            }
        }
        for (JsonElement e : db.getAsJsonArray("images")) files.put(e.getAsString(), PNG);
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(str(version(), "app_version").getBytes(StandardCharsets.UTF_8));
        }
        files.put(str(version(), "apk"), apk.toByteArray());
        http = new NanoHTTPD("127.0.0.1", port) {
            @Override
            public Response serve(IHTTPSession session) {
                return LocalServer.this.serve(session);
            }
        };
    }

    public static LocalServer start(int port) throws IOException {
        LocalServer server = new LocalServer(port);
        server.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        return server;
    }

    public int getPort() {
        return http.getListeningPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop();
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return sent.get(phone);
    }

    /** Submissions kept in memory: "leave", "rescue", "warn" or "suggest". */
    public synchronized List<JsonObject> submitted(String kind) {
        return new ArrayList<>(kept.getOrDefault(kind, new ArrayList<JsonObject>()));
    }

    /** Makes the served update a forced one ("app_mustupdate" 1). */
    public synchronized void forceUpdate() {
        version().addProperty("app_mustupdate", "1");
    }

    // ---- HTTP ----

    private Response serve(IHTTPSession session) {
        String path = session.getUri().replaceAll("^/+", "").replaceAll("/{2,}", "/");
        try {
            if (session.getMethod() == NanoHTTPD.Method.GET) return get(path);
            String length = session.getHeaders().get("content-length");
            byte[] body = new byte[length == null ? 0 : Integer.parseInt(length)];
            new DataInputStream(session.getInputStream()).readFully(body);
            JsonObject reply = handle(path.toLowerCase(Locale.ROOT), parse(session.getHeaders().get("content-type"), body));
            if (reply == null) return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
            return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", GSON.toJson(reply));
        } catch (Exception e) {
            return NanoHTTPD.newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
        }
    }

    private synchronized Response get(String path) {
        if (path.startsWith("upload/") && files.containsKey(path.substring(7))) {
            byte[] bytes = files.get(path.substring(7));
            String type = path.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : path.endsWith(".png") ? "image/png" : "image/jpeg";
            return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, type, new ByteArrayInputStream(bytes), bytes.length);
        }
        JsonObject pages = db.getAsJsonObject("pages");
        if (pages.has(path)) {
            String title = pages.get(path).getAsString();
            return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8",
                    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                            + title + "</h1><p>" + path + "</p></body></html>");
        }
        return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
    }

    /** A request's fields in the order sent, and its file parts. */
    private static class Req {
        final List<String[]> fields = new ArrayList<>();
        final Map<String, String> map = new HashMap<>();
        final List<Object[]> files = new ArrayList<>();
        JsonObject me;

        void add(String key, String value) {
            fields.add(new String[]{key, value});
            map.put(key, value);
        }

        String get(String key) {
            String v = map.get(key);
            return v == null ? "" : v;
        }

        Object[] file(String name) {
            for (Object[] f : files) if (f[0].equals(name)) return f;
            return null;
        }
    }

    private static Req parse(String type, byte[] body) throws IOException {
        Req q = new Req();
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            int at = all.indexOf(boundary);
            while (at >= 0 && !all.startsWith("--", at + boundary.length())) {
                int head = at + boundary.length();
                int start = all.indexOf("\r\n\r\n", head);
                int end = start < 0 ? -1 : all.indexOf("\r\n" + boundary, start);
                if (end < 0) break;
                String headers = all.substring(head, start);
                byte[] value = Arrays.copyOfRange(body, start + 4, end);
                Matcher name = NAME.matcher(headers);
                Matcher file = FILENAME.matcher(headers);
                String key = name.find() ? name.group(1) : "";
                if (file.find()) q.files.add(new Object[]{key, file.group(1), value});
                else q.add(key, new String(value, StandardCharsets.UTF_8));
                at = end + 2;
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                q.add(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    // ---- dispatcher ----

    private synchronized JsonObject handle(String path, Req q) throws Exception {
        StringBuilder signed = new StringBuilder();
        for (String[] f : q.fields) if (!f[0].equals("sign") && !f[1].isEmpty()) signed.append(f[1]);
        boolean known = path.startsWith("common/") || path.startsWith("api/");
        if (known && !md5(signed + "xny").equals(q.get("sign"))) return reply(0, "签名错误", null);
        Integer id = tokens.get(q.get("token"));
        q.me = id == null ? null : find("drivers", "id", id + "");
        boolean open = path.startsWith("common/") || path.equals("api/system/checkupdate")
                || path.equals("api/driver/index") && q.get("token").isEmpty();
        if (known && !open && q.me == null) return reply(-2, "登录失效，请重新登录", null);
        switch (path) {
            case "common/register/sendcode": return sendCode(q);
            case "common/login/login": return login(q);
            case "common/register/register": return register(q);
            case "common/login/changepass": return changePass(q);
            case "api/driver/index": return index(q);
            case "api/driver/changedriverstate": return changeDriverState(q);
            case "api/driver/leave": return keep("leave", q, "已提交申请");
            case "api/driver/roadwarn": return keep("warn", q, "提交成功");
            case "api/driver/rescue": return keep("rescue", q, "已提交救援信息");
            case "api/appeal/agreement": return keep("suggest", q, "提交成功，感谢您的反馈");
            case "api/driver/getleavetype": return ok("", db.get("leave_types"));
            case "api/driverorder/getarea": return getArea();
            case "api/driverorder/orderlist": return orderList(q);
            case "api/driver/waybill": return waybill(q);
            case "api/system/getmessage": return messages(q);
            case "api/driver/mycar": return ok("", toArray(where("cars", "driver", str(q.me, "id"))));
            case "api/driver/getcarclass": return ok("", db.get("car_class"));
            case "api/driver/addcar": return addCar(q);
            case "api/driver/chosecar": return choseCar(q);
            case "api/driver/delcar": return delCar(q);
            case "api/driver/applydriver": return applyDriver(q);
            case "api/person/changephoto": return changePhoto(q);
            case "api/person/changename": return changeName(q);
            case "api/person/changesex": return changeSex(q);
            case "api/person/checkoldmobile": return checkOldMobile(q);
            case "api/person/changemobile": return changeMobile(q);
            case "api/driverorder/changeorderstate": return changeOrderState(q);
            case "api/driverorder/changeorderstatus": return changeOrderStatus(q);
            case "api/driverorder/cancelorder": return cancelOrder(q);
            case "api/driverorder/mymission": return myMission(q);
            case "api/driverorder/myorders": return myOrders(q);
            case "api/system/server": return answers(q);
            case "api/driver/wallet": return wallet(q);
            case "api/driver/bill": return bill(q);
            case "api/system/checkupdate": return checkUpdate();
            default: return null;
        }
    }

    // ---- accounts ----

    private JsonObject sendCode(Req q) {
        String phone = q.get("phone");
        if (!phone.matches("1[34578]\\d{9}")) return reply(0, "手机格式不正确", null);
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        sent.put(phone, code);
        System.out.println("SMS " + phone + " " + code);
        JsonObject r = ok("验证码已发送", null);
        r.addProperty("time", 60);
        return r;
    }

    private boolean useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    private JsonObject session(JsonObject driver) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, intOf(driver, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return data;
    }

    private JsonObject login(Req q) {
        JsonObject d = find("drivers", "phone", q.get("phone"));
        if (d == null || !str(d, "password").equals(q.get("password"))) return reply(0, "手机号或密码错误", null);
        return ok("登录成功", session(d));
    }

    private JsonObject register(Req q) {
        String phone = q.get("phone");
        if (!phone.matches("1[34578]\\d{9}")) return reply(0, "手机格式不正确", null);
        if (find("drivers", "phone", phone) != null) return reply(0, "该手机号已注册", null);
        if (q.get("password").isEmpty()) return reply(0, "请输入密码", null);
        if (!useCode(phone, q.get("code"))) return reply(0, "验证码错误", null);
        JsonObject d = JsonParser.parseString("{\"name\":\"\",\"photo\":\"\",\"type\":\"\",\"sex\":0,\"status\":0,\"complete\":0,"
                + "\"model\":0,\"money\":\"0.00\",\"withdraw_cash\":\"0.00\",\"settle_cash\":\"0.00\",\"ID_code\":\"\"}").getAsJsonObject();
        d.addProperty("id", ++nextId);
        d.addProperty("phone", phone);
        d.addProperty("password", q.get("password"));
        d.addProperty("first_time", now());
        db.getAsJsonArray("drivers").add(d);
        return ok("注册成功", session(d));
    }

    private JsonObject changePass(Req q) {
        JsonObject d = find("drivers", "phone", q.get("phone"));
        if (d == null) return reply(0, "该手机号未注册", null);
        if (q.get("type").equals("2") && !str(d, "password").equals(q.get("old_pass"))) return reply(0, "原密码错误", null);
        if (q.get("password").isEmpty()) return reply(0, "请输入新密码", null);
        if (!useCode(q.get("phone"), q.get("code"))) return reply(0, "验证码错误", null);
        d.addProperty("password", q.get("password"));
        return ok("密码修改成功", null);
    }

    // ---- driver ----

    private JsonObject info(JsonObject d) {
        JsonObject c = d.deepCopy();
        c.remove("password");
        return c;
    }

    private JsonObject changeDriverState(Req q) {
        if (intOf(q.me, "complete") != 2) return reply(0, "请先完善信息", null);
        boolean on = q.get("state").equals("1");
        q.me.addProperty("model", on ? 1 : 0);
        return ok(on ? "已开始接单" : "已停止接单", null);
    }

    private String save(Object[] file) {
        String name = (String) file[1];
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String stored = "f" + (++nextId) + ext;
        files.put(stored, (byte[]) file[2]);
        return stored;
    }

    private JsonObject changePhoto(Req q) {
        Object[] photo = q.file("photo");
        if (photo == null) return reply(0, "请选择头像", null);
        q.me.addProperty("photo", save(photo));
        return ok("头像修改成功", null);
    }

    private JsonObject changeName(Req q) {
        if (q.get("name").isEmpty()) return reply(0, "请输入姓名", null);
        q.me.addProperty("name", q.get("name"));
        return ok("修改成功", null);
    }

    private JsonObject changeSex(Req q) {
        if (!q.get("sex").matches("[12]")) return reply(0, "性别不正确", null);
        q.me.addProperty("sex", Integer.parseInt(q.get("sex")));
        return ok("修改成功", null);
    }

    private JsonObject checkOldMobile(Req q) {
        if (!q.get("phone").equals(str(q.me, "phone"))) return reply(0, "与当前绑定手机号不一致", null);
        if (!useCode(q.get("phone"), q.get("code"))) return reply(0, "验证码错误", null);
        oldPhoneChecked.add(intOf(q.me, "id"));
        return ok("验证成功", null);
    }

    private JsonObject changeMobile(Req q) {
        String phone = q.get("phone");
        if (!oldPhoneChecked.contains(intOf(q.me, "id"))) return reply(0, "请先验证原手机号", null);
        if (!phone.matches("1[34578]\\d{9}")) return reply(0, "手机格式不正确", null);
        if (find("drivers", "phone", phone) != null) return reply(0, "该手机号已被使用", null);
        if (!useCode(phone, q.get("code"))) return reply(0, "验证码错误", null);
        q.me.addProperty("phone", phone);
        oldPhoneChecked.remove(intOf(q.me, "id"));
        return ok("手机号修改成功", null);
    }

    private JsonObject applyDriver(Req q) {
        if (q.get("name").isEmpty() || q.get("id_number").isEmpty()) return reply(0, "请填写姓名和身份证号", null);
        String[] images = {"id_img", "r_id_img", "license_img", "through_img"};
        for (String k : images) if (q.file(k) == null) return reply(0, "请上传全部证件照片", null);
        for (String k : images) q.me.addProperty(k, save(q.file(k)));
        q.me.addProperty("name", q.get("name"));
        q.me.addProperty("ID_code", q.get("id_number"));
        q.me.addProperty("city", q.get("city"));
        q.me.addProperty("status", 1);
        if (intOf(q.me, "complete") == 0) q.me.addProperty("complete", where("cars", "driver", str(q.me, "id")).isEmpty() ? 1 : 2);
        return ok("提交成功", null);
    }

    private JsonObject addCar(Req q) {
        Object[] img = q.file("img");
        if (img == null) return reply(0, "请上传行驶证照片", null);
        JsonObject cls = db.getAsJsonObject("car_class");
        String type = nameOf(cls.getAsJsonArray("car_type"), "type_id", q.get("type"), "content");
        String model = nameOf(cls.getAsJsonArray("car_model"), "id", q.get("model"), "name");
        if (q.get("brand").isEmpty() || type == null || model == null) return reply(0, "请选择品牌、类型和车型", null);
        if (q.get("code").isEmpty() || find("cars", "code", q.get("code")) != null) return reply(0, "车牌号为空或已添加", null);
        List<JsonObject> mine = where("cars", "driver", str(q.me, "id"));
        JsonObject car = new JsonObject();
        car.addProperty("id", ++nextId);
        car.addProperty("driver", intOf(q.me, "id"));
        car.addProperty("brand", q.get("brand"));
        car.addProperty("car_type", type);
        car.addProperty("car_model", model);
        car.addProperty("weight", q.get("weight"));
        car.addProperty("code", q.get("code"));
        car.addProperty("formate", q.get("formate"));
        car.addProperty("img", save(img));
        car.addProperty("is_use", mine.isEmpty() ? 1 : 0);
        db.getAsJsonArray("cars").add(car);
        if (intOf(q.me, "complete") == 1) q.me.addProperty("complete", 2);
        return ok("添加成功", null);
    }

    private JsonObject choseCar(Req q) {
        List<JsonObject> mine = where("cars", "driver", str(q.me, "id"));
        JsonObject car = null;
        for (JsonObject c : mine) if (str(c, "id").equals(q.get("car_id"))) car = c;
        if (car == null) return reply(0, "车辆不存在", null);
        for (JsonObject c : mine) c.addProperty("is_use", c == car ? 1 : 0);
        return ok("设置成功", null);
    }

    private JsonObject delCar(Req q) {
        List<JsonObject> mine = where("cars", "driver", str(q.me, "id"));
        for (JsonObject c : mine) {
            if (!str(c, "id").equals(q.get("car_id"))) continue;
            db.getAsJsonArray("cars").remove(c);
            mine.remove(c);
            if (intOf(c, "is_use") == 1 && !mine.isEmpty()) mine.get(0).addProperty("is_use", 1);
            if (mine.isEmpty() && intOf(q.me, "complete") == 2) q.me.addProperty("complete", 1);
            return ok("删除成功", null);
        }
        return reply(0, "车辆不存在", null);
    }

    private JsonObject keep(String kind, Req q, String msg) {
        JsonObject r = new JsonObject();
        for (String[] f : q.fields) if (!f[0].matches("sign|time|token")) r.addProperty(f[0], f[1]);
        JsonArray imgs = new JsonArray();
        for (Object[] f : q.files) imgs.add(save(f));
        if (imgs.size() > 0) r.add("img", imgs);
        r.addProperty("driver", intOf(q.me, "id"));
        r.addProperty("ctime", now());
        kept.computeIfAbsent(kind, k -> new ArrayList<>()).add(r);
        return ok(msg, null);
    }

    // ---- orders ----

    private List<JsonObject> openOrders() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : where("orders", "driver", "0")) if (intOf(o, "status") == 0) list.add(o);
        list.sort((a, b) -> intOf(b, "ctime") - intOf(a, "ctime"));
        return list;
    }

    private List<JsonObject> mine(JsonObject me, int from, int to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : where("orders", "driver", str(me, "id"))) if (intOf(o, "status") >= from && intOf(o, "status") <= to) list.add(o);
        return list;
    }

    /** Orders grouped by dispatch (do_id), newest dispatch first: [{got_time, list}]. */
    private List<JsonObject> groups(List<JsonObject> orders) {
        orders.sort((a, b) -> intOf(b, "got_time") != intOf(a, "got_time") ? intOf(b, "got_time") - intOf(a, "got_time") : intOf(a, "id") - intOf(b, "id"));
        Map<String, JsonObject> byDo = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            JsonObject g = byDo.get(str(o, "do_id"));
            if (g == null) {
                g = new JsonObject();
                g.addProperty("got_time", intOf(o, "got_time"));
                g.add("list", new JsonArray());
                byDo.put(str(o, "do_id"), g);
            }
            g.getAsJsonArray("list").add(o);
        }
        return new ArrayList<>(byDo.values());
    }

    private JsonObject index(Req q) {
        JsonObject data = new JsonObject();
        List<JsonObject> open = openOrders();
        JsonObject orderList = new JsonObject();
        orderList.addProperty("count", open.size());
        orderList.add("list", toArray(open.subList(0, Math.min(PAGE, open.size()))));
        data.add("orderList", orderList);
        data.add("banner", db.get("banner"));
        data.addProperty("hykturl", str(db, "hykturl"));
        if (q.me != null) {
            data.add("driverInfo", info(q.me));
            List<JsonObject> groups = groups(mine(q.me, 0, 4));
            groups.sort((a, b) -> pending(b) - pending(a));
            for (JsonObject g : groups) {
                g.addProperty("status", LABELS[intOf(g.getAsJsonArray("list").get(0).getAsJsonObject(), "status")]);
            }
            data.add("checkOrder", toArray(groups));
        }
        return ok("", data);
    }

    private static int pending(JsonObject group) {
        return intOf(group.getAsJsonArray("list").get(0).getAsJsonObject(), "status") == 0 ? 1 : 0;
    }

    private JsonObject changeOrderState(Req q) {
        if (intOf(q.me, "complete") != 2) return reply(0, "请先完善信息", null);
        List<JsonObject> targets = new ArrayList<>();
        if (!q.get("id").isEmpty()) {
            JsonObject o = find("orders", "id", q.get("id"));
            if (o != null) targets.add(o);
        } else if (!q.get("oid").isEmpty()) {
            for (JsonObject o : where("orders", "do_id", q.get("oid"))) if (intOf(o, "driver") == intOf(q.me, "id")) targets.add(o);
        }
        if (targets.isEmpty()) return reply(0, "订单不存在", null);
        boolean accept = q.get("state").equals("1");
        for (JsonObject o : targets) {
            boolean free = intOf(o, "driver") == 0;
            if (intOf(o, "status") != 0 || !free && intOf(o, "driver") != intOf(q.me, "id")) return reply(0, "订单已被处理", null);
            if (free && !accept) return reply(0, "只能拒绝派给您的订单", null);
        }
        int doId = ++nextId;
        for (JsonObject o : targets) {
            if (accept && intOf(o, "driver") == 0) {
                o.addProperty("driver", intOf(q.me, "id"));
                o.addProperty("do_id", doId);
                o.addProperty("got_time", now());
            }
            o.addProperty("status", accept ? 1 : 7);
            if (accept) o.addProperty("d_photo", str(q.me, "photo"));
        }
        return ok(accept ? "接单成功" : "已拒绝", null);
    }

    private JsonObject changeOrderStatus(Req q) {
        JsonObject o = find("orders", "id", q.get("id"));
        if (o == null || intOf(o, "driver") != intOf(q.me, "id")) return reply(0, "订单不存在", null);
        int cur = intOf(o, "status");
        int next = (int) parseNumber(q.get("status"));
        if (cur < 1 || cur > 4 || next != cur + 1) return reply(0, "订单状态已变更", null);
        if (next == 5) {
            if (!useCode(str(o, "reciver_mobile"), q.get("code"))) return reply(0, "收货码错误", null);
            o.addProperty("end_time", now());
            q.me.addProperty("money", String.format(Locale.ROOT, "%.2f", parseNumber(str(q.me, "money")) + parseNumber(str(o, "real_price"))));
            JsonObject bill = new JsonObject();
            bill.addProperty("driver", intOf(q.me, "id"));
            bill.addProperty("item", "运费收入");
            bill.addProperty("money", String.format(Locale.ROOT, "%.2f", parseNumber(str(o, "real_price"))));
            bill.addProperty("type", 1);
            bill.addProperty("ctime", now());
            db.getAsJsonArray("bills").add(bill);
        }
        o.addProperty("status", next);
        return ok(LABELS[next], o);
    }

    private JsonObject cancelOrder(Req q) {
        JsonObject o = find("orders", "id", q.get("oid"));
        if (o == null || intOf(o, "driver") != intOf(q.me, "id")) return reply(0, "订单不存在", null);
        if (intOf(o, "status") > 1) return reply(0, "订单已开始，不能取消", null);
        o.addProperty("status", 7);
        return ok("已取消订单", null);
    }

    private JsonObject myMission(Req q) {
        List<JsonObject> groups = groups(mine(q.me, 0, 4));
        return groups.isEmpty() ? reply(-1, "暂无任务", null) : ok("", toArray(groups));
    }

    private JsonObject myOrders(Req q) {
        String type = q.get("type");
        List<JsonObject> page = page(groups(mine(q.me, type.equals("2") ? 5 : 0, type.equals("1") ? 4 : 8)), q.get("page"));
        return page.isEmpty() ? reply(-1, "没有更多数据", null) : ok("", toArray(page));
    }

    private boolean inArea(String tag, String filter) {
        if (filter.isEmpty() || tag.equals(filter)) return true;
        for (JsonElement p : db.getAsJsonArray("areas")) {
            if (!str(p.getAsJsonObject(), "name").equals(filter)) continue;
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city")) if (str(c.getAsJsonObject(), "name").equals(tag)) return true;
        }
        return false;
    }

    private List<JsonObject> query(Req q) {
        JsonObject filter = db.getAsJsonObject("filter");
        String model = q.get("model").isEmpty() ? "" : nameOf(filter.getAsJsonArray("model"), "id", q.get("model"), "name");
        String goods = q.get("type").isEmpty() ? "" : nameOf(filter.getAsJsonArray("goods_types"), "id", q.get("type"), "name");
        List<String> lengths = Arrays.asList(q.get("length").split(","));
        List<JsonObject> hits = new ArrayList<>();
        if (model == null || goods == null) return hits;
        for (JsonObject o : openOrders()) {
            if (inArea(str(o, "from_tag"), q.get("from")) && inArea(str(o, "where_tag"), q.get("where"))
                    && (q.get("length").isEmpty() || lengths.contains(str(o, "length")))
                    && (model.isEmpty() || model.equals(str(o, "car_type")))
                    && (goods.isEmpty() || goods.equals(str(o, "goods_type")))) hits.add(o);
        }
        return hits;
    }

    private JsonObject getArea() {
        JsonArray areas = db.getAsJsonArray("areas").deepCopy();
        List<JsonObject> open = openOrders();
        for (JsonElement p : areas) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city")) {
                int count = 0;
                for (JsonObject o : open) if (str(o, "from_tag").equals(str(c.getAsJsonObject(), "name"))) count++;
                c.getAsJsonObject().addProperty("order_count", count);
            }
        }
        JsonObject data = new JsonObject();
        data.add("city", areas);
        data.add("car", db.get("filter"));
        JsonObject orderList = new JsonObject();
        orderList.add("list", toArray(page(open, "1")));
        data.add("order_list", orderList);
        return ok("", data);
    }

    private JsonObject orderList(Req q) {
        List<JsonObject> page = page(query(q), q.get("page"));
        if (page.isEmpty()) return reply(-1, "没有更多数据", null);
        JsonObject data = new JsonObject();
        data.add("list", toArray(page));
        return ok("", data);
    }

    private JsonObject waybill(Req q) {
        String month = q.get("date");
        int count = 0, done = 0, praised = 0, leaves = 0;
        double income = 0;
        for (JsonObject o : where("orders", "driver", str(q.me, "id"))) {
            if (!month(intOf(o, "got_time") * 1000L).equals(month)) continue;
            count++;
            if (intOf(o, "status") == 5) {
                done++;
                income += parseNumber(str(o, "real_price"));
                praised += intOf(o, "praise");
            }
        }
        for (JsonObject l : kept.getOrDefault("leave", new ArrayList<JsonObject>())) {
            if (intOf(l, "driver") == intOf(q.me, "id") && month((long) parseNumber(str(l, "start_time"))).equals(month)) leaves++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        data.addProperty("zpwcs", done);
        data.addProperty("zpl", count == 0 ? 0f : (float) done / count);
        data.addProperty("ls", (float) income);
        data.addProperty("hpl", done == 0 ? 0f : (float) praised / done);
        data.addProperty("leave_count", leaves);
        return ok("", data);
    }

    // ---- money, messages, answers, version ----

    private JsonObject wallet(Req q) {
        float use = 0, get = 0;
        for (JsonObject b : where("bills", "driver", str(q.me, "id"))) {
            if (intOf(b, "type") == 2) use += parseNumber(str(b, "money"));
            else get += parseNumber(str(b, "money"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", intOf(q.me, "id"));
        data.addProperty("driver_id", intOf(q.me, "id"));
        data.addProperty("total_money", str(q.me, "money"));
        data.addProperty("withdraw_cash", str(q.me, "withdraw_cash"));
        data.addProperty("settle_cash", str(q.me, "settle_cash"));
        data.addProperty("ctime", intOf(q.me, "first_time"));
        data.addProperty("use", use);
        data.addProperty("get", get);
        return ok("", data);
    }

    private JsonObject bill(Req q) {
        List<JsonObject> month = new ArrayList<>();
        double use = 0;
        for (JsonObject b : where("bills", "driver", str(q.me, "id"))) {
            if (!month(intOf(b, "ctime") * 1000L).equals(q.get("date"))) continue;
            month.add(b);
            if (intOf(b, "type") == 2) use += parseNumber(str(b, "money"));
        }
        month.sort((a, b) -> intOf(b, "ctime") - intOf(a, "ctime"));
        List<JsonObject> page = page(month, q.get("page"));
        if (page.isEmpty() && !q.get("page").equals("1")) return reply(-1, "没有更多数据", null);
        JsonArray banner = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("bill_banner")) {
            JsonObject b = new JsonObject();
            b.addProperty("img_url", baseUrl() + "upload/" + e.getAsString());
            banner.add(b);
        }
        JsonObject records = new JsonObject();
        records.addProperty("total_use", String.format(Locale.ROOT, "%.2f", use));
        records.add("list", toArray(page));
        JsonObject data = new JsonObject();
        data.add("banner", banner);
        data.add("records", records);
        return ok("", data);
    }

    private JsonObject messages(Req q) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("messages")) all.add(e.getAsJsonObject());
        all.sort((a, b) -> intOf(b, "ctime") - intOf(a, "ctime"));
        List<JsonObject> page = page(all, q.get("page"));
        return page.isEmpty() ? reply(-1, "没有更多数据", null) : ok("", toArray(page));
    }

    private JsonObject answers(Req q) {
        String question = q.get("id");
        JsonArray hits = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            if (question.isEmpty() || question.contains(str(a, "key")) || str(a, "name").contains(question)) hits.add(a);
        }
        return ok("", hits);
    }

    private JsonObject version() {
        return db.getAsJsonObject("version");
    }

    private JsonObject checkUpdate() {
        JsonObject data = version().deepCopy();
        data.addProperty("app_version_url", "upload/" + str(data, "apk"));
        data.remove("apk");
        return ok("", data);
    }

    // ---- helpers ----

    private long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long monthStart() {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
        return c.getTimeInMillis() / 1000;
    }

    private static String month(long millis) {
        return new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date(millis));
    }

    private void resolveTimes(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) resolveTimes(c);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            JsonElement v = f.getValue();
            if (f.getKey().endsWith("time") && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()
                    && v.getAsLong() != 0 && Math.abs(v.getAsLong()) < 1000000000L) {
                f.setValue(new JsonPrimitive(started + v.getAsLong()));
            } else resolveTimes(v);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        return (int) parseNumber(str(o, key));
    }

    private static double parseNumber(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (value.equals(str(e.getAsJsonObject(), key))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String table, String key, String value) {
        List<JsonObject> list = where(table, key, value);
        return list.isEmpty() ? null : list.get(0);
    }

    private static String nameOf(JsonArray list, String idKey, String id, String nameKey) {
        for (JsonElement e : list) if (str(e.getAsJsonObject(), idKey).equals(id)) return str(e.getAsJsonObject(), nameKey);
        return null;
    }

    private static <T> List<T> page(List<T> list, String page) {
        int p = Math.max(1, (int) parseNumber(page));
        int from = (p - 1) * PAGE;
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + PAGE));
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        return reply(200, msg, data);
    }

    private static JsonObject reply(int status, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        if (data != null) r.add("data", data);
        return r;
    }
}
