/*
 * Request body for the validation test endpoint, with plain getters and setters for two strings.
 * teststr must be non-null and non-empty and is marked for name masking; uppper carries @Upper.
 */
package io.afu.baseframework.dto.req;

import io.afu.baseframework.annotations.Desensitization;
import io.afu.baseframework.annotations.Upper;
import io.afu.baseframework.constants.DesensitizationTypeConst;

import javax.validation.constraints.NotEmpty;

public class TestReq {

	@NotEmpty
	@Desensitization(DesensitizationType = DesensitizationTypeConst.NAME)
	private String teststr;

	@Upper
	private String uppper;

	public String getTeststr() {
		return teststr;
	}

	public void setTeststr(String teststr) {
		this.teststr = teststr;
	}

	public String getUppper() {
		return uppper;
	}

	public void setUppper(String uppper) {
		this.uppper = uppper;
	}
}
