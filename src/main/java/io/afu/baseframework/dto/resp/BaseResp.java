/*
 * Envelope returned after a request: a string flag, a message and a typed payload. Static
 * factories build a fresh success or failure envelope from a message, a ConstantEnum entry, a
 * BaseException, an Exception or a payload. The make methods overwrite flag and message on an
 * existing object and leave data untouched. hasSuccess reads the flag back by comparing it to the
 * success code.
 */
package io.afu.baseframework.dto.resp;

import io.afu.baseframework.enums.ConstantEnum;
import io.afu.baseframework.exceptions.BaseException;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 *
 * @Description:
 * <p>
 *     用于接口请求后的出参
 * </p>
 */

public class BaseResp<T>  {
    /** 返回标记代码 */
    @ApiModelProperty("返回标记代码")
    private String responseFlag;

    /** 返回标记消息 */
    @ApiModelProperty("返回标记消息")
    private String responseMessage;

    /** 数据实体 */
    @ApiModelProperty("数据实体")
    private T data;

    public String getResponseFlag() {
        return responseFlag;
    }

    public void setResponseFlag(String responseFlag) {
        this.responseFlag = responseFlag;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Success code with the caller's text; data is kept, so this can finish an envelope whose
     * payload was already set.
     */
    public void makeTrueMsg(String msg){
        this.responseFlag= ConstantEnum.OPERATION_SUCCESS.getCode();
        this.responseMessage=msg;
    }

    public void makeErrorMsg(String msg){
        this.responseFlag= ConstantEnum.OPERATION_FAILED.getCode();
        this.responseMessage=msg;
    }

    /**
     * Both makeTrue and makeFalse(ConstantEnum) copy the entry's code and message, so the outcome
     * follows from the entry passed, not from which method is called.
     */
    public void makeTrue(ConstantEnum constantEnum){
        this.responseFlag= constantEnum.getCode();
        this.responseMessage=constantEnum.getMsg();
    }

    public void makeFalse(ConstantEnum constantEnum){
        this.responseFlag= constantEnum.getCode();
        this.responseMessage=constantEnum.getMsg();
    }

    /**
     * Stores the exception code as given, so a null code leaves a null flag; fail(BaseException)
     * substitutes the generic failure code instead.
     */
    public void makeFalse(BaseException e){
        this.responseFlag= e.getCode();
        this.responseMessage=e.getMessage();
    }

    public static BaseResp fail(String msg,String Code){
        BaseResp<String> resp = new BaseResp<>();
        resp.setResponseFlag(Code);
        resp.setResponseMessage(msg);
        return resp;
    }

    public static BaseResp fail(BaseException bex){
        BaseResp<String> resp = new BaseResp<>();
        // A null code falls back to the generic failure code, so the returned flag is never null.
        if(bex.getCode()==null){
            resp.setResponseFlag(ConstantEnum.OPERATION_FAILED.getCode());
        }else {
            resp.setResponseFlag(bex.getCode());
        }
        resp.setResponseMessage(bex.getMessage());
        return resp;
    }

    public static BaseResp fail(String msg){
        BaseResp<String> resp = new BaseResp<>();
        resp.setResponseFlag("-1");
        resp.setResponseMessage(msg);
        return resp;
    }

    public static BaseResp fail(ConstantEnum constantEnum){
        BaseResp<String> resp = new BaseResp<>();
        resp.setResponseFlag(constantEnum.getCode());
        resp.setResponseMessage(constantEnum.getMsg());
        return resp;
    }

    /**
     * Catch-all for arguments with no more specific overload: a String picks fail(String), while
     * an Integer or a Map lands here as the payload of a failure envelope.
     */
    public static BaseResp fail(Object obj){
        BaseResp<Object> baseResp = new BaseResp<>();
        baseResp.setData(obj);
        baseResp.setResponseFlag(ConstantEnum.OPERATION_FAILED.getCode());
        baseResp.setResponseMessage(ConstantEnum.OPERATION_FAILED.getMsg());
        return  baseResp;
    }

    /** 递归取最底层 cause 的消息 */
    public static String getExceptionMessage(Throwable e){
        // Null input yields this fixed text; fail(Exception) reaches it for an exception with no
        // message and no cause.
        if(e == null) return "内部错误";
        String msg = e.getMessage();
        Throwable cause = e.getCause();
        // Once a cause exists the outer message is dropped and the innermost link decides:
        // RuntimeException("outer") caused by IOException("disk") yields "disk", and an innermost
        // link without a message yields null.
        if(cause != null){
            if(msg == null) {
                msg = "";
            }
            msg = getExceptionMessage(e.getCause());
        }
        return msg;
    }

    /**
     * e must not be null, since its message is read before the helper's null check.
     */
    public static BaseResp fail (Exception e){
        BaseResp<String> resp = new BaseResp<>();
        // The innermost message of the chain; an exception with neither message nor cause reports
        // the fixed internal-error text.
        String msg = getExceptionMessage(null == e.getMessage() ? e.getCause() : e);
        resp.setResponseMessage(msg);
        resp.setResponseFlag(ConstantEnum.OPERATION_FAILED.getCode());
        return resp;
    }



    /**
     * Overloads are chosen by static type, so only a List<Object> reaches here; a List<String>
     * goes to fail(Object), which sets the same flag, message and payload.
     */
    public static BaseResp fail(List<Object> lstObjects){
        BaseResp<List<Object>> baseResp = new BaseResp<>();
        baseResp.setResponseFlag(ConstantEnum.OPERATION_FAILED.getCode());
        baseResp.setResponseMessage(ConstantEnum.OPERATION_FAILED.getMsg());
        baseResp.setData(lstObjects);
        return  baseResp;
    }

    public static BaseResp success(){
        BaseResp<String> resp = new BaseResp<>();
        resp.setResponseFlag(ConstantEnum.OPERATION_SUCCESS.getCode());
        resp.setResponseMessage(ConstantEnum.OPERATION_SUCCESS.getMsg());
        return resp;
    }

    public static BaseResp success(String data){
        BaseResp<String> resp = new BaseResp<>();
        resp.setResponseFlag(ConstantEnum.OPERATION_SUCCESS.getCode());
        resp.setResponseMessage(ConstantEnum.OPERATION_SUCCESS.getMsg());
        resp.setData(data);
        return resp;
    }

    /**
     * A String argument binds to success(String) as the more specific overload; every other
     * payload lands here with the same success flag and message.
     */
    public static <K> BaseResp success(K obj){
        BaseResp<K> resp = new BaseResp<>();
        resp.setResponseFlag(ConstantEnum.OPERATION_SUCCESS.getCode());
        resp.setResponseMessage(ConstantEnum.OPERATION_SUCCESS.getMsg());
        resp.setData(obj);

        return resp;
    }

    public boolean hasSuccess(){
        // A fresh instance has a null flag, so this throws NullPointerException unless a flag was
        // set first.
        return this.responseFlag.equals(ConstantEnum.OPERATION_SUCCESS.getCode());
    }


}
