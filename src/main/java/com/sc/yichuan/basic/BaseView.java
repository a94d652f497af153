/*
 * View callbacks for when work starts and stops and for showing an error message.
 */
package com.sc.yichuan.basic;

public interface BaseView {

    void start();

    void stop();

    void error(String msg);
}
