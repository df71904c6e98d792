/*
 * An unchecked exception that can carry a string code taken from an ErrEnum along with its
 * message.
 */
package io.afu.baseframework.exceptions;

import io.afu.baseframework.enums.ErrEnum;

/**
 * @description 框架基础异常，携带错误代码与消息
 */
public class BaseException extends RuntimeException {

    /**
     * The code stays null for the no-argument and message-only constructors; AssertHelperTest
     * tells the two kinds apart by that null.
     */
    private String code;

    public BaseException() {
        super();
    }

    public BaseException(String msg) {
        super(msg);
    }

    public BaseException(ErrEnum errEnum) {
        super(errEnum.getMsg());
        this.code = errEnum.getCode();
    }

    public String getCode() {
        return code;
    }
}
