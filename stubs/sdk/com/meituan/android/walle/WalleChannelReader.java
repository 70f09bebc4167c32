// Stand-in for the Walle channel reader (com.meituan.android.walle, not served by any registry
// here): reads the channel from the installed APK's signing block; null when there is none.
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Looks in the APK Signing Block (the block just before the zip central directory, ending in
 * the magic "APK Sig Block 42") for the pair with Walle's id, whose value is a JSON object with
 * a "channel" key. An APK with no signing block, no such pair or no channel gives null.
 */
public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    private static final String MAGIC = "APK Sig Block 42";

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.sourceDir == null) {
            return null;
        }
        File apk = new File(info.sourceDir);
        if (!apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            String json = readPair(file, CHANNEL_BLOCK_ID);
            if (json == null) {
                return null;
            }
            String channel = new JSONObject(json).optString("channel", "");
            return channel.length() == 0 ? null : channel;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readPair(RandomAccessFile file, int id) throws Exception {
        long length = file.length();
        if (length < EOCD_SIZE) {
            return null;
        }
        // The end of central directory record is 22 bytes plus a comment of up to 65535 bytes.
        int tailSize = (int) Math.min(length, EOCD_SIZE + 0xffff);
        ByteBuffer tail = read(file, length - tailSize, tailSize);
        int eocd = -1;
        for (int i = tailSize - EOCD_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long centralDirOffset = tail.getInt(eocd + 16) & 0xffffffffL;
        if (centralDirOffset < 32 || centralDirOffset > length) {
            return null;
        }
        // Block footer: size of the block (without its leading size field), then the magic.
        ByteBuffer footer = read(file, centralDirOffset - 24, 24);
        long blockSize = footer.getLong(0);
        byte[] magic = new byte[16];
        footer.position(8);
        footer.get(magic);
        if (!MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))
                || blockSize < 24 || blockSize > centralDirOffset - 8) {
            return null;
        }
        long pairsStart = centralDirOffset - blockSize;
        long pairsEnd = centralDirOffset - 24;
        ByteBuffer pairs = read(file, pairsStart, (int) (pairsEnd - pairsStart));
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            if (pairLength < 4 || pairLength > pairs.remaining()) {
                return null;
            }
            int pairId = pairs.getInt();
            byte[] value = new byte[(int) pairLength - 4];
            pairs.get(value);
            if (pairId == id) {
                return new String(value, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
