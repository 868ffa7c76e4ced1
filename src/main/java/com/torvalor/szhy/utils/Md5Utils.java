/*
 * Hashes a string with MD5 over its bytes in the platform default charset and returns the 16-byte
 * digest as 32 lowercase hex characters, or null if anything throws, a null input included.
 */
package com.torvalor.szhy.utils;

import java.security.MessageDigest;

/**
 * Desc: md5加密工具类
 */

public class Md5Utils {

    /**
     * md5加密
     */
    public static String md5(String text){
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9' ,'a','b','c','d', 'e', 'f'};
        String result = null;
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(text.getBytes());
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // High nibble first: byte -91 (0xA5) sign-extends, then shifts and masks to 10 for
                // 'a', then 5, giving "a5".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            result=new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
