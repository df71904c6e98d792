/*
 * Spring component that writes method-call records to the log: businessLog with a result logs
 * inputs and output in one block, while the uniqueCode overload logs inputs and budinessLog logs
 * the result later, the two tied by the same code. Each argument is turned to text by its runtime
 * type, with files, exceptions, requests and some container objects reduced to short markers and
 * everything else written as JSON by a shared ObjectMapper. The methods are @Async, so when
 * reached through a Spring proxy with async enabled the caller does not wait on serialization. Any
 * failure while building a record is caught and logged as an error, not thrown back.
 */
package io.afu.baseframework.components;

import ch.qos.logback.core.spi.LogbackLock;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import io.afu.baseframework.exceptions.BaseException;
import io.afu.baseframework.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.catalina.connector.ResponseFacade;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

@Component
public class AsyncLogger {
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Configured once when the bean is created and reused for every parameter and for the result
     * written by budinessLog.
     */
    private ObjectMapper objectMapper = setupObjectMapper();

    private ObjectMapper setupObjectMapper() {
        ObjectMapper objectMapper = new ObjectMapper();
        // Date-typed map keys are written as text rather than numbers, JavaTimeModule lets
        // java.time values serialize, and with FAIL_ON_EMPTY_BEANS off an object with no readable
        // properties comes out as {} instead of aborting the record.
        objectMapper.disable(SerializationFeature.WRITE_DATE_KEYS_AS_TIMESTAMPS);
        objectMapper.registerModule(new JavaTimeModule()); // new module, NOT JSR310Module
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES); //忽略反序列化没有的对象
        objectMapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS); //忽略序列化类为空的对象
        return objectMapper;
    }

    /**
     * 异步打印日志
     *
     * @param className
     * @param methodName
     * @param params
     */
    @Async
    public void businessLog(final String className, final String methodName, final Object[] params, final Object result) {
        // The whole record is built before one info call, so its lines stay together in the log;
        // any serialization error drops the record and only the error is logged.
        try {
            StringBuilder sb = new StringBuilder();
            StringBuilder sbInput = new StringBuilder();
            sbInput.append("[");

            if (null != params) {
                for (Object o :
                        params) {
                    // A null element is not looked at here; it reaches the last branch and is
                    // written as null.
                    if (null != o) {
                        // Logs each non-null argument's class as its own info line, ahead of and
                        // apart from the record.
                        logger.info(o.getClass().toString());
                    }
                    // Only the original filename is kept, written as {"filename":"a.png"}, so the
                    // file contents never reach the log.
                    if (o instanceof MultipartFile) {//文件类型的参数只记录文件名
                        Map<String, String> map = new HashMap<>();
                        MultipartFile file = (MultipartFile) o;
                        map.put("filename", file.getOriginalFilename());
                        sbInput.append(objectMapper.writeValueAsString(map)).append(",");
                    } else if (o instanceof BaseException) {
                        // Tested ahead of the Exception branch, which would otherwise take a
                        // BaseException that extends Exception and lose its code.
                        BaseException baseException = (BaseException) o;
                        // Every entry gets a trailing comma. Two plain params give
                        // [{"a":1},{"b":2},].
                        sbInput.append("[FLAG:").append(baseException.getCode());
                        sbInput.append("MSG:").append(baseException.getMessage()).append("]").append(",");
                    } else if (o instanceof Exception) {
                        Exception exception = (Exception) o;
                        sbInput.append("[MSG:").append(exception.getMessage()).append("]").append(",");
                    } else if (o instanceof HttpServletRequest) {//request 类型
                        // A request is reduced to its URI, written as [REQUEST_URL]:[/api/x], for
                        // example.
                        HttpServletRequest request = (HttpServletRequest) o;
                        sbInput.append("[REQUEST_URL]:[").append(request.getRequestURI()).append("]").append(",");
                    } else if (o instanceof LogbackLock) {//由于这货的序列化
                        // These types are written as an empty [] marker instead of being passed to
                        // the ObjectMapper.
                        sbInput.append("[]").append(",");
                    } else if (o instanceof ResponseFacade){
                        sbInput.append("[]").append(",");
                    }else {
                        sbInput.append(objectMapper.writeValueAsString(o)).append(",");
                    }
                }
            }
            sbInput.append("]");

            // The input line wraps sbInput, which has its own brackets, so two params print as
            // 输入参数:[[{"a":1},{"b":2},]].
            sb.append("\r\nAsyncLogger:********************************start\r\n")
                    .append("执行时间:[").append(TimeUtils.getNow()).append("]\r\n")
                    .append("执行方法:[").append(className).append(".").append(methodName).append("]\r\n")
                    .append("输入参数:[").append(sbInput.toString()).append("]\r\n");
            String resultStr = "";
            // The result goes through fastjson rather than objectMapper, so its JSON follows
            // fastjson's rules; a null or ResponseFacade result prints as an empty 返回参数:[].
            if (null != result && !(result instanceof ResponseFacade)) {
                resultStr = JSON.toJSONString(result);
            }
            sb.append("返回参数:[").append(resultStr).append("]\r\n")
                    .append("AsyncLogger:********************************end\r\n");

            logger.info(sb.toString());
        } catch (Exception e) {
            logger.error("打印日志出错", e);
        }
    }

    /**
     * 异步打印日志
     *
     * @param uniqueCode
     * @param className
     * @param methodName
     * @param params
     */
    @Async
    public void businessLog(final String uniqueCode, final String className, final String methodName, final Object[] params) {
        try {
            StringBuilder sb = new StringBuilder();

            StringBuilder sbInput = new StringBuilder();
            sbInput.append("[");
            if (null != params) {
                for (Object o :
                        params) {
                    // As in the first overload, a null element does not fail here; it reaches the
                    // last branch and is written as null.
                    if (o instanceof MultipartFile) {//文件类型的参数只记录文件名
                        Map<String, String> map = new HashMap<>();
                        MultipartFile file = (MultipartFile) o;
                        map.put("filename", file.getOriginalFilename());
                        sbInput.append(objectMapper.writeValueAsString(map)).append(",");
                    } else if (o instanceof BaseException) {
                        BaseException baseException = (BaseException) o;
                        sbInput.append("[FLAG:").append(baseException.getCode());
                        sbInput.append("MSG:").append(baseException.getMessage()).append("]").append(",");
                    } else if (o instanceof Exception) {
                        Exception exception = (Exception) o;
                        sbInput.append("[MSG:").append(exception.getMessage()).append("]").append(",");
                    } else if (o instanceof HttpServletRequest) {//request 类型
                        HttpServletRequest request = (HttpServletRequest) o;
                        sbInput.append("[REQUEST_URL]:[").append(request.getRequestURI()).append("]").append(",");
                    } else if (o instanceof LogbackLock) {//由于这货的序列化
                        sbInput.append("[]").append(",");
                    } else if (o instanceof ResponseFacade){
                        sbInput.append("[]").append(",");
                    }else {
                        sbInput.append(objectMapper.writeValueAsString(o)).append(",");
                    }
                }
            }
            sbInput.append("]");

            // No result line is written here; budinessLog logs the result separately under the
            // same uniqueCode.
            sb.append("\r\nAsyncLogger:********************************start\r\n")
                    .append("唯一代码:[").append(uniqueCode).append("]").append("]\r\n")
                    .append("执行时间:[").append(TimeUtils.getNow()).append("]\r\n")
                    .append("执行方法:[").append(className).append(".").append(methodName).append("]\r\n")
                    .append("输入参数:[").append(sbInput.toString()).append("]\r\n")
                    .append("AsyncLogger:********************************end\r\n");

            logger.info(sb.toString());
        } catch (Exception e) {
            logger.error("打印日志出错", e);
        }
    }

    /**
     * 异步打印方法结果
     *
     * @param uniqueCode 唯一代码
     * @param result     方法执行结果
     */
    @Async
    public void budinessLog(final String uniqueCode, final Object result) {
        try {
            // A null result prints as empty brackets; since the calls may run on different
            // threads, uniqueCode is what matches this line to the earlier input record.
            String outStr = null == result ? "" : objectMapper.writeValueAsString(result);
            logger.info("唯一代码:[" + uniqueCode + "],方法返回结果为:[" + outStr + "]");
        } catch (Exception e) {
            logger.error("打印日志出错了", e);
        }
    }

}
