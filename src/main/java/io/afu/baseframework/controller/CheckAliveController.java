/*
 * Liveness endpoint that reports the application name, profile and version read from
 * configuration, plus the current time. Each property has a default after the colon, so the
 * endpoint still answers when a property is unset.
 */
package io.afu.baseframework.controller;

import io.afu.baseframework.dto.resp.CheckAliveResp;
import io.afu.baseframework.utils.TimeUtils;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CheckAliveController {

    @Value("${spring.application.name:baswformework}")
    private String instanceName;

    @Value("${app.profile:unknown}")
    private String profile;

    @Value("${app.version:0.1}")
    private String version;

    /**
     * With no method given, the mapping answers every HTTP method.
     */
    @RequestMapping("/check/alive")
    public CheckAliveResp checkAlive() {
        CheckAliveResp checkAliveResp = new CheckAliveResp();
        checkAliveResp.setInstantceName(instanceName);
        checkAliveResp.setCheckTime(TimeUtils.getNow());
        checkAliveResp.setProfile(profile);
        checkAliveResp.setAlive(true);
        checkAliveResp.setVersion(version);
        return checkAliveResp;
    }
}
