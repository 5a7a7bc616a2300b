// 应用服务端替身的物业报修接口
package backend;

final class Repairs {

    static void add() {
    }
}
