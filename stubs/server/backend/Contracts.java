// 应用服务端替身的合同接口
package backend;

final class Contracts {

    static void add() {
    }
}
