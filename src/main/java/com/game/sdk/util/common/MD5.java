/*
 * Returns the MD5 digest of the string's UTF-8 bytes as 32 lowercase hex characters.
 */
package com.game.sdk.util.common;

import okio.ByteString;

public class MD5 {
    public static String getMD5String(String str) {
        return ByteString.encodeUtf8(str).md5().hex();
    }
}
