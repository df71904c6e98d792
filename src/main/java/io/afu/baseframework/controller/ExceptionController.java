/*
 * Turns exceptions thrown by controllers into BaseResp bodies through Spring's controller advice.
 * Spring picks the handler whose declared exception type is closest to the thrown one, so the
 * specific handlers take precedence over the catch-all Exception handler.
 */
package io.afu.baseframework.controller;

import io.afu.baseframework.annotations.BSLog;
import io.afu.baseframework.dto.resp.BaseResp;
import io.afu.baseframework.enums.ConstantEnum;
import io.afu.baseframework.exceptions.BaseException;
import io.afu.baseframework.exceptions.NorightException;
import io.afu.baseframework.exceptions.SessionExpException;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 错误异常处理类，该类上加该注解将控制器返回的数据处理成JSON
 */
@RestControllerAdvice
public class ExceptionController {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * 自定应异常错误处理
	 */
	@ExceptionHandler(BaseException.class)
	@BSLog
	public BaseResp handlerException(BaseException e, HttpServletResponse response) {

		logger.info("[接口访问出错]", e);
		// Session expiry maps to 401 here, while the separate SessionExpException handler below
		// answers 403.
		if (ConstantEnum.USER_SESSION_EXPIRED.getCode().equals(e.getCode())) {
			response.setStatus(HttpStatus.UNAUTHORIZED.value());
		}
		// Codes other than session-expired and no-permission keep the default status and carry the
		// failure only in the body.
		if (ConstantEnum.API_HAS_NO_PERMISSION.getCode().equals(e.getCode())) {
			response.setStatus(HttpStatus.FORBIDDEN.value());
		}
		return BaseResp.fail(e);
	}

	/**
	 * session异常
	 */
	@ExceptionHandler(SessionExpException.class)
	@BSLog
	@ResponseStatus(value = HttpStatus.FORBIDDEN)
	public BaseResp handlerException(SessionExpException e) {
		return BaseResp.fail(e);
	}

	/**
	 * 返回没权限的错误
	 */
	@ExceptionHandler(NorightException.class)
	@BSLog
	@ResponseStatus(value = HttpStatus.FORBIDDEN)
	public BaseResp handlerException(NorightException e) {
		return BaseResp.fail(e);
	}


	/**
	 * 参数验证异常处理
	 */
	@ExceptionHandler(MethodArgumentNotValidException.class)
	@BSLog
	public BaseResp handlerException(MethodArgumentNotValidException e) {
		StringBuilder stringBuilder = new StringBuilder();

		// Each field error adds one segment, so two bad fields give "参数：a:msg;参数：b:msg;". Only
		// field errors are read, so object-level errors are left out, and with none the message is
		// empty.
		e.getBindingResult().getFieldErrors().forEach(err -> {

			stringBuilder.append("参数：").append(err.getField()).append(":").append(err.getDefaultMessage()).append(";");

		});
		// The code is always PARAM_ERROR's code rather than one taken from the exception.
		return BaseResp.fail(stringBuilder.toString(), ConstantEnum.PARAM_ERROR.getCode());
	}

	/**
	 * 系统错误异常处理
	 */
	@ExceptionHandler(Exception.class)
	@BSLog
	public BaseResp exception(Exception e) {
		// Logged at error level with the stack trace, while BaseException above is logged at info.
		logger.error(e.getMessage(), e);
		return BaseResp.fail(e);
	}

}
