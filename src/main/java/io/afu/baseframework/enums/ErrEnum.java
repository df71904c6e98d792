/*
 * Contract for error enums exposing a name, a code and a message.
 */
package io.afu.baseframework.enums;

public interface ErrEnum  {
    String getName();
    String getCode();
    String getMsg();
}
