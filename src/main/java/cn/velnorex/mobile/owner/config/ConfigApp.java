/*
 * Holds the app's server endpoints as string constants. Nearly all are SERVER_API plus a path that
 * starts with a slash, so changing the base moves them all at once. The version check, APK
 * download, app download page, card page and the ride-service template are absolute and will not
 * follow it. That template takes four %s values in order: longitude, latitude, source, phone.
 * Every field is a static final constant expression, so classes using these values must be rebuilt
 * after an edit. HC_BSMLIST and HC_INSTALL_LOAD_CAR_TYPE resolve to the same path but are separate
 * constants.
 */
package cn.velnorex.mobile.owner.config;

/**
 * APP配置文件
 * 
 */
public class ConfigApp {

	/**
	 * 服务器地址
	 **/
	public static final String SERVER_API = "https://api.example";

	
	/**
	 * 检测升级
	 */
	public static final String HC_VERSION_CHECK = "https://download.api.example:8787/oem/hcobd/appversions.json";

	/**
	 * 下载最新版本
	 */
	public static final String HC_DOWNLOAD_APK = "https://download.api.example:8787/oem/hcobd/COBD.apk";

	/**
	 * 下载APP L
	 */
	public static final String HC_DOWNLOAD_APP = "https://api.example/hcdownapp.html";

	/**
	 * 指定命名空间
	 */
	public static final String PACKAGE = "cn.velnorex.heicheobd";

	/**
	 * APP订购 随车商城
	 */
	public static final String HC_DEVICEBUY = SERVER_API + "/pages/buy/buy.html";

	/**
	 * 手机卡相关 10039
	 */
	public static final String HC_MY_TELEPHONE_CARD = "http://m.10039.cc/html/index.html";

	/**
	 * OEM渠道
	 */
	public static final String HC_APPNAME = "COBD";

	/**
	 * 请求获取渠道码
	 */
	public static final String HC_GET_QUCODE = SERVER_API + "/appOEMDetail.do";


	/**
	 * 用户登陆
	 */
	public static final String HC_LOGIN = SERVER_API + "/appLogin.do";

	/**
	 * 用户注册
	 */
	public static final String HC_REGISTER = SERVER_API + "/registerUser.do";

	/**
	 * 用户退出
	 */
	public static final String HC_LOGOUT = SERVER_API + "/appLogout.do";

	/**
	 * 绑定手机
	 */
	public static final String HC_BIND_PHONE = SERVER_API + "/appBindPhone.do";

	/**
	 * 获取车牌前缀列表
	 */
	public static final String HC_CHEPAIPREFIX = SERVER_API + "/loadChePaiCodeList.do";

	/**
	 * 检查用户手机唯一性
	 */
	public static final String HC_VERITYTELEPHONE = SERVER_API + "/checkUser.do";

	/**
	 * 验证短信
	 */
	public static final String HC_SMSVALDATE = SERVER_API + "/smsValdate.do";

	/**
	 * 游客绑定OBD设别码与用户信息
	 */
	public static final String HC_TOURISTSBINDOBD = SERVER_API + "/touristsBindObd.do";

	/**
	 * 开机激活验证
	 */
	public static final String HC_ACTIVIT_ACCOUNT = SERVER_API + "/appIsValdate.do";

	/**
	 * 获取首页广告
	 */
	public static final String HC_ADVERTISEM2 = SERVER_API + "/appQAdFirst.do";
	
	/**
	 * A separate path from HC_ADVERTISEM2 above, which ends in appQAdFirst.do; callers pick one
	 * explicitly, and neither value is derived from the other.
	 */
	public static final String HC_ADVERTISEM = SERVER_API + "/appQAd.do";

	/**
	 * 标记读取广告
	 */
	public static final String HC_ADVERTISEM_DETAIL = SERVER_API + "/appReadAd.do";

	/**
	 * 判断该手机号是否绑定过
	 */
	public static final String HC_IS_BIND_PHONE = SERVER_API + "/appIsBandPhone.do";

	/**
	 * 服务订制
	 */
	public static final String HC_NOTICE_SERVICE = SERVER_API + "/appQService.do";

	/**
	 * App用户司机惩罚查询
	 */
	public static final String HC_VIOLATIONCARILLEGAL = SERVER_API + "/appGetIllegal.do";

	/**
	 * App用户违章查询
	 */
	public static final String HC_VIOLATION = SERVER_API + "/ViolationQuery.do";
	
	/**
	 * Fetches a captcha for the violation query; the image comes from HC_VIOLATIONCAPTCHAATTACH
	 * below, a different path with no shared prefix constant, so renaming one leaves the other as
	 * it is.
	 */
	public static final String HC_VIOLATIONCAPTCHA = SERVER_API + "/getViolationCaptcha.do";

	/**
	 * 违章获取验证码图片
	 */
	public static final String HC_VIOLATIONCAPTCHAATTACH = SERVER_API + "/getCaptchaAttach.do";

	
	
	/**
	 * 获得未检测到obd无连接提示页
	 */
	public static final String HC_GETACCSTATUS = SERVER_API + "/getObdStatus.do";
	
	/**
	 * 下载图片(获取启动图)
	 */
	public static final String HC_LOAD_SERVER_IMG = SERVER_API + "/loadAppGuideOrStartImgs.do";
	
	/******************************* 车 ***********************************/

	/**
	 * 列出车辆
	 */
	public static final String HC_LIST_CAR = SERVER_API + "/appCarList.do";

	/**
	 * 更改车辆
	 */
	public static final String HC_CHOOSE_CAR = SERVER_API + "/appChooseCar.do";

	/**
	 * 获取车辆品牌类型
	 */
	public static final String HC_BSMLIST = SERVER_API + "/carBSMList.do";

	/**
	 * 新添加车辆
	 */
	public static final String HC_ADD_CAR = SERVER_API + "/appAddCar.do";

	/**
	 * 更新改车辆
	 */
	public static final String HC_EDIT_CAR = SERVER_API + "/appEditCar.do";

	/**
	 * 删除车辆
	 */
	public static final String HC_DEL_CAR = SERVER_API + "/appDelCar.do";
	
	/******************************* 安装 ***********************************/

	/**
	 * 动态获取车辆品牌类型
	 */
	public static final String HC_INSTALL_LOAD_CAR_TYPE = SERVER_API + "/carBSMList.do";

	/**
	 * 绑定安装的车辆
	 */
	public static final String HC_INSTALL_BIND_CAR = SERVER_API + "/appCarBind.do";

	/**
	 * obd_list_联网情况
	 */
	public static final String HC_INSTALL_ALL_OBD = SERVER_API + "/queryAllOBD.do";

	/**
	 * OBD_list_绑定设备
	 */
	public static final String HC_INSTALL_BIND_OBD = SERVER_API + "/bindOBD.do";

	/**
	 * 下发命令
	 */
	public static final String HC_INSTALL_OBD_COMMAND = SERVER_API + "/obdSendCommand.do";

	/**
	 * OBD_list_在线
	 */
	public static final String HC_INSTALL_ONLINE_OBD = SERVER_API + "/onlineOBD.do";

	/**
	 * OBD_list_离线
	 */
	public static final String HC_INSTALL_OFFLINE_OBD = SERVER_API + "/unOnlineOBD.do";

	/**
	 * OBD_list_匹配已安装
	 */
	public static final String HC_INSTALL_TEST_DEVICES = SERVER_API + "/appOnlineOBDList.do";

	/**
	 * 更新DeviceStep
	 */
	public static final String HC_INSTALL_TEST_CLEAR = SERVER_API + "/appEditDeviceTest.do";

	/**
	 * 获取标准车型代码
	 */
	public static final String HC_INSTALL_STANDARD_MODEL = SERVER_API + "/loadCarType.do";

	/**
	 * GPS进行检测是否成功
	 */
	public static final String HC_INSTALL_TEST_GPS = SERVER_API + "/appQGps.do";

	/**
	 * GSM进行检测是否成功
	 */
	public static final String HC_INSTALL_TEST_GSM = SERVER_API + "/appQGsm.do";

	/**
	 * OBD进行检测是否成功
	 */
	public static final String HC_INSTALL_TEST_OBD = SERVER_API + "/appQObd.do";

	/**
	 * G-sensor进行检测是否成功
	 */
	public static final String HC_INSTALL_TEST_SENSOR = SERVER_API + "/appQGsensor.do";

	/**
	 * G-sensor检测列表
	 */
	public static final String HC_INSTALL_TEST_SENSOR_HISTORY = SERVER_API + "/appQGsensorList.do";

	
	/******************************* 行为检测 ***********************************/
	
	/**
	 * 加载加油记录
	 */
	public static final String HC_LOAD_REFUEL = SERVER_API + "/appLoadOilData.do";

	/**
	 * 操作加油记录
	 */
	public static final String HC_MANAGE_REFUEL = SERVER_API + "/appOilManage.do";

	/**
	 * 更新油量
	 */
	public static final String HC_UPDATE_OIL = SERVER_API + "/appEditOil.do";

	/**
	 * 日行为分析
	 */
	public static final String HC_BEHAVIOR_DAY = SERVER_API + "/appDayData.do";

	/**
	 * 月行为分析
	 */
	public static final String HC_BEHAVIOR_MONTH = SERVER_API + "/appMonthData.do";

	/**
	 * 实时行为分析
	 */
	public static final String HC_BEHAVIOR_DAY_EACH = SERVER_API + "/appCurrentData.do";

	/******************************* 车管 ***********************************/

	/**
	 * 车辆所有车辆信息
	 */
	public static final String HC_ALLCARMANAGER = SERVER_API + "/appGPSCar.do";

	/**
	 * 实时定位车辆信息
	 */
	public static final String HC_CARMANAGER = SERVER_API + "/appGPSCarInfo.do";

	/**
	 * 控车控制权
	 */
	public static final String HC_CARMANAGERLISTEN = SERVER_API + "/appSendCommand.do";

	/**
	 * 实时定位
	 */
	public static final String HC_REALTIMESCAN = SERVER_API + "/sendCommand.do";

	/**
	 * 车辆历史轨迹
	 */
	public static final String HC_CARRETRACE = SERVER_API + "/appDriverRecord.do";

	/**
	 * 车辆历史轨迹_ 司机行程
	 */
	public static final String HC_CARMANAGERGUIJI = SERVER_API + "/appLonAndLat.do";
	
	/**
	 * e代驾页面（经度、纬度、来源、手机号）
	 */
	public static final String HC_ESUBSTITUTING = "http://h5.edaijia.cn/newapp/index.html?os=android&lng=%s&lat=%s&from=%s&phone=%s";

	/**
	 * 平台进行维修查询
	 */
	public static final String HC_REPAIR_QUERY = SERVER_API + "/appQOrders.do";
	
	/**
	 * 我要救援发送后台
	 */
	public static final String HC_REQUESTBROADCAST = SERVER_API + "/appOutInRoad.do";
	
	/**
	 * 支持上传的图片
	 */
	public static final String HC_UPLOADROADIMG = SERVER_API + "/appUploadRoadImg.do";

	/**
	 * vin码提交
	 */
	public static final String HC_SAVESHOPORDERS = SERVER_API + "/appSaveOrders.do";

	/**
	 * 车状态
	 */
	public static final String HC_WARN_INFO = SERVER_API + "/appCarWarn.do";
	
	/**
	 * 获取保养公里
	 */
	public static final String HC_NOTICE = SERVER_API + "/appLoadNewMaintain.do";
	
	


	/******************************* 个人 ***********************************/

	/**
	 * 拍照上传
	 */
	public static final String HC_UPLOAD_FILE = SERVER_API + "/appTakePhoto.do";

	/**
	 * 朋友圈列表
	 */
	public static final String HC_DISPLAYMOODLIST = SERVER_API + "/appFCMsgList.do";

	/**
	 * 朋友圈上传图片
	 */
	public static final String HC_MOODUPLOADIMAGE = SERVER_API + "/appFCUploadPic.do";
	
	/**
	 * 发布说说
	 */
	public static final String HC_RELEASEMOOD = SERVER_API + "/appPalSendFriendsCircle.do";

	/**
	 * 解绑设备
	 */
	public static final String HC_UNBIND_DEVICE = SERVER_API + "/appUnBindObdCar.do";

	/**
	 * 退出
	 */
	public static final String HC_EXIT = SERVER_API + "/appGPSCarInfo.do";

	/**
	 * 行程单拍照 Img
	 */
	public static final String HC_UPLOAD_BILL = SERVER_API + "/appSavePhoto.do";

	/**
	 * 行程单列表
	 */
	public static final String HC_BILL_LIST = SERVER_API + "/appFindPhoto.do";

	/**
	 * 重置密碼
	 */
	public static final String HC_RESET_PWD = SERVER_API + "/appResetPwd.do";
	
	/**
	 * 忘记密码
	 */
	public static final String HC_FORGOT_PWD = SERVER_API + "/appForgetPwd.do";

	/**
	 * 意见反馈
	 */
	public static final String HC_FEED_BACK = SERVER_API + "/appFeedBack.do";

	/**
	 * 系统通知
	 */
	public static final String HC_MESSAGE_NOTICE = SERVER_API + "/appMsgSend.do";

	/**
	 * 删除系统消息一条
	 */
	public static final String HC_MESSAGE_NOTICE_DELETE = SERVER_API + "/appDeleteMsg.do";

	/**
	 * 删除系统消息全部
	 */
	public static final String HC_MESSAGE_NOTICE_DELETE_ALL = SERVER_API + "/appDeleteAllMsg.do";

	// 消息推送版本
	public static final String HC_MESSAGE_PUSH_VERSION = "2";

	/**
	 * 车辆位置
	 */
	public static final String HC_SETTING_CAR_POSITION = SERVER_API + "/appVirtualGPS.do";

	/**
	 * 展示车辆信息
	 */
	public static final String HC_SETTING_CAR_INFO = SERVER_API + "/appLoadCarInfo.do";

	/**
	 * 修改车辆信息
	 */
	public static final String HC_SETTING_EDIT_CAR = SERVER_API + "/appEditCarInfo.do";

	/**
	 * 密码修改
	 */
	public static final String HC_SETTING_PASSWORD = SERVER_API + "/appEditPwd.do";

	/**
	 * 加载个人信息
	 */
	public static final String HC_SETTING_USER_INFO = SERVER_API + "/appFCLoadPersonInfo.do";

	/**
	 * 更新个人信息
	 */
	public static final String HC_SETTING_EDIT_USER = SERVER_API + "/appFCChangePersonInfo.do";

	/**
	 * 上传用户头像
	 */
	public static final String HC_UPLOAD_USER_AVATAR = SERVER_API + "/appFCUploadPersonImg.do";

	/**
	 * 远程关闭GPS
	 */
	public static final String HC_SETTING_CLOSE_GPS = SERVER_API + "/appColseGPS.do";

	/**
	 * 清除车道
	 */
	public static final String HC_SETTING_CLEARWAY = SERVER_API + "/appClearWay.do";

	/**
	 * 设置报警阈值
	 */
	public static final String HC_SETTING_ALARM = SERVER_API + "/appSetWarn.do";

	/**
	 * 提醒方式设置 LOAD
	 */
	public static final String HC_PULL_SETTING_INFO = SERVER_API + "/appLoadSetWarnMsg.do";

	/**
	 * 提醒方式设置 POST
	 */
	public static final String HC_PULL_SETTING = SERVER_API + "/appSetWarnTxMsg.do";

	/**
	 * 提醒方式设置 LOAD
	 */
	public static final String HC_ALARM_NOTICE_LOAD = SERVER_API + "/appLoadSetWarn.do";

	/**
	 * 提醒方式设置 POST
	 */
	public static final String HC_ALARM_NOTICE_SETTING = SERVER_API + "/appSetWarnTx.do";

	/**
	 * 加载预警类型
	 */
	public static final String HC_SETTING_ALARM_TYPE = SERVER_API + "/appLoadWarn.do";

	/**
	 * 其他设置
	 */
	public static final String HC_SETTING_OTHER = SERVER_API + "/appOtherSet.do";

	/**
	 * 获取当前里程数
	 */
	public static final String HC_CURRENT_MILEAGE = SERVER_API + "/appQCurentMile.do";

	/**
	 * 故障码扫描
	 */
	public static final String HC_KEY_SCAN = SERVER_API + "/appKeyScan.do";

	/**
	 * 加载故障码
	 */
	public static final String HC_KEY_SCAN_FAULT_CODES = SERVER_API + "/loadAppCarObdDtcData.do";

	/**
	 * 保养时间
	 */
	public static final String HC_NOTICE_CHANGE = SERVER_API + "/appChange.do";

	/**
	 * 设置保养里程
	 */
	public static final String HC_NOTICE_SETTING = SERVER_API + "/appSetMaintain.do";

	/**
	 * 保养将要到期的推动
	 */
	public static final String HC_MAINTAIN_NOTICE = SERVER_API + "/appMaintenWarnList.do";

	/**
	 * 保养到期的推动
	 */
	public static final String HC_ALARM_MAINTEN = SERVER_API + "/appMaintenWarn.do";
	
	
	/**
	 * 积分
	 */
	public static final String HC_GET_SCORE_HISTORY = SERVER_API+"/carplus/score/getScoreHistory.do";
	/**
	 * Like HC_GET_SCORE_HISTORY above, this sits under an extra carplus/score segment rather than
	 * directly beneath the root of SERVER_API.
	 */
	public static final String HC_GET_SCORE = SERVER_API+"/carplus/score/getScore.do";
	/**
	 * 个人中心电子钱包：<br>
	 * HC_LIFT_CAR_INFO  获取车辆信息
	 * HC_LIFT_PRODUCT_LIST  产品列表
	 * HC_LIFT_PRODUCT_DETAIL  产品详情
	 * HC_LIFT_ORDER_CODE  产生订单码的接口
	 * HC_LIFT_ADD_ORDER  产生订单的接口
	 * HC_LIFT_ORDER_LIST  获取订单列表的接口
	 * HC_LIFT_ORDER_DETAIL  订单详情的接口
	 * HC_LIFT_NEWS_SALE    最新发布的信息
	 * HC_LIFT_NEWS_MARKET    头条（轮播图）
	 */
	public static final String HC_LIFT_CAR_INFO = SERVER_API + "/loadCustCarInfo.do";
	/**
	 * The joins in this block are plain concatenation, so SERVER_API must not end with a slash, or
	 * every address gets a double slash before the path.
	 */
	public static final String HC_LIFT_PRODUCT_LIST = SERVER_API + "/laodAppProductList.do";
	public static final String HC_LIFT_PRODUCT_DETAIL = SERVER_API + "/loadAppProductInfo.do";
	public static final String HC_LIFT_ORDER_CODE = SERVER_API + "/getOrderCode.do";
	public static final String HC_LIFT_ADD_ORDER = SERVER_API + "/addCustProductOrder.do";
	public static final String HC_LIFT_ORDER_LIST = SERVER_API + "/loadCustOrderList.do";
	/**
	 * The path is used exactly as written; any change here must match the server's path character
	 * for character.
	 */
	public static final String HC_LIFT_ORDER_DETAIL = SERVER_API + "/laodCustOrderDetail.do";
	public static final String HC_LIFT_NEWS_SALE = SERVER_API + "/appQBusiness.do";
	public static final String HC_LIFT_NEWS_MARKET = SERVER_API + "/appQBandMarket.do";
	
	/** 封锁车辆状态
	 *HC_CAR_LOCK_STATUS 获取当前车辆封闭状态的接口
	 */
	public static final String HC_CAR_LOCK_STATUS = SERVER_API + "/appQDstatus.do";
}
