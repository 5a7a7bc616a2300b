// 应用服务端替身的订单支付：菜品与车辆货款接口
package backend;

final class Payments {

    static void add() {
    }
}
