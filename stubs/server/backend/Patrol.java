// 应用服务端替身的地标、巡检与物业报修接口
package backend;

final class Patrol {

    static void add() {
    }
}
