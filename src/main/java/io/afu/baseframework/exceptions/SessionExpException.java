package io.afu.baseframework.exceptions;

/**
 *
 *
 * @description session过期出错
 */
public class SessionExpException extends BaseException {
}
