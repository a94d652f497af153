/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.sc.yichuan.bean;

public class BuyHisytory {
}
