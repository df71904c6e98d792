/*
 * Two test endpoints under /basetest: one echoes a request body after bean validation, the other
 * returns a success body with a fixed 401 status.
 */
package io.afu.baseframework.controller;

import io.afu.baseframework.annotations.BSLog;
import io.afu.baseframework.annotations.MustUpper;
import io.afu.baseframework.dto.req.TestReq;
import io.afu.baseframework.dto.resp.BaseResp;
import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/basetest")
@Api(tags = "测试接口")
public class TestController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @PostMapping("/testvalidated")
    @BSLog
    @MustUpper
    public BaseResp testValidated(@RequestBody @Validated TestReq testReq) {
        return BaseResp.success(testReq);
    }

    @PostMapping("/test401")
    @BSLog
    @ResponseStatus(value = HttpStatus.UNAUTHORIZED)
    public BaseResp test401() {
        logger.info("请求了401点接口");
        return BaseResp.success();
    }

}
