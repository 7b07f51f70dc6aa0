/*
 * Empty class with no fields or methods.
 */
package com.dalneno.youbao.widget;

class EmptyHolder {
}
