/*
 * Decompresses zlib data in memory. When the data is corrupt or cut off, the input array itself is
 * returned.
 */
package com.seldenex.gv.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.DataFormatException;

public abstract class ZlibUtil {

    public static byte[] inflate(byte[] src) {
        byte[] output = src;
        Inflater decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(src);

        // src.length is only a starting capacity; the buffer grows as output arrives.
        ByteArrayOutputStream o = new ByteArrayOutputStream(src.length);
        try {
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int i = decompresser.inflate(buf);
                // A cut-off stream wants input that will never come, and is as bad as a corrupt one.
                if (i == 0 && decompresser.needsInput()) {
                    throw new DataFormatException("truncated");
                }
                o.write(buf, 0, i);
            }
            output = o.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                o.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // end frees the inflater's native memory, and it runs after success and failure alike.
        decompresser.end();
        return output;
    }
}
