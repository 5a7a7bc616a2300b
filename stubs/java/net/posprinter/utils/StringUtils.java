// Stand-in for the Xprinter POS SDK (net.posprinter), written for this project.
package net.posprinter.utils;

import java.nio.charset.Charset;

public class StringUtils {
    /** 打印机用 GBK 编码 */
    public static byte[] strTobytes(String str) {
        return str.getBytes(Charset.forName("GBK"));
    }
}
