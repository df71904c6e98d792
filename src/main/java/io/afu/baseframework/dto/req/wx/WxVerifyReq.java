/*
 * A mutable bean holding the four string values of an access verification request: signature,
 * timestamp, nonce and echostr. It has plain getters and setters and does no checks, so any field
 * may be null.
 */
package io.afu.baseframework.dto.req.wx;

/**
 * 公众号接入验证请求
 */
public class WxVerifyReq {

	/**
	 * These fields are kept as strings, timestamp included, so they can be compared or joined
	 * without conversion.
	 */
	private String signature;

	private String timestamp;

	private String nonce;

	private String echostr;

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getNonce() {
		return nonce;
	}

	public void setNonce(String nonce) {
		this.nonce = nonce;
	}

	public String getEchostr() {
		return echostr;
	}

	public void setEchostr(String echostr) {
		this.echostr = echostr;
	}
}
