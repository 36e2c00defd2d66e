// Stand-in for SQLCipher's SQLiteDatabase (net.zetetic; its native library cannot load on the JVM): only getBytes.
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

public class SQLiteDatabase {
    private SQLiteDatabase() {
    }

    // The passphrase as UTF-8 bytes; null for an empty one.
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) return null;
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }
}
