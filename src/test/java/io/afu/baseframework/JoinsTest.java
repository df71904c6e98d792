/*
 * Runs the full application with a PermissionService that refuses every call and a cachePath
 * pointing at a new temporary folder. It checks three aspects. BSLog must log the call off the
 * request thread. Permission must stop the call with 403. CacheJson must save the method's JSON
 * result to a file under cachePath.
 */
package io.afu.baseframework;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import io.afu.baseframework.components.AsyncLogger;
import io.afu.baseframework.enums.ConstantEnum;
import io.afu.baseframework.exceptions.NorightException;
import io.afu.baseframework.service.PermissionService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.skyscreamer.jsonassert.JSONAssert;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Primary;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The aspects that join @BSLog, @Permission and @CacheJson to their work, in a context whose
 * PermissionService refuses everything and whose cachePath is a fresh folder.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Import(JoinsTest.Refusing.class)
class JoinsTest {

    /**
     * It is static because the static DynamicPropertySource method assigns it before the context
     * starts, and the tests later read from it.
     */
    private static Path cacheFolder;

    @TestConfiguration
    static class Refusing {
        @Bean
        @Primary
        PermissionService refusingPermissionService() {
            // Because it is @Primary, this refusing service wins over the default bean, and every
            // Permission method throws NorightException.
            return (request, response, permission) -> {
                throw new NorightException();
            };
        }
    }

    @DynamicPropertySource
    static void cachePath(DynamicPropertyRegistry registry) throws Exception {
        // A new folder is created on each run, so the saved file cannot come from an earlier run.
        cacheFolder = Files.createTempDirectory("cache");
        registry.add("cachePath", cacheFolder::toString);
    }

    @Autowired
    private MockMvc mvc;

    @Test
    void bsLogWritesTheAsyncLoggerBlockOffTheRequestThread() throws Exception {
        // The ListAppender is attached to AsyncLogger's logback logger so that logged events can
        // be read back from its list.
        ListAppender<ILoggingEvent> appender = new ListAppender<>();
        appender.start();
        ((Logger) LoggerFactory.getLogger(AsyncLogger.class)).addAppender(appender);
        mvc.perform(post("/basetest/testvalidated").contentType(MediaType.APPLICATION_JSON)
                .content("{\"teststr\":\"abc\",\"uppper\":\"xyz\"}"));
        Optional<ILoggingEvent> block = Optional.empty();
        // Logging is asynchronous, so the test polls up to 100 times every 50 ms, about 5 seconds,
        // for the matching block.
        for (int i = 0; i < 100 && !block.isPresent(); i++) {
            Thread.sleep(50);
            block = appender.list.stream()
                    .filter(e -> e.getFormattedMessage().contains("执行方法:[TestController.testValidated]")).findFirst();
        }
        assertTrue(block.isPresent());
        String text = block.get().getFormattedMessage();
        assertTrue(text.contains("AsyncLogger:********************************start"));
        assertTrue(text.contains("\"teststr\":\"abc\""));
        // The logged result must be the serialised response, with uppper already converted to
        // "XYZ".
        assertTrue(text.contains("返回参数:[{\"data\":{\"teststr\":\"abc\",\"uppper\":\"XYZ\"}"));
        // The event's thread must differ from the test thread, which shows the logging happened
        // off the request path.
        assertNotEquals(Thread.currentThread().getName(), block.get().getThreadName());
    }

    @Test
    void permissionServiceThatThrowsStopsTheCall() throws Exception {
        // NorightException from the service gives 403 with the "500" flag, matching
        // ApplicationTest's noright case.
        mvc.perform(get("/probe/permitted")).andExpect(status().isForbidden())
                .andExpect(jsonPath("$.responseFlag").value(ConstantEnum.OPERATION_FAILED.getCode()));
    }

    @Test
    void cacheJsonBacksUpTheResult() throws Exception {
        String answer = "{\"responseFlag\":\"200\",\"responseMessage\":\"操作成功\",\"data\":\"上海\"}";
        // The true flag makes the JSON comparison strict, so extra or missing fields fail.
        mvc.perform(get("/region/list")).andExpect(content().json(answer, true));
        // The file is named by the request path, region/list, under the cachePath folder, and must
        // hold the same JSON.
        String saved = new String(Files.readAllBytes(cacheFolder.resolve("region/list")), StandardCharsets.UTF_8);
        JSONAssert.assertEquals(answer, saved, true);
    }
}
