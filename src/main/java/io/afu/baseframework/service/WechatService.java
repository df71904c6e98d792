package io.afu.baseframework.service;

import io.afu.baseframework.dto.req.wx.WxVerifyReq;
import io.afu.baseframework.exceptions.BaseException;

public interface WechatService {

    /**
     * 公众号接入验证
     * @param req
     * @return
     * @throws BaseException
     */
    String verify(WxVerifyReq req) throws BaseException;

}
