// 应用服务端替身的水电费预缴与账单接口
package backend;

final class Fees {

    static void add() {
    }
}
