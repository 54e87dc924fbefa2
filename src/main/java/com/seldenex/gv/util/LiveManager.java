package com.seldenex.gv.util;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.MsgBean;
import com.seldenex.gv.bean.RoomIdResp;
import com.seldenex.gv.bean.SocHeartBeatResp;
import com.seldenex.gv.bean.SocMsg;
import com.seldenex.gv.bean.SocRoomMultiMsgResp;
import com.seldenex.gv.bean.SocRoomViewerResp;
import com.seldenex.gv.bean.UserBean;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.callback.StateListener;
import com.seldenex.gv.net.NetBusiness;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * The connection to a live room. The dispatcher names the room's server; the client keeps one
 * socket to it and both sides write one JSON object per line. Every room message goes to the
 * screen's Handler with what = its cmd; a lost connection asks the screen to reconnect (102),
 * and being logged in elsewhere tells the StateListener (onShow).
 */
public class LiveManager {

    /**
     * The screen's Handler receives this, after 3000 ms, to start a reconnect; the manager never
     * retries by itself.
     */
    private static final int RECONNECT = 102;
    private static LiveManager instance;
    private final Gson gson = new Gson();
    /**
     * One writer thread keeps outgoing lines in send order and keeps socket writes off the
     * caller's thread.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private Activity activity;
    private Handler handler;
    private StateListener stateListener;
    private boolean isAnchor;
    private String liveId;
    private Socket socket;
    private Writer out;

    public static synchronized LiveManager getInstance() {
        if (instance == null) {
            instance = new LiveManager();
        }
        return instance;
    }

    public void joinRoom(Activity activity, String liveId, boolean isAnchor, Handler handler, StateListener listener) {
        // Leaves any earlier room first. Clearing the handler makes that room's in-flight
        // callbacks stale.
        disconnect();
        this.activity = activity;
        this.liveId = liveId;
        this.isAnchor = isAnchor;
        this.handler = handler;
        this.stateListener = listener;
        // Identifies this join. Callbacks compare it with the current handler to drop results from
        // a join since left or replaced.
        final Handler roomHandler = handler;
        NetBusiness.getRoomId(liveId, new JsonCallback<RoomIdResp>(RoomIdResp.class) {
            @Override
            public void onSuccess(RoomIdResp room) {
                if (room == null || TextUtils.isEmpty(room.out_room_ServerAddress)) {
                    roomHandler.sendEmptyMessageDelayed(RECONNECT, 3000);
                } else if (roomHandler == LiveManager.this.handler) {
                    connect(room, roomHandler);
                }
            }

            @Override
            public void onError(Call call, IOException e, String msg) {
                if (roomHandler == LiveManager.this.handler) {
                    roomHandler.sendEmptyMessageDelayed(RECONNECT, 3000);
                }
            }
        });
    }

    public void reconnect(String liveId) {
        if (handler != null) {
            joinRoom(activity, liveId, isAnchor, handler, stateListener);
        }
    }

    public void sendMessage(final int cmd, final MsgBean body) {
        JsonObject message = new JsonObject();
        message.addProperty("cmd", cmd);
        message.add("data", body == null ? null : gson.toJsonTree(body));
        write(message);
    }

    public void sendMsg(int cmd, MsgBean body) {
        sendMessage(cmd, body);
    }

    /**
     * Synchronized with connect's check and with write, so the socket, writer and handler change
     * together.
     */
    public synchronized void disconnect() {
        if (socket != null) {
            JsonObject leave = new JsonObject();
            leave.addProperty("cmd", 1002);
            // The leave line (1002) is queued before the close task. The single writer runs tasks
            // in order, so the line goes out before the socket closes.
            write(leave);
            final Socket closing = socket;
            writer.execute(new Runnable() {
                @Override
                public void run() {
                    close(closing);
                }
            });
        }
        // A null handler makes any connect or callback still in flight for this join discard its
        // result.
        socket = null;
        out = null;
        handler = null;
    }

    public void leaveRoom() {
        disconnect();
    }

    private void connect(final RoomIdResp room, final Handler roomHandler) {
        final UserBean user = VocApp.getInstance().getUser();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String[] address = room.out_room_ServerAddress.split(":");
                Socket connection;
                try {
                    connection = new Socket(address[0], Integer.parseInt(address[1]));
                } catch (IOException | RuntimeException e) {
                    AppLog.warning("LiveManager", "connect: " + e);
                    roomHandler.sendEmptyMessageDelayed(RECONNECT, 3000);
                    return;
                }
                // If the room was left or rejoined while the socket opened, the new socket is
                // closed instead of kept.
                synchronized (LiveManager.this) {
                    if (roomHandler != handler) {
                        close(connection);
                        return;
                    }
                    socket = connection;
                    try {
                        out = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                    } catch (IOException e) {
                        close(connection);
                        return;
                    }
                }
                // The join line (1001) is the first line sent. user_type is "100" for the anchor
                // and "101" for a viewer; without a user, the identity fields are empty.
                JsonObject join = new JsonObject();
                join.addProperty("cmd", 1001);
                join.addProperty("roomID", room.out_roomID);
                join.addProperty("liveID", liveId);
                join.addProperty("user_id", user == null ? "" : "" + user.userID);
                join.addProperty("nickName", user == null ? "" : user.userName);
                join.addProperty("imgUrl", user == null ? "" : user.imgUrl);
                join.addProperty("user_type", isAnchor ? "100" : "101");
                write(join);
                // Blocks this thread until the connection ends.
                read(connection, roomHandler);
            }
        }, "live-room").start();
    }

    private void read(Socket connection, Handler roomHandler) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                // Each line must hold one JSON object. Anything else throws and ends the
                // connection like a drop.
                JsonObject message = new JsonParser().parse(line).getAsJsonObject();
                // Lines carrying forced_offline are heartbeats. Zero is skipped and never reaches
                // the handler; nonzero means the user logged in elsewhere.
                if (message.has("forced_offline")) {
                    if (gson.fromJson(message, SocHeartBeatResp.class).forced_offline != 0) {
                        offline(connection, roomHandler, true);
                        return;
                    }
                    continue;
                }
                int cmd = message.get("cmd").getAsInt();
                Object obj;
                if (cmd == 1008) {
                    obj = gson.fromJson(message, SocRoomViewerResp.class);
                } else if (cmd == 1009) {
                    obj = gson.fromJson(message, SocRoomMultiMsgResp.class);
                } else {
                    obj = gson.fromJson(message, SocMsg.class);
                }
                // what is the cmd and obj the parsed object, whose type depends on cmd (1008, 1009
                // or any other).
                roomHandler.obtainMessage(cmd, obj).sendToTarget();
            }
        } catch (IOException | RuntimeException e) {
            AppLog.warning("LiveManager", "read: " + e);
        }
        // Reached at end of stream and after any read or parse error.
        offline(connection, roomHandler, false);
    }

    /**
     * The connection ended. Unless the screen left the room itself, it hears of it.
     */
    private void offline(Socket connection, final Handler roomHandler, final boolean forced) {
        // Closed even when stale, so the socket never outlives this thread.
        close(connection);
        final StateListener listener;
        synchronized (this) {
            // A different socket means disconnect ran or a newer join took over; neither should
            // hear of this one.
            if (connection != socket) {
                return;
            }
            listener = stateListener;
            socket = null;
            out = null;
        }
        roomHandler.post(new Runnable() {
            @Override
            public void run() {
                // A forced logout shows the notice and does not reconnect. A plain drop hides the
                // state and asks for a retry after 3000 ms.
                if (forced) {
                    listener.onShow();
                } else {
                    listener.onHide();
                    roomHandler.sendEmptyMessageDelayed(RECONNECT, 3000);
                }
            }
        });
    }

    private synchronized void write(final JsonObject message) {
        // The writer is read under the lock. With no connection the message is dropped silently.
        final Writer target = out;
        if (target == null) {
            return;
        }
        writer.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The newline ends the message; the server reads one JSON object per line.
                    target.write(gson.toJson(message) + "\n");
                    target.flush();
                } catch (IOException e) {
                    AppLog.warning("LiveManager", "write: " + e);
                }
            }
        });
    }

    private static void close(Socket connection) {
        try {
            connection.close();
        } catch (IOException ignored) {
        }
    }
}
