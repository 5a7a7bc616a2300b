package com.example.tmapp.http;

public enum RequestMeth {
    //登录
    VERSION_ORDER_LIST,//检测版本更新
    GETRSA, //获取秘钥
    LOGIN,  //登录
    LOGINOUT, //退出登錄


    // MODULE1
    MERCHANTLIST,//获取主商戶列表
    POLICELIST,//获取车辆管理部门
    MARKETLIST,//获取市场类别列表
    ALARMDEVICELIST,//清理报警设备列表
    MERCHANT_SCAN_INFO,//二维码信息
    ORDER_LIST,//采购单列表
    ORDER_DTINFO,//获取采购单详细信息
    ORIGINAL_BILL_DATA,//车辆称重原始数据
    MERCHANT_INFO,// 获取商户信息
    SAVE_MERCHANT_INFO,//保存商户详细信息
    QURY_DEVICE_INFO,//查询报警设备信息
    SAVE_DEVICE_INFO,//保存报警设备详细信息
    BIND_DEVICE,// 绑定报警设备
    USER_INFO,//获取账号详细 信息
    CHANGE_PSD,//密码修改
    USER_LISTA,//获取账号列表
    RESET_PWD,  //重置密码
    ROLE_LISTA,   //所有角色列表
    CHILD_LISTA,   //所有下级账号列表
    SAVE_USER,    //保存账号信息
    ALL_ROLE_LIST,  //获取所有角色列表
    SAVE_ROLE,     //保存角色信息
    USER_MARKET_LIST,   //用户所属市场列表
    SAVE_USER_MARKET,     //保存用户所属市场列表
    MOULD_LIST,       //所有模块列表
    MOULD_LIST2,        //角色拥有的模块列表
    SAVE_ROLE_MOUDLE,     //保存角色 拥有的模块
    SAVE_ROLE_MOUDLEV2,   //保存角色拥有的模块
    SAVE_ROLE_PERMISION,   //保存角色拥有的模块权限
    MENU_LIST,       // 模块菜单列表
    QUERY_USER_INFO,    //查询分组
    QUERY_GATE_INFO,  // 获取道闸列表
    UNTIE_THE_GATE,
    BIND_GATE,

    NOTIFICATION_MESSAGE, //车辆信息
    MANUAL_IDENTI_FICATION,    // 手动过磅
    QUREY_VEHICLE_CATEGORY,  //所有车辆类别

    REVIEW_AND_RELEASE,//审核并发布

    COMMODITY_COLLECTION_LIST, //商品征收比例；
    CHECK_VEHICLE_WEIGHT,      // 复检车辆信息类；//
    CONTRACT_LIST,           // 合同列表；//
    SAVE_AGREEMENT,         //保存合同
    CONTRACT_INFO,            //商户信息 合同
    SELECT_AGREEMENTTYPE,

    // MODULE3
    MerChantInfo,//获取商户详情
    WaterInfo,//获取商品水费详情
    PAY_MENT,//提交支付缴费结果
    WE_OLDLIST,//最近交易
    MECHANT_NAME_LIST,//商户名列表

    //MODULE4 商品入库
    queryGoodsClassify,//查询商品种类
    queryGoodsBigClassify,//查询商品大种类
    saveGoodsIn,//保存商品入库记录
    queryGoodMerchantByEleId,//电子锁搜索商户信息
    saveGoodsOut,//完成出库
    saveEntryRecord,//完成进场
    queryEntryRecord,//查看当前进场
    updateEntryRecord,//更新当前进场
    queryVersionNo,//查看最新app版本号
    queryMerchantByPhone,//商户手机号查询
    carExitSettlement,//车辆出场结算

    getVegeTableInfo,//查询所有支持比例计算的蔬菜
    savePaymentInfo,//提交支付结果
    refresh,//强制刷新
    accountingsavePaymentInfo,
    queryGoodOutDetailsR,//查询已出库记录
    queryGoodOutDetailsC,//查询出库记录
    selectEntryRecordList,//查出没有结算的车辆
    selectOutRecordList,//查出已出库的车辆信息
    getVegeTablePaymentRecord,//查询摊位费缴费记录
    paymentRecord,//查询缴费记录

    //打票
    printTicket,//打印rul
    queryGoodReceivingNote,//蔬菜中心收货单据
    queryGoodReceivingInNote,//已收货单据

    //盘点
    checkHistory,//查询历史盘点
    checkGoods,// 确定盘点
    warehouse,// 查询仓库
    repertoryCheck,// 查询盘点商品信息


    outRepertory,// 查询出货信息
    queryRole,//查询出货角色信息
    saveRole,//保存出货角色信息
    outRepertorydetail,// 查询商品信息
    outRepertoryorder,//确定订单
    outRepertorywarehouse,//确定仓库
    outRepertorypre,//查询菜贩收货地址
    outRepertoryregister,//菜贩商品登记出货
    outRepertorypass,//员工通过

    //巡更
    landmarkTypeList,//路标类型列表
    saveLandmarkType,//更新路标类型
    saveOrUpdateLandmark,//更新路标
    delLandmark,
    delLandmarkType,
    landmarkList,
    patrolList,
    patrolUsers,

    //巡更
    saveOrUpdatePatrol,//更新巡更
    delPatrol,
    examine,
    recordList,
    solveAbnormal,
    savePatrol,//提交巡查

    //维修
    repairsOrderList,//维修单列表
    orderReceiving,//接单
    reach,//到达
    repairsOrderDetail,//维修单详情
    accomplish,//完成工作


}
