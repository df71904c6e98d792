/*
 * Test-only endpoints that let ApplicationTest and JoinsTest reach the framework's exception
 * handling and its UAHas, Permission and CacheJson aspects over MockMvc. The path variable picks
 * which exception to throw.
 */
package io.afu.baseframework;

import io.afu.baseframework.annotations.CacheJson;
import io.afu.baseframework.annotations.Permission;
import io.afu.baseframework.annotations.UAHas;
import io.afu.baseframework.dto.resp.BaseResp;
import io.afu.baseframework.enums.ConstantEnum;
import io.afu.baseframework.exceptions.BaseException;
import io.afu.baseframework.exceptions.NorightException;
import io.afu.baseframework.exceptions.SessionExpException;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * Test-only controller whose methods carry the framework's annotations or throw its exceptions.
 */
@RestController
public class ProbeController {

    @GetMapping("/probe/throw/{kind}")
    public BaseResp raise(@PathVariable String kind) throws Exception {
        // The path segment selects the exception: expired and forbidden throw BaseException with
        // ConstantEnum codes, noright and session throw the two dedicated exceptions, and anything
        // else falls to the default case.
        switch (kind) {
            case "expired":
                throw new BaseException(ConstantEnum.USER_SESSION_EXPIRED);
            case "forbidden":
                throw new BaseException(ConstantEnum.API_HAS_NO_PERMISSION);
            case "noright":
                throw new NorightException();
            case "session":
                throw new SessionExpException();
            default:
                // The cause is nested so the tests can show the handler reports the root cause's
                // message "inner".
                throw new IllegalStateException("outer", new RuntimeException("inner"));
        }
    }

    @GetMapping("/probe/ua")
    @UAHas(prefixes = {"okhttp", "Dalvik"})
    public BaseResp ua() {
        return BaseResp.success("ua ok");
    }

    @GetMapping("/probe/permitted")
    @Permission
    public BaseResp permitted() {
        return BaseResp.success("permitted");
    }

    @GetMapping("/region/list")
    @CacheJson
    public BaseResp regions() {
        return BaseResp.success("上海");
    }
}
