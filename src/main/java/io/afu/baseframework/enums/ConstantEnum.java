/*
 * Fixed pairs of response code and message, used as ErrEnum values. BaseException takes its code
 * and message from them, and the tests compare response flags against getCode.
 */
package io.afu.baseframework.enums;

/**
 * 通用返回代码及消息
 */
public enum ConstantEnum implements ErrEnum {
    /**
     * The codes are strings that reuse HTTP status numbers, for example "403" for
     * API_HAS_NO_PERMISSION.
     */
    OPERATION_SUCCESS("200", "操作成功"),
    OPERATION_FAILED("500", "操作失败"),
    PARAM_ERROR("400", "参数错误"),
    USER_SESSION_EXPIRED("401", "用户登录已过期"),
    API_HAS_NO_PERMISSION("403", "无权访问该接口");

    private final String code;
    private final String msg;

    ConstantEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String getName() {
        // This returns the constant's declared name, not its message.
        return name();
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }
}
