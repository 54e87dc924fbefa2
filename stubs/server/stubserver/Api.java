/*
 * Stand-in for the app's backend: the commands of the API, computed from the Store.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubserver.StubServer.json;
import static stubserver.StubServer.map;

public class Api {

    static final String API = "https://api.example:9181";
    private final StubServer server;
    private final Store store;
    private final Random random = new Random();

    Api(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    /**
     * Port 9181: any *.action path, by its form field cmd; get_version.action; the files.
     */
    void handle(HttpExchange exchange, Map<String, String> form, byte[] body) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            server.file(exchange);
            return;
        }
        if (path.endsWith("/get_version.action")) {
            json(exchange, version());
            return;
        }
        if (!path.endsWith(".action")) {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        Object answer;
        synchronized (store) {
            answer = command(form);
        }
        json(exchange, answer);
    }

    private Object command(Map<String, String> f) {
        String cmd = f.containsKey("cmd") ? f.get("cmd") : "";
        switch (cmd) {
            case "send_sms":
                return sendSms(f.get("mobileNo"));
            case "auth_sms":
                return authSms(f.get("mobileNo"), f.get("code"));
            case "bp_um_register_user":
                return register(f);
            case "bp_mp_get_user_main":
                Store.User u = f.get("userID") == null ? null : store.user(f.get("userID"));
                return bp("查询成功", null, u == null ? list() : list(userJson(u)));
            case "bp_mp_get_hot_list":
                return hotList(intOf(f.get("pageNo"), 1), intOf(f.get("pageSize"), 20));
            case "bp_ur_focus_list":
                return focusList(f);
            case "bp_ur_befocus_list":
                return fansList(f);
            case "bp_ur_add_focus":
            case "bp_ur_del_focus":
                return follow(f, cmd.equals("bp_ur_add_focus"));
            case "bp_mp_query_userzone":
                return groups(true, f.get("zoneName"));
            case "bp_mp_query_user_type":
                return groups(false, f.get("userType"));
            case "bp_mp_get_zoneinfo":
                return zones();
            case "bp_bm_search_user":
                return search(f.get("condition"));
            case "bp_um_edit_user":
                return editUser(f);
            case "bp_um_edit_phoneno":
                return editPhone(f.get("userID"), f.get("phoneno"));
            case "bp_am_up_idcard":
                return idCard(f);
            case "get_vod_by_deviceID_extra":
                return recordings(f.get("deviceID"), intOf(f.get("pageStart"), 1), intOf(f.get("pageSize"), 10));
            case "bp_cm_get_balance":
                return balance(f.get("userID"));
            case "bp_bm_gift_list":
                return giftList();
            case "bp_ue_gifts_recived":
                return giftRecords(f.get("receiveUserID"), false, f);
            case "bp_ue_gifts_gave":
                return giftRecords(f.get("giveUserID"), true, f);
            case "bp_cm_charge_records":
                return charges(f.get("userID"), f);
            case "bp_mp_give_gift_day":
                return ranking(f, true);
            case "bp_mp_give_gift_all":
                return ranking(f, false);
            case "new_channel":
                return newChannel(f);
            case "info_channel":
                return infoChannel(f.get("liveID"));
            case "edit_channel":
                return editChannel(f);
            case "":
                // The commands sent without a name, told apart by their fields.
                if (f.containsKey("masterID") && f.containsKey("fansID")) {
                    return isFollow(f.get("fansID"), f.get("masterID"));
                }
                if (f.containsKey("")) {
                    return deleteRecording(f.get(""));
                }
                return bp("未知请求", null, null, "02");
            default:
                return bp("未知请求", null, null, "02");
        }
    }

    // ---- helpers ----

    static Map<String, Object> bp(String msg, Object params, Object paramo) {
        return bp(msg, params, paramo, "01");
    }

    static Map<String, Object> bp(String msg, Object params, Object paramo, String code) {
        return map("resultCode", code, "resultMsg", msg, "params", params, "paramo", paramo);
    }

    static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        Collections.addAll(list, items);
        return list;
    }

    static int intOf(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** One page, 1-based; page 0 is taken as the first. */
    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * pageSize);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + pageSize, all.size())));
    }

    static Map<String, Object> pageInfo(int total, int pageNo, int pageSize) {
        return map("pageNo", Math.max(pageNo, 1), "pageSize", pageSize, "total", total,
                "totalPages", pageSize <= 0 ? 0 : (total + pageSize - 1) / pageSize);
    }

    Map<String, Object> userJson(Store.User u) {
        Store.Channel channel = store.channelOf(u.userID);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("appID", 3);
        json.put("userID", u.userID);
        json.put("userNumber", u.userNumber);
        json.put("userName", u.userName);
        json.put("imgUrl", u.imgUrl);
        json.put("phoneNumber", u.phoneNumber);
        json.put("gender", u.gender);
        json.put("signature", u.signature);
        json.put("city", u.city);
        json.put("address", u.address);
        json.put("zoneCode", u.zoneCode);
        json.put("authentication", u.authentication);
        json.put("authenticationMsg", u.authenticationMsg);
        json.put("createTime", u.createTime);
        json.put("followNum", store.followed(u.userID).size());
        json.put("fansNum", store.fans(u.userID).size());
        int gave = 0;
        int received = 0;
        int giftNum = 0;
        for (Store.GiftRecord record : store.giftRecords) {
            Store.Gift gift = store.gift(record.giftID);
            int value = gift == null ? 0 : gift.giveCurrencyValue * record.giftCount;
            if (record.giveUserID == u.userID) {
                gave += value;
            }
            if (record.receiveUserID == u.userID) {
                received += value;
                giftNum += record.giftCount;
            }
        }
        json.put("giveAmount", gave);
        json.put("giveCount", gave);
        json.put("receiveAmount", received);
        json.put("giftNum", giftNum);
        json.put("amount", list(map("currencyID", 1, "amount", u.balance), map("currencyID", 2, "amount", u.earnings)));
        json.put("liveStatus", channel == null ? 0 : channel.liveStatus);
        json.put("liveID", channel == null ? 0 : Long.parseLong(channel.liveID));
        json.put("liveName", channel == null ? null : channel.liveName);
        json.put("playUrl", channel == null ? null : playUrl(channel));
        json.put("releaseUrl", channel == null ? null : releaseUrl(channel));
        return json;
    }

    static String playUrl(Store.Channel channel) {
        return "rtmp://live.service.example/live/" + channel.liveID;
    }

    static String releaseUrl(Store.Channel channel) {
        return API + "/share/" + channel.liveID + ".html";
    }

    // ---- login ----

    private Object sendSms(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return map("code", 400, "msg", "手机号码格式错误");
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        store.smsCodes.put(mobile, code);
        // The stand-in's SMS: the code goes to the console instead of a phone.
        System.out.println("[stub-sms] verification code for " + mobile + ": " + code);
        return map("code", 200, "msg", "发送成功");
    }

    private Object authSms(String mobile, String code) {
        if (mobile != null && code != null && code.equals(store.smsCodes.get(mobile))) {
            store.smsCodes.remove(mobile);
            store.lastVerifiedPhone = mobile;
            return map("code", 200, "msg", "验证成功");
        }
        return map("code", 401, "msg", "验证码错误");
    }

    /**
     * Registers or finds the user. The account's key is not among the fields the app sends, so a
     * phone login is tied to the number that auth_sms just verified, and a social login to the
     * name.
     */
    private Object register(Map<String, String> f) {
        int regType = intOf(f.get("regType"), 0);
        Store.User user = null;
        String phone = null;
        if (regType == 2) {
            phone = store.lastVerifiedPhone;
            store.lastVerifiedPhone = null;
            if (phone == null) {
                return bp("请先验证手机号", null, list(), "02");
            }
            for (Store.User candidate : store.users) {
                if (phone.equals(candidate.phoneNumber)) {
                    user = candidate;
                }
            }
        } else {
            for (Store.User candidate : store.users) {
                if (candidate.regType == regType && candidate.userName.equals(f.get("userName"))) {
                    user = candidate;
                }
            }
        }
        if (user == null) {
            user = store.newUser(f.get("userName"));
            user.regType = regType;
            user.phoneNumber = phone;
            user.address = f.containsKey("address") ? f.get("address") : "";
            user.signature = f.containsKey("signature") ? f.get("signature") : "";
            user.imgUrl = f.containsKey("headImgUrl") ? f.get("headImgUrl") : "";
            user.gender = regType == 3 ? intOf(f.get(""), 0) : 0;
        }
        return bp("登录成功", null, list(userJson(user)));
    }

    // ---- lists ----

    private Map<String, Object> liveEntry(Store.Channel c) {
        Store.User u = store.user(c.userID);
        return map("liveID", Long.parseLong(c.liveID), "id", Integer.parseInt(c.liveID), "userID", u.userID,
                "userName", u.userName, "portrait", u.imgUrl, "authentication", String.valueOf(u.authentication),
                "localtion", c.location, "liveName", c.liveName, "picUrl", c.picUrl, "liveStatus", c.liveStatus,
                "curViewers", c.curViewers, "totalViewers", c.totalViewers, "playUrl", playUrl(c),
                "m3u8PlayUrl", playUrl(c) + ".m3u8", "releaseUrl", releaseUrl(c), "appID", 3, "createTime", c.createTime);
    }

    private Object hotList(int pageNo, int pageSize) {
        List<Store.Channel> sorted = new ArrayList<>(store.channels);
        sorted.sort((a, b) -> a.liveStatus != b.liveStatus ? b.liveStatus - a.liveStatus : b.curViewers - a.curViewers);
        List<Object> entries = new ArrayList<>();
        for (Store.Channel channel : page(sorted, pageNo, pageSize)) {
            entries.add(liveEntry(channel));
        }
        return bp("查询成功", pageInfo(sorted.size(), pageNo, pageSize), entries);
    }

    private Map<String, Object> focusEntry(Store.User u) {
        Store.Channel c = store.channelOf(u.userID);
        boolean live = c != null && c.liveStatus == 1;
        return map("userID", u.userID, "userName", u.userName, "portrait", u.imgUrl, "signature", u.signature,
                "gender", String.valueOf(u.gender), "authentication", String.valueOf(u.authentication), "city", u.city,
                "liveStatus", live ? "1" : "0", "liveID", c == null ? null : c.liveID, "liveName", c == null ? null : c.liveName,
                "playUrl", c == null ? null : playUrl(c), "picUrl", c == null ? "" : c.picUrl,
                "releaseAddr", c == null ? null : releaseUrl(c), "onlineUsers", c == null ? "0" : String.valueOf(c.curViewers));
    }

    private Object focusList(Map<String, String> f) {
        List<Object> entries = new ArrayList<>();
        for (Store.User u : store.followed(intOf(f.get("fansID"), -1))) {
            Map<String, Object> entry = focusEntry(u);
            if (!f.containsKey("liveStatus") || f.get("liveStatus").equals(entry.get("liveStatus"))) {
                entries.add(entry);
            }
        }
        int pageNo = intOf(f.get("pageNo"), 1);
        int pageSize = intOf(f.get("pageSize"), 30);
        List<Object> page = page(entries, pageNo, pageSize);
        return bp("查询成功", pageInfo(entries.size(), pageNo, pageSize), page.isEmpty() ? null : page);
    }

    private Object fansList(Map<String, String> f) {
        int master = intOf(f.get("masterID"), -1);
        List<Object> entries = new ArrayList<>();
        for (Store.User u : store.fans(master)) {
            entries.add(map("userID", String.valueOf(u.userID), "userName", u.userName, "portrait", u.imgUrl,
                    "gender", String.valueOf(u.gender), "authentication", String.valueOf(u.authentication),
                    "signature", u.signature, "city", u.city, "appID", "3",
                    "isFollow", store.follows(master, u.userID) ? "1" : "0"));
        }
        int pageNo = intOf(f.get("pageNo"), 1);
        int pageSize = intOf(f.get("pageSize"), 30);
        List<Object> page = page(entries, pageNo, pageSize);
        return bp("查询成功", pageInfo(entries.size(), pageNo, pageSize), page.isEmpty() ? null : page);
    }

    private Object isFollow(String fan, String master) {
        boolean following = store.follows(intOf(fan, -1), intOf(master, -2));
        return bp("查询成功", map("isFollow", following ? 1 : 0), null);
    }

    private Object follow(Map<String, String> f, boolean add) {
        int fan = intOf(f.get("fansID"), -1);
        int master = intOf(f.get("masterID"), -2);
        if (fan == master) {
            return bp("不能关注自己", null, null, "02");
        }
        if (store.user(fan) == null || store.user(master) == null) {
            return bp("用户不存在", null, null, "02");
        }
        store.setFollow(fan, master, add);
        return bp(add ? "关注成功" : "取消关注成功", null, null);
    }

    private Object groups(boolean byZone, String filter) {
        List<Object> groups = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (byZone) {
            for (Store.Zone zone : store.zones) {
                names.add(zone.zoneName);
            }
        } else {
            for (Store.User u : store.users) {
                if (!u.userType.isEmpty() && !names.contains(u.userType)) {
                    names.add(u.userType);
                }
            }
        }
        for (String name : names) {
            if (filter != null && !filter.isEmpty() && !filter.equals(name)) {
                continue;
            }
            List<Object> members = new ArrayList<>();
            for (Store.User u : store.users) {
                boolean member = byZone ? name.equals(zoneName(u.zoneCode)) : name.equals(u.userType);
                Store.Channel c = store.channelOf(u.userID);
                if (member && c != null) {
                    members.add(map("userName", u.userName, "userID", String.valueOf(u.userID), "userNumber", u.userNumber,
                            "portrait", u.imgUrl, "picUrl", c.picUrl, "curViewers", String.valueOf(c.curViewers),
                            "liveID", c.liveID, "playUrl", c.liveStatus == 1 ? playUrl(c) : "", "releaseUrl", releaseUrl(c)));
                }
            }
            if (!members.isEmpty()) {
                groups.add(map("userTypeName", name, "list", members));
            }
        }
        return bp("查询成功", null, groups);
    }

    private String zoneName(String code) {
        for (Store.Zone zone : store.zones) {
            if (zone.zoneCode.equals(code)) {
                return zone.zoneName;
            }
        }
        return null;
    }

    private Object zones() {
        List<Object> zones = new ArrayList<>();
        for (Store.Zone zone : store.zones) {
            zones.add(map("id", zone.id, "zoneName", zone.zoneName, "zoneCode", zone.zoneCode, "createTime", 0));
        }
        return bp("查询成功", null, zones);
    }

    private Object search(String condition) {
        List<Object> found = new ArrayList<>();
        if (condition != null && !condition.trim().isEmpty()) {
            for (Store.User u : store.users) {
                if (u.userName.contains(condition.trim()) || u.userNumber.contains(condition.trim())) {
                    found.add(userJson(u));
                }
            }
        }
        return bp("查询成功", null, found);
    }

    // ---- profile ----

    private Object editUser(Map<String, String> f) {
        Store.User u = store.user(f.get("userID"));
        if (u == null) {
            return bp("用户不存在", null, list(), "02");
        }
        if (notEmpty(f.get("nikeName"))) {
            u.userName = f.get("nikeName");
        }
        if (notEmpty(f.get(""))) {
            u.gender = intOf(f.get(""), u.gender);
        }
        if (notEmpty(f.get("address"))) {
            u.address = f.get("address");
            u.city = f.get("address");
        }
        if (notEmpty(f.get("imgUrl"))) {
            u.imgUrl = f.get("imgUrl");
        }
        if (notEmpty(f.get("signature"))) {
            u.signature = f.get("signature");
        }
        return bp("修改成功", null, list(userJson(u)));
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    private Object editPhone(String userID, String phone) {
        Store.User u = store.user(userID);
        if (u == null || phone == null || !phone.matches("1\\d{10}")) {
            return bp("绑定失败", null, null, "02");
        }
        for (Store.User other : store.users) {
            if (other != u && phone.equals(other.phoneNumber)) {
                return bp("该手机号已被注册", null, null, "02");
            }
        }
        u.phoneNumber = phone;
        return bp("绑定成功", null, null);
    }

    private Object idCard(Map<String, String> f) {
        Store.User u = store.user(f.get("userID"));
        if (u == null) {
            return bp("提交失败", null, null, "02");
        }
        u.idCard = new LinkedHashMap<>(f);
        u.authentication = 3;
        u.authenticationMsg = "";
        if (notEmpty(f.get("zoneID"))) {
            u.zoneCode = f.get("zoneID");
        }
        return bp("提交成功", null, null);
    }

    // ---- recordings ----

    private Object recordings(String deviceID, int pageNo, int pageSize) {
        List<Store.Recording> mine = new ArrayList<>();
        for (Store.Recording recording : store.recordings) {
            if (String.valueOf(recording.userID).equals(deviceID)) {
                mine.add(recording);
            }
        }
        List<Object> nodes = new ArrayList<>();
        for (Store.Recording r : page(mine, pageNo, pageSize)) {
            Store.Channel c = store.channel(r.live_id);
            // The app cuts the last 15 characters of vod_name, where the recording's time stands.
            String stamp = "_" + r.creat_time.replaceAll("[^0-9]", "");
            nodes.add(map("vod_id", r.vod_id, "vod_name", r.vod_name + stamp, "creat_time", r.creat_time,
                    "vod_playcount", r.vod_playcount, "vod_play_url", API + "/files/" + r.vod_id + ".mp4",
                    "vod_share_url", API + "/share/vod/" + r.vod_id + ".html", "vod_capture_pic_url", "",
                    "live_pic_url", c == null ? "" : c.picUrl, "live_id", r.live_id, "live_name", c == null ? "" : c.liveName,
                    "duration", 600, "location", c == null ? "" : c.location));
        }
        int totalPage = (mine.size() + pageSize - 1) / pageSize;
        return map("result", map("code", "200", "msg", "查询成功", "data", map("pageNo", Math.max(pageNo, 1), "pageSize", pageSize,
                "totalPage", totalPage, "totalSize", mine.size(), "vod_node", nodes.isEmpty() ? null : nodes)));
    }

    private Object deleteRecording(String vodId) {
        boolean removed = store.recordings.removeIf(r -> r.vod_id.equals(vodId));
        return map("result", map("code", removed ? "200" : "404", "data", removed ? 1 : 0, "msg", removed ? "删除成功" : "录像不存在"));
    }

    // ---- money ----

    private Object balance(String userID) {
        Store.User u = store.user(userID);
        if (u == null) {
            return bp("用户不存在", null, list(), "02");
        }
        return bp("查询成功", null, list(map("userID", String.valueOf(u.userID), "currencyID", 1, "currencyAmount", u.balance, "amount", u.balance)));
    }

    private Object giftList() {
        List<Object> gifts = new ArrayList<>();
        for (Store.Gift g : store.gifts) {
            gifts.add(map("id", g.id, "giftName", g.giftName, "giftImg", g.giftImg, "giveCurrencyID", 1,
                    "giveCurrencyValue", g.giveCurrencyValue, "receiveCurrencyID", 2, "receiveCurrencyValue", g.giveCurrencyValue,
                    "appID", 3, "modifyTime", 0, "createTime", 0));
        }
        return map("resultCode", "01", "resultMsg", "查询成功", "params", map("version", store.giftVersion), "paramo", gifts);
    }

    private Object giftRecords(String userID, boolean given, Map<String, String> f) {
        int id = intOf(userID, -1);
        List<Object> records = new ArrayList<>();
        for (int i = store.giftRecords.size() - 1; i >= 0; i--) {
            Store.GiftRecord r = store.giftRecords.get(i);
            if ((given ? r.giveUserID : r.receiveUserID) != id) {
                continue;
            }
            Store.Gift g = store.gift(r.giftID);
            Store.User from = store.user(r.giveUserID);
            Store.User to = store.user(r.receiveUserID);
            records.add(map("giveUserID", r.giveUserID, "receiveUserID", r.receiveUserID, "giftID", r.giftID,
                    "giftName", g == null ? "" : g.giftName, "giftImg", g == null ? "" : g.giftImg, "giftCount", r.giftCount,
                    "unitPrice", g == null ? 0 : g.giveCurrencyValue, "amount", g == null ? 0 : g.giveCurrencyValue * r.giftCount,
                    "giveTime", r.giveTime, "giveUserName", from == null ? "" : from.userName, "giveUserImgUrl", from == null ? "" : from.imgUrl,
                    "receiveUserName", to == null ? "" : to.userName, "receiveUserImgUrl", to == null ? "" : to.imgUrl));
        }
        return bp("查询成功", null, page(records, intOf(f.get("pageNo"), 1), intOf(f.get("pageSize"), 20)));
    }

    private Object charges(String userID, Map<String, String> f) {
        int id = intOf(userID, -1);
        List<Object> records = new ArrayList<>();
        for (int i = store.charges.size() - 1; i >= 0; i--) {
            Store.Charge c = store.charges.get(i);
            if (c.userID == id) {
                records.add(map("id", i + 1, "userID", c.userID, "appID", 3, "currencyValue", c.currencyValue,
                        "currencyRatio", 7, "rechargeRmb", c.rechargeRmb, "createTime", c.createTime));
            }
        }
        return bp("查询成功", null, page(records, intOf(f.get("pageNo"), 1), intOf(f.get("pageSize"), 20)));
    }

    private Object ranking(Map<String, String> f, boolean today) {
        int receiver = intOf(f.get("receiveUserID"), -1);
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        Map<Integer, Integer> totals = new LinkedHashMap<>();
        int all = 0;
        for (Store.GiftRecord r : store.giftRecords) {
            Store.Gift g = store.gift(r.giftID);
            if (r.receiveUserID != receiver || g == null
                    || (today && !day.equals(new SimpleDateFormat("yyyyMMdd").format(new Date(r.giveTime))))) {
                continue;
            }
            int value = g.giveCurrencyValue * r.giftCount;
            totals.merge(r.giveUserID, value, Integer::sum);
            all += value;
        }
        List<Map.Entry<Integer, Integer>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        int pageNo = intOf(f.get("pageNo"), 1);
        int pageSize = intOf(f.get("pageSize"), 10);
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : page(sorted, pageNo, pageSize)) {
            Store.User u = store.user(entry.getKey());
            rows.add(map("userID", String.valueOf(u.userID), "userName", u.userName, "imgUrl", u.imgUrl,
                    "authentication", String.valueOf(u.authentication), "amount", String.valueOf(entry.getValue())));
        }
        return map("resultCode", "01", "resultMsg", "查询成功",
                "params", map("page", pageInfo(sorted.size(), pageNo, pageSize), "list", rows, "totalAmount", String.valueOf(all)),
                "paramo", null);
    }

    // ---- channels ----

    private Object newChannel(Map<String, String> f) {
        Store.User u = store.user(f.get("deviceID"));
        if (u == null) {
            return map("result", map("code", "404", "msg", "用户不存在", "liveID", null, "accessCode", null));
        }
        Store.Channel c = store.channelOf(u.userID);
        if (c == null) {
            c = new Store.Channel();
            c.liveID = String.valueOf(20001 + store.channels.size());
            while (store.channel(c.liveID) != null) {
                c.liveID = String.valueOf(Integer.parseInt(c.liveID) + 1);
            }
            c.userID = u.userID;
            store.channels.add(c);
        }
        c.liveName = f.get("liveName");
        c.location = f.containsKey("location") ? f.get("location") : "";
        c.picUrl = f.containsKey("imgUrl") ? f.get("imgUrl") : "";
        c.record = "1".equals(f.get("isRecord"));
        c.createTime = System.currentTimeMillis();
        return map("result", map("code", "200", "msg", "创建成功", "liveID", c.liveID, "accessCode", accessCode(c)));
    }

    private static String accessCode(Store.Channel c) {
        return UUID.nameUUIDFromBytes(c.liveID.getBytes(StandardCharsets.UTF_8)).toString().substring(0, 8);
    }

    private Object infoChannel(String liveID) {
        Store.Channel c = liveID == null ? null : store.channel(liveID);
        if (c == null) {
            return map("result", map("code", "404", "msg", "频道不存在", "data", null));
        }
        Store.User u = store.user(c.userID);
        return map("result", map("code", "200", "msg", "查询成功", "data", map("liveID", c.liveID, "liveName", c.liveName,
                "userName", u.userName, "liveMakeTime", "", "liveStatus", c.liveStatus, "liveType", 1,
                "live_pic", c.picUrl, "device_pic", c.picUrl, "access_code", accessCode(c),
                "pushAddr", "rtmp://push.service.example/live/" + c.liveID + "?code=" + accessCode(c),
                "play_url_rtmp", playUrl(c), "play_url_m3u8", playUrl(c) + ".m3u8", "releaseAddr", releaseUrl(c))));
    }

    private Object editChannel(Map<String, String> f) {
        Store.Channel c = store.channel(String.valueOf(f.get("liveID")));
        if (c == null || c.userID != intOf(f.get("deviceID"), -1)) {
            return map("code", "404", "data", "", "msg", "频道不存在");
        }
        c.liveName = f.get("liveName");
        c.location = f.containsKey("location") ? f.get("location") : c.location;
        if (notEmpty(f.get("liveCoverImg"))) {
            c.picUrl = f.get("liveCoverImg");
        }
        c.record = "1".equals(f.get("isRecord"));
        return map("code", "200", "data", c.liveID, "msg", "修改成功");
    }

    // ---- other ports ----

    private Object version() {
        Store.Version v = store.version;
        return map("ios_version", v.ios_version, "ios_version_code", v.ios_version_code, "ios_force_update", v.ios_force_update,
                "ios_tips", v.ios_tips, "android_version", v.android_version, "android_version_code", v.android_version_code,
                "android_force_update", v.android_force_update, "android_tips", v.android_tips,
                "android_url", API + "/files/" + Media.apk(server, v.android_version));
    }

    /** Port 9182: the room a live is in, and the chat server that holds it. */
    void dispatcher(HttpExchange exchange, Map<String, String> form, byte[] body) throws IOException {
        Store.Channel c = store.channel(String.valueOf(form.get("liveID")));
        if (c == null) {
            json(exchange, map("out_roomID", 0, "out_room_ServerAddress", null));
        } else {
            json(exchange, map("out_roomID", Integer.parseInt(c.liveID), "out_room_ServerAddress", "room.service.example:" + server.rooms.port()));
        }
    }

    /** Port 8181: a multipart upload is kept and answered with the address it is served at. */
    void upload(HttpExchange exchange, Map<String, String> form, byte[] body) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            server.file(exchange);
            return;
        }
        byte[] file = Media.multipartFile(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        if (file == null) {
            json(exchange, map("result", map("code", "400", "msg", "没有文件", "files", null)));
            return;
        }
        String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        server.files.put(name, file);
        json(exchange, map("result", map("code", "200", "msg", "上传成功", "files", "https://img.upload.example:8181/files/" + name)));
    }

    /** Port 8888: music search by name, and the song files. */
    void music(HttpExchange exchange, Map<String, String> form, byte[] body) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/files/")) {
            server.file(exchange);
            return;
        }
        String name = form.containsKey("MusicName") ? form.get("MusicName").trim() : "";
        List<Object> found = new ArrayList<>();
        synchronized (store) {
            for (Store.Song song : store.songs) {
                if (!name.isEmpty() && (song.MusicName.contains(name) || song.Singer.contains(name))) {
                    found.add(map("ID", song.ID, "MusicName", song.MusicName, "Singer", song.Singer,
                            "Mp3URL", "music.example:8888/files/" + song.ID + ".mp3",
                            "KrcURL", "music.example:8888/files/" + song.ID + ".krc"));
                }
            }
        }
        List<Object> page = page(found, intOf(form.get("CurPage"), 1), intOf(form.get("ListNum"), 20));
        json(exchange, map("MusicInfoList", page.isEmpty() ? null : page,
                "PublicInfo", list(map("TotalNum", String.valueOf(found.size()), "Status", "1"))));
    }

    private Store.Order order(String userID, String fee) {
        Store.Order order = new Store.Order();
        order.tradeNo = "T" + System.nanoTime();
        order.userID = intOf(userID, -1);
        order.rmb = intOf(fee, 0);
        store.orders.put(order.tradeNo, order);
        return order;
    }

    /** Port 9191: a WeChat Pay order; /notify is WeChat's word that an order was paid. */
    void wechatOrder(HttpExchange exchange, Map<String, String> form, byte[] body) throws IOException {
        synchronized (store) {
            if (exchange.getRequestURI().getPath().endsWith("/notify")) {
                json(exchange, map("paid", store.payOrder(form.get("prepayid"))));
                return;
            }
            if (store.user(String.valueOf(form.get("userid"))) == null || intOf(form.get("total_fee"), 0) <= 0) {
                json(exchange, map("args", null, "trade_no", null, "trade_status", -1));
                return;
            }
            Store.Order order = order(form.get("userid"), form.get("total_fee"));
            json(exchange, map("trade_no", order.tradeNo, "trade_status", 0, "args", map("appid", form.get("APPID"),
                    "partnerid", "1900000109", "prepayid", order.tradeNo, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "v_package", "Sign=WXPay",
                    "sign", Integer.toHexString(order.tradeNo.hashCode()))));
        }
    }

    /** Port 9083: an Alipay order string; /notify is Alipay's word that an order was paid. */
    void alipayOrder(HttpExchange exchange, Map<String, String> form, byte[] body) throws IOException {
        synchronized (store) {
            if (exchange.getRequestURI().getPath().endsWith("/notify")) {
                json(exchange, map("paid", store.payOrder(form.get("out_trade_no"))));
                return;
            }
            if (store.user(String.valueOf(form.get("userid"))) == null || intOf(form.get("total_fee"), 0) <= 0) {
                json(exchange, map("sURL", "", "msg", "下单失败"));
                return;
            }
            Store.Order order = order(form.get("userid"), form.get("total_fee"));
            json(exchange, map("sURL", "app_id=" + form.get("APPID") + "&out_trade_no=" + order.tradeNo + "&total_amount=" + order.rmb
                            + "&notify_url=http://pay.notify.example:9083/notify",
                    "msg", "下单成功"));
        }
    }
}
