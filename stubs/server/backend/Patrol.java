// 应用服务端替身的地标与巡检接口
package backend;

final class Patrol {

    static void add() {
    }
}
