/*
 * Stand-in for the app's backend, which cannot be had here: the in-memory state that the stand-in
 * server computes its answers from, seeded from stubs/server/seed.json.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Users, follows, channels, gifts, records, recordings, zones, songs and orders. Every method
 * that reads or changes them holds the store's lock.
 */
public class Store {

    public static class User {
        public int userID;
        public String userNumber;
        public String userName;
        public String phoneNumber;
        public String imgUrl = "";
        public String signature = "";
        public String city = "";
        public String address = "";
        public String zoneCode = "";
        public String userType = "";
        public int gender;
        public int authentication;
        public String authenticationMsg = "";
        public int regType;
        public int balance;
        public int earnings;
        public long createTime;
        public Map<String, String> idCard;
    }

    public static class Channel {
        public String liveID;
        public int userID;
        public String liveName;
        public String location = "";
        public String picUrl = "";
        public int liveStatus;
        public int curViewers;
        public int totalViewers;
        public boolean record;
        public long createTime;
    }

    public static class Gift {
        public long id;
        public String giftName;
        public String giftImg;
        public int giveCurrencyValue;
    }

    public static class Zone {
        public int id;
        public String zoneName;
        public String zoneCode;
    }

    public static class Recording {
        public String vod_id;
        public int userID;
        public String live_id;
        public String vod_name;
        public String creat_time;
        public int vod_playcount;
    }

    public static class GiftRecord {
        public int giveUserID;
        public int receiveUserID;
        public long giftID;
        public int giftCount;
        public long giveTime;
    }

    public static class Charge {
        public int userID;
        public int currencyValue;
        public int rechargeRmb;
        public long createTime;
    }

    public static class Version {
        public String android_version;
        public int android_version_code;
        public String android_force_update;
        public String android_tips;
        public String android_url;
        public String ios_version;
        public int ios_version_code;
        public String ios_force_update;
        public String ios_tips;
    }

    public static class Song {
        public String ID;
        public String MusicName;
        public String Singer;
        public List<String> lyrics;
    }

    public static class Order {
        public String tradeNo;
        public int userID;
        public int rmb;
        public boolean paid;
    }

    public List<User> users = new ArrayList<>();
    public List<int[]> follows = new ArrayList<>();
    public List<Channel> channels = new ArrayList<>();
    public List<Gift> gifts = new ArrayList<>();
    public String giftVersion;
    public List<Zone> zones = new ArrayList<>();
    public List<Recording> recordings = new ArrayList<>();
    public List<GiftRecord> giftRecords = new ArrayList<>();
    public List<Charge> charges = new ArrayList<>();
    public Version version;
    public List<Song> songs = new ArrayList<>();
    public transient Map<String, Order> orders = new HashMap<>();
    public transient Map<String, String> smsCodes = new HashMap<>();
    public transient String lastVerifiedPhone;

    public static Store load(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            Store store = new Gson().fromJson(reader, Store.class);
            store.orders = new HashMap<>();
            store.smsCodes = new HashMap<>();
            for (User user : store.users) {
                if (user.createTime == 0) {
                    user.createTime = System.currentTimeMillis();
                }
            }
            return store;
        }
    }

    public synchronized User user(int userID) {
        for (User user : users) {
            if (user.userID == userID) {
                return user;
            }
        }
        return null;
    }

    public synchronized User user(String userID) {
        try {
            return user(Integer.parseInt(userID.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public synchronized User newUser(String userName) {
        User user = new User();
        user.userID = 10001 + users.size();
        while (user(user.userID) != null) {
            user.userID++;
        }
        user.userNumber = String.valueOf(800000 + user.userID - 10000);
        user.userName = userName;
        user.createTime = System.currentTimeMillis();
        users.add(user);
        return user;
    }

    public synchronized Channel channelOf(int userID) {
        for (Channel channel : channels) {
            if (channel.userID == userID) {
                return channel;
            }
        }
        return null;
    }

    public synchronized Channel channel(String liveID) {
        for (Channel channel : channels) {
            if (channel.liveID.equals(liveID)) {
                return channel;
            }
        }
        return null;
    }

    public synchronized Gift gift(long id) {
        for (Gift gift : gifts) {
            if (gift.id == id) {
                return gift;
            }
        }
        return null;
    }

    public synchronized boolean follows(int fan, int master) {
        for (int[] follow : follows) {
            if (follow[0] == fan && follow[1] == master) {
                return true;
            }
        }
        return false;
    }

    public synchronized void setFollow(int fan, int master, boolean follow) {
        if (follow && !follows(fan, master)) {
            follows.add(new int[]{fan, master});
        } else if (!follow) {
            follows.removeIf(f -> f[0] == fan && f[1] == master);
        }
    }

    public synchronized List<User> followed(int fan) {
        List<User> result = new ArrayList<>();
        for (int[] follow : follows) {
            if (follow[0] == fan && user(follow[1]) != null) {
                result.add(user(follow[1]));
            }
        }
        return result;
    }

    public synchronized List<User> fans(int master) {
        List<User> result = new ArrayList<>();
        for (int[] follow : follows) {
            if (follow[1] == master && user(follow[0]) != null) {
                result.add(user(follow[0]));
            }
        }
        return result;
    }

    /**
     * Moves the price of count gifts from the giver's balance to the receiver's earnings.
     * Returns false, changing nothing, when the giver cannot pay.
     */
    public synchronized boolean giveGift(int giver, int receiver, Gift gift, int count) {
        User from = user(giver);
        User to = user(receiver);
        int price = gift.giveCurrencyValue * count;
        if (from == null || to == null || from.balance < price) {
            return false;
        }
        from.balance -= price;
        to.earnings += price;
        GiftRecord record = new GiftRecord();
        record.giveUserID = giver;
        record.receiveUserID = receiver;
        record.giftID = gift.id;
        record.giftCount = count;
        record.giveTime = System.currentTimeMillis();
        giftRecords.add(record);
        return true;
    }

    /**
     * Credits a paid order once: 7 coins for each yuan.
     */
    public synchronized boolean payOrder(String tradeNo) {
        Order order = orders.get(tradeNo);
        if (order == null || order.paid || user(order.userID) == null) {
            return false;
        }
        order.paid = true;
        Charge charge = new Charge();
        charge.userID = order.userID;
        charge.rechargeRmb = order.rmb;
        charge.currencyValue = order.rmb * 7;
        charge.createTime = System.currentTimeMillis();
        charges.add(charge);
        user(order.userID).balance += charge.currencyValue;
        return true;
    }
}
