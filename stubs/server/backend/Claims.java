// 应用服务端替身的索票索证：商户证照、报警设备、扫码溯源接口
package backend;

final class Claims {

    static void add() {
    }
}
