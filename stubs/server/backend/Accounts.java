// 应用服务端替身的账户、分组与角色（我的 → 账户 / 分组）接口
package backend;

final class Accounts {

    static void add() {
    }
}
