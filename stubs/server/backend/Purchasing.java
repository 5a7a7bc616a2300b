// 应用服务端替身的订货管理：农户与车辆的入场、出场接口
package backend;

final class Purchasing {

    static void add() {
    }
}
