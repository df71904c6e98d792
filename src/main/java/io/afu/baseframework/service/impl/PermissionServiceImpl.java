/*
 * Default Spring service behind the permission hook: each check writes one info log line and
 * returns, so no request is ever refused.
 */
package io.afu.baseframework.service.impl;

import io.afu.baseframework.annotations.Permission;
import io.afu.baseframework.service.PermissionService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @description: 默认权限认证实现
 */
@Service
public class PermissionServiceImpl implements PermissionService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public void checkPermission(HttpServletRequest request, HttpServletResponse response, Permission permission) {
        // Request, response and permission are all ignored; this log line is the only trace that
        // the check ran.
        logger.info("默认PermissionService实现，不做任何鉴权");
    }
}
