// Stand-in for the Xprinter POS SDK (net.posprinter), written for this project.
package net.posprinter.utils;

/** ESC/POS 指令 */
public class DataForSendToPrinterPos58 {
    /** ESC @ 初始化 */
    public static byte[] initializePrinter() {
        return new byte[]{0x1B, 0x40};
    }

    /** ESC a n：0 左，1 中，2 右 */
    public static byte[] selectAlignment(int n) {
        return new byte[]{0x1B, 0x61, (byte) n};
    }

    /** GS ! n：高 4 位宽度倍数，低 4 位高度倍数 */
    public static byte[] selectCharacterSize(int n) {
        return new byte[]{0x1D, 0x21, (byte) n};
    }

    /** LF 打印并换行 */
    public static byte[] printAndFeedLine() {
        return new byte[]{0x0A};
    }

    /** ESC $ nL nH 绝对位置 (nL + nH * 256) 点 */
    public static byte[] setAbsolutePrintPosition(int nL, int nH) {
        return new byte[]{0x1B, 0x24, (byte) nL, (byte) nH};
    }
}
