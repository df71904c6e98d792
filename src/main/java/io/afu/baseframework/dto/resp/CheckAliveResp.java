/*
 * Liveness report for one service instance: name, alive flag, check time, version, profile and a
 * stack text. The constructors fill progressively larger subsets, leaving the rest null or false.
 * setStack also clears alive, so recording a stack marks the instance not alive unless
 * setAlive(true) is called afterwards.
 */
package io.afu.baseframework.dto.resp;

/**
 * @Description:
 * <p>
 *     服务存活信息检查
 * </p>
 */


public class CheckAliveResp {

    private static final long serialVersionUID = 633351988568966153L;

    /* 实例名称 */
    private String instantceName;

    /* 服务是否存活 */
    private boolean alive;

    /* 心跳时间 */
    private String checkTime;

    /** 版本号 */
    private String version;

    /** profile标记 */
    private String profile;

    private String stack;

    /**
     * Leaves alive false and every text field null.
     */
    public CheckAliveResp(){
        super();
    }

    /**
     * version, profile and stack stay null here.
     */
    public CheckAliveResp(String instantce_name, boolean alive, String checkTime) {
        this.instantceName = instantce_name;
        this.alive = alive;
        this.checkTime = checkTime;
    }

    public CheckAliveResp(String instantce_name, boolean alive, String checkTime,
                          String version, String profile) {
        this.instantceName = instantce_name;
        this.alive = alive;
        this.checkTime = checkTime;
        this.version = version;
        this.profile = profile;
    }

    public boolean isAlive() {
        return alive;
    }

    public String getStack() {
        return stack;
    }

    /**
     * Any stack, even null or empty, forces alive to false; order matters, as a later setAlive
     * overrides it.
     */
    public void setStack(String stack) {
        this.stack = stack;
        this.alive=false;
    }


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getInstantceName() {
        return instantceName;
    }

    public void setInstantceName(String instantce_name) {
        this.instantceName = instantce_name;
    }

    /**
     * Reads the same field as isAlive.
     */
    public boolean getAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
