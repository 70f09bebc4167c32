/*
 * Computes MD5 digests of strings and files and returns them as hex text, with each helper
 * handling failure in its own way. MD5Encode turns the digest into lowercase hex through
 * byteArrayToHexString and byteToHexString. md5 streams a file in 8 KB blocks, builds lowercase
 * hex inline and returns an empty string on failure. MD5EnCode does its own signed-byte
 * conversion.
 */
package model.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5 加密 工具类
 *
 * */
public class MD5Util {
    public static String MD5EnCode(String origin, String charsetname) {
        String resultString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(origin.getBytes(charsetname));
            byte[] bytes = md.digest();
            StringBuffer md5str = new StringBuffer("");// define md5 string
            int digital;
            for (int i = 0; i < bytes.length; i++) {
                // Java bytes are signed, so adding 256 maps -1..-128 to 255..128, e.g. byte -16
                // becomes 240 and prints as "f0".
                digital = bytes[i];
                if (digital < 0) {
                    digital += 256;
                }
                // Pads one-digit values, e.g. 10 prints as "0a", so each byte gives two characters
                // and the digest is 32 characters long.
                if (digital < 16) {
                    md5str.append("0");
                }
                md5str.append(Integer.toHexString(digital));
            }
            // Uppercase hex, unlike MD5Encode and md5, which give lowercase. Returns null if MD5
            // or charsetname is unavailable.
            resultString = md5str.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return resultString;
    }

    public static String MD5Encode(String sourceStr, String encodingType) {
        String result = null;
        try {
            result = sourceStr;
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty encodingType falls back to getBytes() with the platform default
            // charset.
            if (encodingType == null || "".equals(encodingType)) {
                result = byteArrayToHexString(md.digest(result.getBytes()));
            } else {
                // 需要根据指定编码格式类型来进行编码，如果格式类型不符合要求，则抛出 UnsupportedEncodingException异常
                result = byteArrayToHexString(md.digest(result.getBytes(encodingType)));
            }
 
        } catch (Exception ex) {
            // Any failure, including an unknown encoding, leaves result holding sourceStr, so the
            // input is returned unhashed.
            ex.printStackTrace();
        }
        return result;
    }

    // 下面这个函数用于将字节数组换成成16 进制的字符串
    private static String byteArrayToHexString(byte[] bytes) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            resultSb.append(byteToHexString(bytes[i]));
        }
        return resultSb.toString();
    }

    private final static String[] hexDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    // 下面是字节数组到16进制字符串的转换
    private static String byteToHexString(byte b) {
        // Adding 256 makes the byte 0..255; n/16 then picks the high digit and n%16 the low one,
        // e.g. byte -1 becomes 255, giving 15 and 15, so "ff".
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }


    //获取文件的md5信息
    public static String md5(File file) {
        // A null argument, a directory or a missing path returns an empty string before any stream
        // is opened.
        if (file == null || !file.isFile() || !file.exists()) {
            return "";
        }
        FileInputStream in = null;
        String value = "";
        byte[] buffer = new byte[8192];
        int len;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer)) != -1) {
                // Only the first len bytes are fed, because the last read may fill the buffer only
                // partly.
                digest.update(buffer, 0, len);
            }
            byte[] bytes = digest.digest();
            for (byte b : bytes) {
                // 与运算
                String str = Integer.toHexString(b & 0xFF);
                // b & 0xFF gives 0..255; a one-digit result is padded, e.g. 7 becomes "07",
                // keeping two characters per byte.
                if (str.length() == 1) {
                    str = "0" + str;
                }
                value += str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the stream is released whether hashing finished or threw.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }
}
