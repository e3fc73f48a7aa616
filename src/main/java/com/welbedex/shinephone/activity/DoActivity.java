/*
 * Subclass of DemoBase that adds nothing and inherits all its behaviour.
 */
package com.welbedex.shinephone.activity;

public class DoActivity extends DemoBase {

}
