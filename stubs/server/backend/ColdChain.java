// 应用服务端替身的冷链入库与出库（coldChain/api 的子接口）接口
package backend;

final class ColdChain {

    static void add() {
    }
}
