/*
 * Runs the full application over MockMvc and checks the framework's HTTP behaviour. It covers the
 * health endpoint, validation with case conversion, how each exception maps to a status and
 * response flag, the UAHas user-agent filter, and the default PermissionService passing calls
 * through. Response flags are compared as strings taken from ConstantEnum.
 */
package io.afu.baseframework;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import io.afu.baseframework.enums.ConstantEnum;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class ApplicationTest {

    /**
     * SUCCESS is "200" and FAILED is "500", strings that match the responseFlag field in the JSON.
     */
    private static final String SUCCESS = ConstantEnum.OPERATION_SUCCESS.getCode();
    private static final String FAILED = ConstantEnum.OPERATION_FAILED.getCode();

    @Autowired
    private MockMvc mvc;

    @Test
    void checkAliveAnswers() throws Exception {
        // The alive check must answer with fixed instance name, profile and version values from
        // configuration, and a checkTime that is present.
        mvc.perform(get("/check/alive")).andExpect(status().isOk())
                .andExpect(jsonPath("$.alive").value(true))
                .andExpect(jsonPath("$.instantceName").value("baswformework"))
                .andExpect(jsonPath("$.profile").value("unknown"))
                .andExpect(jsonPath("$.version").value("0.1"))
                .andExpect(jsonPath("$.checkTime").isNotEmpty());
    }

    @Test
    void testValidatedUpperCasesAndRejectsEmpty() throws Exception {
        // A valid body comes back with teststr unchanged and uppper converted to upper case, "xyz"
        // to "XYZ".
        mvc.perform(post("/basetest/testvalidated").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"teststr\":\"abc\",\"uppper\":\"xyz\"}"))
                .andExpect(jsonPath("$.responseFlag").value(SUCCESS))
                .andExpect(jsonPath("$.data.teststr").value("abc"))
                .andExpect(jsonPath("$.data.uppper").value("XYZ"));
        // An empty teststr fails validation. The response uses PARAM_ERROR's code "400", and its
        // message starts with the parameter name and a colon.
        mvc.perform(post("/basetest/testvalidated").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"teststr\":\"\"}"))
                .andExpect(jsonPath("$.responseFlag").value(ConstantEnum.PARAM_ERROR.getCode()))
                .andExpect(jsonPath("$.responseMessage").value(org.hamcrest.Matchers.startsWith("参数：teststr:")));
    }

    @Test
    void test401AnswersUnauthorizedWithSuccessBody() throws Exception {
        // This request is answered with HTTP 401 while its body still carries the success flag, so
        // clients must check the status too.
        mvc.perform(post("/basetest/test401")).andExpect(status().isUnauthorized())
                .andExpect(jsonPath("$.responseFlag").value(SUCCESS));
    }

    @Test
    void exceptionsBecomeStatusAndBody() throws Exception {
        // BaseException codes map to statuses: USER_SESSION_EXPIRED gives 401 with flag "401", and
        // API_HAS_NO_PERMISSION gives 403 with flag "403".
        mvc.perform(get("/probe/throw/expired")).andExpect(status().isUnauthorized())
                .andExpect(jsonPath("$.responseFlag").value("401"));
        mvc.perform(get("/probe/throw/forbidden")).andExpect(status().isForbidden())
                .andExpect(jsonPath("$.responseFlag").value("403"));
        // NorightException and SessionExpException both give 403 but carry the generic failed flag
        // "500".
        mvc.perform(get("/probe/throw/noright")).andExpect(status().isForbidden())
                .andExpect(jsonPath("$.responseFlag").value(FAILED));
        mvc.perform(get("/probe/throw/session")).andExpect(status().isForbidden())
                .andExpect(jsonPath("$.responseFlag").value(FAILED));
        // Any other exception gives 200 with flag "500", and the message is the root cause's,
        // "inner", not the outer "outer".
        mvc.perform(get("/probe/throw/other")).andExpect(status().isOk())
                .andExpect(jsonPath("$.responseFlag").value(FAILED))
                .andExpect(jsonPath("$.responseMessage").value("inner"));
        // A GET on a POST-only endpoint is also turned into a failed body carrying the framework's
        // own method-not-supported text.
        mvc.perform(get("/basetest/test401"))
                .andExpect(jsonPath("$.responseFlag").value(FAILED))
                .andExpect(jsonPath("$.responseMessage").value("Request method 'GET' not supported"));
    }

    @Test
    void uaHasLetsOnlyMatchingUserAgents() throws Exception {
        // A user agent without an allowed prefix gets API_HAS_NO_PERMISSION's code and message;
        // one starting with "okhttp" reaches the method.
        mvc.perform(get("/probe/ua").header("User-Agent", "curl/8.0"))
                .andExpect(jsonPath("$.responseFlag").value(ConstantEnum.API_HAS_NO_PERMISSION.getCode()))
                .andExpect(jsonPath("$.responseMessage").value(ConstantEnum.API_HAS_NO_PERMISSION.getMsg()));
        mvc.perform(get("/probe/ua").header("User-Agent", "okhttp/4.9"))
                .andExpect(jsonPath("$.responseFlag").value(SUCCESS))
                .andExpect(jsonPath("$.data").value("ua ok"));
    }

    @Test
    void defaultPermissionServiceLetsThrough() throws Exception {
        // With no override, the PermissionService bean lets a Permission-annotated method run and
        // return its data.
        mvc.perform(get("/probe/permitted")).andExpect(status().isOk())
                .andExpect(jsonPath("$.data").value("permitted"));
    }
}
