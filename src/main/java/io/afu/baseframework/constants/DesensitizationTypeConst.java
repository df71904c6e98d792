package io.afu.baseframework.constants;

/**
 * 脱敏类型常量类
 */
public class DesensitizationTypeConst {
	//姓名脱敏
	public static final String NAME = "D_NAME";
	//身份证脱敏
	public static final String ID_CARD = "D_ID_CARD";
	//手机号码脱敏
	public static final String PHONE = "D_PHONE";
	//地址脱敏
	public static final String ADDRESS = "D_ADDRESS";
	//银行卡脱敏
	public static final String BANK_CARD = "D_BANK_CARD";
}
