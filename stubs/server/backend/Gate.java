// 应用服务端替身的门岗：道闸、车辆入场与出场接口
package backend;

final class Gate {

    static void add() {
    }
}
