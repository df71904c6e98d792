package io.afu.baseframework.exceptions;

/**
 *
 *
 * @description 无权限
 */
public class NorightException extends BaseException {
}
