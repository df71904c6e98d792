/*
 * Contract for checking a request against a Permission annotation; the void result means denial
 * can only be signalled by throwing or writing the response.
 */
package io.afu.baseframework.service;

import io.afu.baseframework.annotations.Permission;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface PermissionService {
    /**
     * 校验权限,不实现默认不做判别
     * @param request
     * @param response
     * @param permission
     */
    void checkPermission(HttpServletRequest request, HttpServletResponse response, Permission permission);
}
