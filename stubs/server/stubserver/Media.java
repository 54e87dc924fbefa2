/*
 * Stand-in for the app's backend: the files it serves (the update's apk, the songs with their
 * lyrics and the recordings, made here; the gifts' images, from stubs/server/gifts), and the
 * reading of uploads.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.Deflater;

final class Media {

    private Media() {
    }

    static void addFiles(StubServer server) throws IOException {
        Store store = server.store;
        apk(server, store.version.android_version);
        for (Store.Song song : store.songs) {
            server.files.put(song.ID + ".mp3", mp3(song));
            server.files.put(song.ID + ".krc", krc(song));
        }
        for (Store.Gift gift : store.gifts) {
            String name = gift.giftImg.substring(gift.giftImg.lastIndexOf('/') + 1);
            server.files.put(name, Files.readAllBytes(StubServer.SEED.resolveSibling("gifts").resolve(name)));
        }
        for (Store.Recording recording : store.recordings) {
            server.files.put(recording.vod_id + ".mp4", ("recording " + recording.vod_id).getBytes(StandardCharsets.US_ASCII));
        }
    }

    /**
     * The installer of a version, served under the name the version check gives.
     */
    static String apk(StubServer server, String version) {
        String name = "gv-" + version + ".apk";
        server.files.putIfAbsent(name, ("PK\3\4 gv " + version).getBytes(StandardCharsets.US_ASCII));
        return name;
    }

    /**
     * An mp3 of silent MPEG-1 layer III frames, four seconds for each lyric line.
     */
    static byte[] mp3(Store.Song song) {
        int frames = song.lyrics.size() * 4 * 38;
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x44;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < frames; i++) {
            out.write(frame, 0, frame.length);
        }
        return out.toByteArray();
    }

    /**
     * A KRC lyric file: four header bytes, then the zlib-compressed tag lines and lyric lines
     * "[start,duration]&lt;offset,duration,0&gt;word...", one line every four seconds, one
     * character a word.
     */
    static byte[] krc(Store.Song song) {
        StringBuilder text = new StringBuilder();
        String[] tags = {"id:$" + song.ID, "ar:" + song.Singer, "ti:" + song.MusicName, "by:", "hash:" + song.ID,
                "al:", "sign:", "total:" + song.lyrics.size() * 4000, "offset:0"};
        for (String tag : tags) {
            text.append('[').append(tag).append("]\r\n");
        }
        for (int line = 0; line < song.lyrics.size(); line++) {
            String words = song.lyrics.get(line);
            int lineDuration = 4000;
            int wordDuration = lineDuration / Math.max(1, words.length());
            text.append('[').append(line * lineDuration).append(',').append(lineDuration).append(']');
            for (int w = 0; w < words.length(); w++) {
                text.append('<').append(w * wordDuration).append(',').append(wordDuration).append(",0>").append(words.charAt(w));
            }
            text.append("\r\n");
        }
        Deflater deflater = new Deflater();
        deflater.setInput(text.toString().getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('k');
        out.write('r');
        out.write('c');
        out.write('1');
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        return out.toByteArray();
    }

    /**
     * The first file part of a multipart/form-data body, or null.
     */
    static byte[] multipartFile(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.US_ASCII);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("filename=")) {
                return Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
