/*
 * Shared constants for the project: date-time patterns, spreadsheet extensions, status and sync
 * codes, payment code types, pharmacy and storage kinds, and sale states. Nothing here computes;
 * callers compare these strings with stored or received values.
 */
package io.afu.baseframework.constants;

public class CommonConst {

	/**
	 * Same pattern as DATE_TIME_FORMAT below, but the two are separate fields, so changing one
	 * leaves the other as it is.
	 */
	public static final String COMMON_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	//用户登录失效时间
	public static final Long USER_LOGIN_EXPRED = 60L * 60L;

	public static final String XLS = "xls";

	public static final String XLSX = "xlsx";

	public static final String STATUS_ACTIVATED = "ACTIVATED";//已激活

	public static final String STATUS_DEACTIVATED = "DEACTIVATED";//未激活

	/**
	 * SUCCESS, STATUS_YES, STATYS_SYNCED and STATUS_USED_Y all hold "1", so an equality check
	 * cannot tell them apart.
	 */
	public static final String SUCCESS = "1";//成功

	public static final String STATUS_YES = "1";//是

	/**
	 * "No" has two encodings, "2" here and "0" in STATUS_NO_V2, both opposite the same "1"; one
	 * field must keep to one of them.
	 */
	public static final String STATUS_NO = "2";//否

	public static final String STATUS_NO_V2 = "0";//定义一个0的

	public static final String STATYS_SYNCED = "1";//已同步

	public static final String STATUS_PENDING_SYNCED = "0";//待同步

	public static final String CODE_TYPE_WECHAT = "WECHAT";

	public static final String CODE_TYPE_ALIPAY = "ALIPAY";

	//药店
	public static final String PHARMACY_TYPE_YD = "PHARMACY";

	//医院药房
	public static final String PHARMACY_TYPE_YF = "HOSPHARMACY";

	public static final String STORAGE_COLD = "COLD";

	public static final String STORAGE_NORMAL = "NORMAL";

	public static final String FINISHED = "FINISHED";

	public static final String UNFINISHED = "UNFINISHED";

	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	//jasypt配置文件机密值
	public static final String JASYPT_USERCENTER_PWD = "JASYPT_PASSWORD_PLACEHOLDER";

	public static final String STATUS_USED_N = "0";//未启用，「0」∥「1」

	public static final String STATUS_USED_Y = "1";//已启用，「0」∥「1」

	public static final String ON_SALE = "ON_SALE";//在售

	public static final String OFF_THE_SHELF = "OFF_THE_SHELF";//已下架

	public static final String UNKNOW_USER_FACE_IDENTIFIED = "UNKNOW_USER_FACE_IDENTIFIED";//未知用户又再用人脸识别

}
