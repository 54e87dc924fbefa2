/*
 * Stand-in for the live rooms' chat server, which cannot be had here. Clients write and read one
 * JSON object per line. It keeps each room's members, relays their messages, counts likes and
 * gift totals, and takes a gift's price from the sender's balance for the anchor.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.map;

public class RoomServer implements AutoCloseable {

    private final Store store;
    private final ServerSocket serverSocket;
    private final Map<String, Room> rooms = new HashMap<>();

    static class Member {
        final Socket socket;
        final Writer out;
        String userId = "";
        String nickName = "";
        String imgUrl = "";
        String userType = "101";

        Member(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        synchronized void send(Object message) {
            try {
                out.write(StubServer.GSON.toJson(message) + "\n");
                out.flush();
            } catch (IOException ignored) {
            }
        }
    }

    static class Room {
        final List<Member> members = new ArrayList<>();
        int totalAmount;
        int likes;
    }

    RoomServer(Store store, int port) throws IOException {
        this.store = store;
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getByName(StubServer.HOST));
        Thread acceptor = new Thread(this::accept, "room-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    /** Likes counted in a live's room. */
    public synchronized int likes(String liveID) {
        Room room = rooms.get(liveID);
        return room == null ? 0 : room.likes;
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread reader = new Thread(() -> serve(socket), "room-member");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        String liveID = null;
        Member member = null;
        try {
            member = new Member(socket);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                JsonObject message = new JsonParser().parse(line).getAsJsonObject();
                int cmd = message.get("cmd").getAsInt();
                if (liveID == null && cmd == 1001) {
                    liveID = message.get("liveID").getAsString();
                    join(liveID, member, message);
                } else if (liveID != null && cmd == 1002) {
                    break;
                } else if (liveID != null) {
                    onMessage(liveID, member, cmd, message.has("data") && message.get("data").isJsonObject()
                            ? message.getAsJsonObject("data") : new JsonObject());
                }
            }
        } catch (IOException | RuntimeException ignored) {
        } finally {
            if (liveID != null) {
                leave(liveID, member);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private synchronized void join(String liveID, Member member, JsonObject join) {
        member.userId = str(join, "user_id");
        member.nickName = str(join, "nickName");
        member.imgUrl = str(join, "imgUrl");
        member.userType = str(join, "user_type").isEmpty() ? "101" : str(join, "user_type");
        Room room = rooms.computeIfAbsent(liveID, id -> new Room());
        // The same account in the room on another connection is logged in elsewhere: it goes.
        for (Member other : new ArrayList<>(room.members)) {
            if (other.userId.equals(member.userId)) {
                other.send(map("beat", 0, "forced_offline", 1));
                room.members.remove(other);
                try {
                    other.socket.close();
                } catch (IOException ignored) {
                }
            }
        }
        List<Object> viewers = new ArrayList<>();
        for (Member other : room.members) {
            if (!"100".equals(other.userType)) {
                viewers.add(map("userID", other.userId, "headImgUrl", other.imgUrl, "userType", other.userType));
            }
        }
        room.members.add(member);
        Store.Channel channel;
        synchronized (store) {
            channel = store.channel(liveID);
            if (channel != null) {
                if ("100".equals(member.userType)) {
                    channel.liveStatus = 1;
                } else {
                    channel.totalViewers++;
                }
                channel.curViewers = viewerCount(room);
            }
        }
        member.send(map("cmd", 1008, "data", map("roommate", viewers)));
        broadcast(room, event(1001, member, "进入直播间", roomData(liveID, room)));
    }

    private synchronized void leave(String liveID, Member member) {
        Room room = rooms.get(liveID);
        if (room == null || !room.members.remove(member)) {
            return;
        }
        synchronized (store) {
            Store.Channel channel = store.channel(liveID);
            if (channel != null) {
                if ("100".equals(member.userType)) {
                    channel.liveStatus = 0;
                }
                channel.curViewers = viewerCount(room);
            }
        }
        broadcast(room, event(1002, member, "离开直播间", roomData(liveID, room)));
    }

    private synchronized void onMessage(String liveID, Member member, int cmd, JsonObject data) {
        Room room = rooms.get(liveID);
        if (room == null) {
            return;
        }
        Map<String, Object> roomData = roomData(liveID, room);
        switch (cmd) {
            case 1004:
                roomData.put("msgbody", str(data, "msgbody"));
                broadcast(room, event(1004, member, str(data, "msgbody"), roomData));
                break;
            case 1005:
                gift(liveID, room, member, data);
                break;
            case 1006:
                roomData.put("focus", data.has("focus") ? data.get("focus").getAsInt() : 1);
                broadcast(room, event(1006, member, "关注了主播", roomData));
                break;
            case 1007:
                room.likes++;
                broadcast(room, event(1007, member, "", roomData));
                break;
            case 3001:
                roomData.put("back_run", data.has("back_run") ? data.get("back_run").getAsInt() : -1);
                broadcast(room, event(3001, member, "", roomData));
                break;
            default:
                break;
        }
    }

    private void gift(String liveID, Room room, Member member, JsonObject data) {
        int count = Math.max(1, data.has("giftNum") ? data.get("giftNum").getAsInt() : 1);
        Store.Gift gift;
        boolean paid;
        synchronized (store) {
            gift = store.gift(data.has("id") ? data.get("id").getAsLong() : -1);
            Store.Channel channel = store.channel(liveID);
            paid = gift != null && channel != null
                    && store.giveGift(Api.intOf(member.userId, -1), channel.userID, gift, count);
        }
        if (!paid) {
            member.send(event(2003, member, "余额不足", roomData(liveID, room)));
            return;
        }
        room.totalAmount += gift.giveCurrencyValue * count;
        Map<String, Object> roomData = roomData(liveID, room);
        roomData.put("id", gift.id);
        roomData.put("giftName", gift.giftName);
        roomData.put("giftImg", gift.giftImg);
        roomData.put("giftNum", count);
        roomData.put("currencyValue", gift.giveCurrencyValue);
        broadcast(room, event(1005, member, "送出了" + gift.giftName, roomData));
    }

    private static int viewerCount(Room room) {
        int count = 0;
        for (Member member : room.members) {
            if (!"100".equals(member.userType)) {
                count++;
            }
        }
        return count;
    }

    private Map<String, Object> roomData(String liveID, Room room) {
        synchronized (store) {
            Store.Channel channel = store.channel(liveID);
            Store.User anchor = channel == null ? null : store.user(channel.userID);
            return map("room_online_users", viewerCount(room), "is_live_online", channel == null ? 0 : channel.liveStatus,
                    "master_userid", anchor == null ? "" : String.valueOf(anchor.userID),
                    "master_nikename", anchor == null ? "" : anchor.userName, "live_name", channel == null ? "" : channel.liveName,
                    "location", channel == null ? "" : channel.location, "total_amount", room.totalAmount,
                    "total_views", channel == null ? 0 : channel.totalViewers, "back_run", -1);
        }
    }

    private static Map<String, Object> event(int cmd, Member from, String msg, Map<String, Object> data) {
        return map("cmd", cmd, "msg", msg, "user_id", from.userId, "nickName", from.nickName, "imgUrl", from.imgUrl,
                "sender_head", from.imgUrl, "user_type", from.userType, "gender", 0, "data", data);
    }

    private static void broadcast(Room room, Object message) {
        for (Member member : new ArrayList<>(room.members)) {
            member.send(message);
        }
    }

    @Override
    public void close() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        synchronized (this) {
            for (Room room : rooms.values()) {
                for (Member member : room.members) {
                    try {
                        member.socket.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }
}
